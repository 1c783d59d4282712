// Stand-in for the 1.13 server's ChatMessage: a translatable text; a key with no translation shows
// as itself.
package net.minecraft.server.v1_13_R2;

public class ChatMessage extends IChatBaseComponent {
    public ChatMessage(String key, Object... args) {
        super(key);
    }
}
