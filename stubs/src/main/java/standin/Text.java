// Stand-in for the server's text component, shared by every version's IChatBaseComponent.
package standin;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
