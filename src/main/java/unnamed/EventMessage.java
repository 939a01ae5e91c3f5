package unnamed;

/**
 * Event posted on the EventBus between pages and the player service: type says what happened,
 * link carries an optional target.
 */
public final class EventMessage {
    public final int type;
    public String link;
    public final int extra;

    public EventMessage(int type) {
        this(type, null, 0);
    }

    public EventMessage(int type, String link) {
        this(type, link, 0);
    }

    public EventMessage(int type, String link, int extra) {
        this.type = type;
        this.link = link;
        this.extra = extra;
    }
}
