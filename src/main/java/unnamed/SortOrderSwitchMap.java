package unnamed;

public abstract class SortOrderSwitchMap {
    /**
     * Indexed by SortOrder ordinal and holding case numbers 1 to 3; constants not listed stay 0.
     */
    public static final int[] $SwitchMap$unnamed$SortOrder = new int[SortOrder.values().length];

    static {
        // A NoSuchFieldError is swallowed so that a missing constant leaves its slot at 0.
        try {
            $SwitchMap$unnamed$SortOrder[SortOrder.NAME_ASCENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SortOrder[SortOrder.NAME_DESCENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SortOrder[SortOrder.MANUALLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
