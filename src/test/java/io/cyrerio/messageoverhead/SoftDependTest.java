/*
 * Checks the optional plugins: with ParticleNativeAPI present a particle reaches nearby players,
 * and with PlaceholderAPI present placeholders in the format are filled. Without them the bubble
 * still appears.
 */
package io.cyrerio.messageoverhead;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class SoftDependTest extends ServerTest {
    @Test
    void particleReachesPlayersWithinTenBlocksOnlyWithParticleNativeAPI() throws Exception {
        start("1.17.1", "ParticleNativeAPI");
        server.join("Steve", 0, 64, 0);
        server.join("Alex", 6, 64, 0);
        server.join("Bob", 11, 64, 0);
        server.chat("Steve", "hi");
        ticks(1);
        // The particle sits at the bubble's base (0, 66.15, 0). Alex is about 6.4 blocks from it
        // and within ten; Bob, at x 11, is not.
        assertEquals(Collections.singletonList("particle poof at 0.00 66.15 0.00 (far) to Steve, Alex"), printed("particle"));
        server.stop();

        console.clear();
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", "hi");
        ticks(1);
        assertEquals(0, printed("particle").size());
        assertEquals(Collections.singletonList("hi at 0.00 66.15 0.00"), stands());
    }

    @Test
    void placeholdersAreFilledWithPlaceholderAPI() throws Exception {
        edit("formated: '%player_name%: %message%'");
        start("1.17.1", "PlaceholderAPI");
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", "hi");
        ticks(1);
        assertEquals(Collections.singletonList("Steve: hi at 0.00 66.15 0.00"), stands());
    }
}
