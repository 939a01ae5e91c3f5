package unnamed;

/**
 * Asks the main page to change its top bar: mode 1 hides the menu items and shows the given title, highlighted or not.
 */
public final class TopBarEvent {
    public int mode;
    public boolean highlighted;
    public String text;

    public TopBarEvent(int mode, String text, boolean highlighted) {
        this.mode = mode;
        this.text = text;
        this.highlighted = highlighted;
    }
}
