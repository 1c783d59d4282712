// Stand-in for the 1.14 server's ChatMessage: a translatable text; a key with no translation shows
// as itself.
package net.minecraft.server.v1_14_R1;

public class ChatMessage extends IChatBaseComponent {
    public ChatMessage(String key) {
        super(key);
    }
}
