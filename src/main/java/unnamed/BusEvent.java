package unnamed;

/**
 * The app-wide event posted on the event bus. type says what happened; the other fields carry
 * what that type needs (an id and a count for comment updates, a flag for banners, ...).
 */
public class BusEvent {
    public int type;
    public String text;
    public String postId;
    public String guid;
    public String itemId;
    public String url;
    public int value;
    public boolean isShown;
    public boolean success;
    public Object payload;
    public boolean liked;

    public BusEvent(int type) {
        this.type = type;
    }

    public BusEvent(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
