/*
 * Maps each EncodingMode ordinal to a case number for switches: TEXT to 1, BYTE to 2 and NUMERIC
 * to 3, with other constants left at 0. Each assignment catches NoSuchFieldError on its own, so a
 * missing constant affects only its own slot.
 */
package unnamed;

public abstract class ValueTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EncodingMode = new int[EncodingMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$EncodingMode[EncodingMode.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$EncodingMode[EncodingMode.BYTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$EncodingMode[EncodingMode.NUMERIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
