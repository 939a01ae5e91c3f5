package unnamed;

public abstract class SortOrderSwitchMap {
    /**
     * Indexed by SortMode ordinal and holding case numbers 1 to 3; constants not listed stay 0.
     */
    public static final int[] $SwitchMap$unnamed$SortMode = new int[SortMode.values().length];

    static {
        // A NoSuchFieldError is swallowed so that a missing constant leaves its slot at 0.
        try {
            $SwitchMap$unnamed$SortMode[SortMode.NAME_ASCENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SortMode[SortMode.NAME_DESCENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SortMode[SortMode.MANUALLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
