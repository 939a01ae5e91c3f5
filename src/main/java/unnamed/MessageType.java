/*
 * Four message kinds, each with a fixed number from 0 for UNKNOWN to 3 for DISPLAY_NOTIFICATION,
 * returned by getNumber.
 */
package unnamed;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3),
    ;

    @Override
    public final int getNumber() {
        return value;
    }

    private MessageType(int value) {
        this.value = value;
    }

    private final int value;
}
