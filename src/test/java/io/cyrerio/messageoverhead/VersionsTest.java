/*
 * Runs the same bubble through each supported server version and checks that the plugin picks that
 * version's classes.
 */
package io.cyrerio.messageoverhead;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class VersionsTest extends ServerTest {
    @ParameterizedTest
    @CsvSource({"1.13.2, v1_13", "1.14.4, v1_14", "1.15.2, v1_15", "1.16.5, v1_16", "1.17.1, v1_17"})
    void bubbleRunsThroughThatVersionsClasses(String version, String pkg) throws Exception {
        start(version);
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", MainTest.FORTY);
        ticks(1);
        // The stand is the Message class of the matching version package, for example v1_13 on
        // 1.13.2. Flags, stacking, following and removal on quit then behave the same as on 1.17.
        assertEquals("io.cyrerio.messageoverhead." + pkg + ".Message", stand(0).getClass().getName());
        assertEquals("invisible, marker, small, no gravity, name visible", stand(0).flags());
        server.move("Steve", 1, 64, 1);
        assertEquals(Arrays.asList("456789AB at 1.00 66.15 1.00", "opqrstuvwxyz0123 at 1.00 66.38 1.00",
                "§aabcdefghijklmn at 1.00 66.61 1.00"), stands());
        server.quit("Steve");
        assertEquals(0, stands().size());
    }
}
