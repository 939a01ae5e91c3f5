/*
 * Defines a fixed set of StatusCode constants, each created once when the class is first
 * initialized and then shared by every user. Each constructor builds a StatusFlag, false for the
 * one-argument form and true for the two-argument form.
 */
package unnamed;

public final class StatusCode extends Preconditions2 {
    public static final StatusCode MINUS_THREE;
    public static final StatusCode MINUS_TWO;
    public static final StatusCode ZERO;
    public static final StatusCode ONE;
    public static final StatusCode THIRTY_NINE;
    public static final StatusCode FORTY_NINE;
    public static final StatusCode FIFTY;
    public static final StatusCode SIXTY;

    static {
        new StatusCode(-48);
        new StatusCode(-47);
        new StatusCode(-7);
        MINUS_THREE = new StatusCode(-3);
        MINUS_TWO = new StatusCode(-2);
        ZERO = new StatusCode(0);
        ONE = new StatusCode(1);
        THIRTY_NINE = new StatusCode(39);
        new StatusCode(49);
        FORTY_NINE = new StatusCode(49);
        FIFTY = new StatusCode(50);
        SIXTY = new StatusCode(60);
    }

    public StatusCode(int code) {
        super();
        new StatusFlag(false);
    }

    public StatusCode(int code, int padding) {
        super();
        new StatusFlag(true);
    }
}
