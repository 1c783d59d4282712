// Stand-in for the 1.14 server's IChatBaseComponent: a piece of chat text.
package net.minecraft.server.v1_14_R1;

public class IChatBaseComponent extends standin.Text {
    public IChatBaseComponent(String text) {
        super(text);
    }
}
