/*
 * Lookup table from each OverflowPolicy ordinal to a case number: SUSPEND gets 1, DROP_LATEST 2
 * and DROP_OLDEST 3, while any other slot stays zero.
 */
package unnamed;

public abstract class BufferOverflowSwitchMap {
    public static final int[] $SwitchMap$unnamed$OverflowPolicy;

    static {
        int[] map = new int[OverflowPolicy.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught so the remaining
        // slots are still filled.
        try {
            map[OverflowPolicy.SUSPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OverflowPolicy.DROP_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OverflowPolicy.DROP_OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The array is filled in a local first and assigned to the final field only once complete.
        $SwitchMap$unnamed$OverflowPolicy = map;
    }
}
