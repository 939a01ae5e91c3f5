/*
 * An immutable record of a session's end: when it happened, in milliseconds, and why.
 */
package unnamed;

public final class SessionEndEvent {
    public final PayloadType reason;
    public final long timestampMillis;

    static {
        PayloadType defaultReason = PayloadType.REASON_UNKNOWN;
    }

    public SessionEndEvent(long timestampMillis, PayloadType reason) {
        this.timestampMillis = timestampMillis;
        this.reason = reason;
    }
}
