package unnamed;

/**
 * Asks the main page to queue a short info message for the given duration in milliseconds.
 */
public final class PopInfoEvent {
    public final String message;
    public final int duration;

    public PopInfoEvent(String message, int duration) {
        this.message = message;
        this.duration = duration;
    }
}
