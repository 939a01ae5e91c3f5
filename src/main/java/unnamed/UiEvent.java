package unnamed;

/**
 * A UI event on the bus; type says what happened, fromBanner marks one raised by a banner.
 */
public final class UiEvent {
    public final int type;
    public boolean fromBanner;

    public UiEvent() {
        this(0);
    }

    public UiEvent(int type) {
        this.type = type;
    }
}
