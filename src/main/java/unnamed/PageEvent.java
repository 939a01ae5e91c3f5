package unnamed;

/**
 * A page request to the main page: action picks what to open, text, flag, target and data carry its arguments.
 */
public final class PageEvent {
    public int action;
    public String text;
    public boolean flag;
    public String target;
    public String data;

    public PageEvent() {
    }

    public PageEvent(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public PageEvent(int action, String text) {
        this.action = action;
        this.text = text;
    }
}
