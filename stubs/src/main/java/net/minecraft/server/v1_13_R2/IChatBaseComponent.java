// Stand-in for the 1.13 server's IChatBaseComponent: a piece of chat text.
package net.minecraft.server.v1_13_R2;

public class IChatBaseComponent extends standin.Text {
    public IChatBaseComponent(String text) {
        super(text);
    }
}
