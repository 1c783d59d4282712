// Stand-in for the 1.16 server's IChatBaseComponent: a piece of chat text.
package net.minecraft.server.v1_16_R3;

public class IChatBaseComponent extends standin.Text {
    public IChatBaseComponent(String text) {
        super(text);
    }
}
