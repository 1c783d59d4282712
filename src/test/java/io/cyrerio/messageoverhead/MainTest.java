/*
 * Drives the plugin through a running server and checks what players see. Chat makes a bubble of
 * armor stands over the speaker, one stand per line, which follows the player, expires, and is
 * removed on quit or stop. Each test starts the server through ServerTest, acts with join, chat,
 * move, command and ticks, then reads back the stands and the console lines. A config edit takes
 * effect only at the next start or on the reload command, so each edit comes before one of them.
 */
package io.cyrerio.messageoverhead;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;

class MainTest extends ServerTest {
    static final String FORTY = "&aabcdefghijklmnopqrstuvwxyz0123456789AB";

    @Test
    void enableWritesConfigAndUsesEditedValues() throws Exception {
        start("1.17.1");
        // The first enable copies the bundled config.yml into the data folder byte for byte;
        // stopping afterwards lets the next start read the edited copy.
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), Files.readAllBytes(config()));
        assertTrue(console.contains("stand-in (MC: 1.17.1)"));
        server.stop();

        edit("biasY: 3", "delay: 1", "soundEnable: false", "formated: '<%message%>'");
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", "hi");
        ticks(1);
        // The format '<%message%>' shows hi as <hi>, and biasY 3 puts the stand at 64 + 3 = 67.00
        // instead of the 66.15 that the shipped config gives; with delay 1 the stand is gone 21
        // ticks after the chat.
        assertEquals(Collections.singletonList("<hi> at 0.00 67.00 0.00"), stands());
        assertEquals(0, printed("sound").size());
        ticks(20);
        assertEquals(0, stands().size());
    }

    @Test
    void chatStacksLinesOfSixteenAndReplacesTheLastBubble() throws Exception {
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", FORTY);
        ticks(1);
        // FORTY is 40 characters, split into lines of 16, 16 and 8. The last and shortest line is
        // the lowest stand at 66.15, each line above it is 0.23 higher, and the leading &a shows
        // as the § colour code.
        assertEquals(Arrays.asList("456789AB at 0.00 66.15 0.00", "opqrstuvwxyz0123 at 0.00 66.38 0.00",
                "§aabcdefghijklmn at 0.00 66.61 0.00"), stands());
        for (int i = 0; i < 3; i++)
            assertEquals("invisible, marker, small, no gravity, name visible", stand(i).flags());

        String thirty = FORTY.substring(10);
        server.chat("Steve", thirty);
        ticks(1);
        // The three earlier stands are gone and only the new one remains, so a new chat replaces
        // the speaker's bubble instead of adding to it.
        assertEquals(Collections.singletonList(thirty + " at 0.00 66.15 0.00"), stands());
    }

    /** Another plugin's listener that cancels every chat, as a mute does. */
    public static class Mute implements Listener {
        @EventHandler(priority = EventPriority.NORMAL)
        public void onChat(AsyncPlayerChatEvent e) {
            e.setCancelled(true);
        }
    }

    @Test
    void chatCancelledByAnotherPluginShowsNoBubble() throws Exception {
        start("1.17.1");
        // Mute cancels the chat at NORMAL priority, and the test expects neither a stand nor a
        // sound from it.
        server.getPluginManager().registerEvents(new Mute(), null);
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", "muted");
        ticks(1);
        assertEquals(0, stands().size());
        assertEquals(0, printed("sound").size());
    }

    @Test
    void bubbleExpiresAfterDelaySeconds() throws Exception {
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", FORTY);
        // With the shipped config the bubble is still there after 100 ticks and is gone on the
        // 101st.
        ticks(100);
        assertEquals(3, stands().size());
        ticks(1);
        assertEquals(0, stands().size());
    }

    @Test
    void bubbleFollowsThePlayerInOrder() throws Exception {
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", FORTY);
        ticks(1);
        // No tick runs after the move, so the stands must follow on the move itself. They keep
        // their 2.15, 2.38 and 2.61 offsets above the new feet at y 70.
        server.move("Steve", 10, 70, -5);
        assertEquals(Arrays.asList("456789AB at 10.00 72.15 -5.00", "opqrstuvwxyz0123 at 10.00 72.38 -5.00",
                "§aabcdefghijklmn at 10.00 72.61 -5.00"), stands());
    }

    @Test
    void quitRemovesThatPlayersBubble() throws Exception {
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        server.join("Alex", 5, 64, 0);
        server.chat("Steve", "bye");
        server.chat("Alex", "stay");
        ticks(1);
        server.quit("Steve");
        // Only Steve's bubble goes; Alex's stays at x 5.
        assertEquals(Collections.singletonList("stay at 5.00 66.15 0.00"), stands());
    }

    @Test
    void reloadAppliesTheEditedConfigOnlyOnReload() throws Exception {
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        edit("biasY: 3");
        // An argument other than reload makes the executor return false, so the console shows the
        // usage line. The edited biasY stays unapplied, and the next bubble is still at 66.15.
        server.command("moh again");
        assertTrue(console.contains("/moh reload"));
        server.chat("Steve", "one");
        ticks(1);
        assertEquals(Collections.singletonList("one at 0.00 66.15 0.00"), stands());

        server.command("messageoverhead reload");
        assertTrue(console.contains("config.yml reloaded"));
        server.chat("Steve", "two");
        ticks(1);
        // After the reload the same edit applies, giving 64 + 3 = 67.00.
        assertEquals(Collections.singletonList("two at 0.00 67.00 0.00"), stands());
    }

    @Test
    void stopRemovesEveryBubble() throws Exception {
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        server.join("Alex", 5, 64, 0);
        server.chat("Steve", "one");
        server.chat("Alex", "two");
        ticks(1);
        server.stop();
        assertEquals(0, stands().size());
    }

    @Test
    void soundPlaysTheConfiguredOneOrFallsBack() throws Exception {
        edit("soundType: block.note_block.bell");
        start("1.17.1");
        server.join("Steve", 0, 64, 0);
        server.chat("Steve", "one");
        ticks(1);
        assertEquals(Collections.singletonList("sound block.note_block.bell at 0.00 66.15 0.00"), printed("sound"));

        console.clear();
        // Not A Sound fails the sound-key check because of its spaces and capitals, so the plugin
        // is expected to play entity.ender_pearl.throw instead and log one warning. console.clear
        // keeps earlier lines out of these counts.
        edit("soundType: Not A Sound");
        server.command("moh reload");
        server.chat("Steve", "two");
        ticks(1);
        assertEquals(Collections.singletonList("sound entity.ender_pearl.throw at 0.00 66.15 0.00"), printed("sound"));
        assertEquals(1, printed("[WARNING] the sound that you registered").size());

        console.clear();
        edit("soundEnable: false");
        server.command("moh reload");
        server.chat("Steve", "three");
        ticks(1);
        assertEquals(0, printed("sound").size());
    }
}
