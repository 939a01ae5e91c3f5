/*
 * Four error correction levels, each with a two-bit code, and forBits maps a code back to its
 * level.
 */
package unnamed;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    // Indexed by the two-bit encoding of the level.
    private static final ErrorCorrectionLevel[] FOR_BITS;
    private final int bits;

    public static ErrorCorrectionLevel forBits(int index) {
        // Codes outside 0 to 3 raise IllegalArgumentException; forBits(2) returns H, whose bits
        // are 2.
        if (index < 0) throw new IllegalArgumentException();
        ErrorCorrectionLevel[] errorCorrectionLevelArray = FOR_BITS;
        if (index >= errorCorrectionLevelArray.length) throw new IllegalArgumentException();
        return errorCorrectionLevelArray[index];
    }

    public int getBits() {
        return this.bits;
    }

    static {
        ErrorCorrectionLevel[] errorCorrectionLevelArray = ErrorCorrectionLevel.values();
        // Reorders values() so each position equals the level's bits: M at 0, L at 1, H at 2, Q at
        // 3.
        FOR_BITS = new ErrorCorrectionLevel[]{errorCorrectionLevelArray[1], errorCorrectionLevelArray[0], errorCorrectionLevelArray[3], errorCorrectionLevelArray[2]};
    }

    private ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }
}
