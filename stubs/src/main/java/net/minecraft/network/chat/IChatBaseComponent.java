// Stand-in for the 1.17 server's IChatBaseComponent: a piece of chat text; a(text) makes a literal one.
package net.minecraft.network.chat;

public class IChatBaseComponent extends standin.Text {
    private IChatBaseComponent(String text) {
        super(text);
    }

    public static IChatBaseComponent a(String text) {
        return new IChatBaseComponent(text);
    }
}
