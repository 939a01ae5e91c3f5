/*
 * Lookup table that turns each el1 constant's ordinal into a fixed case number from 1 to 7, so
 * code can switch on these numbers. The static block fills it once, when the class is initialised.
 */
package unnamed;

public abstract class MessageMethodSwitchMap {
    /**
     * Sized to every el1 constant; an ordinal not assigned below stays 0, which matches no
     * numbered case.
     */
    public static final int[] $SwitchMap$unnamed$el1 = new int[el1.values().length];

    static {
        // Each assignment has its own NoSuchFieldError guard, so a constant missing at runtime
        // leaves its slot at 0 and the rest are still filled.
        try {
            $SwitchMap$unnamed$el1[el1.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$el1[el1.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$el1[el1.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$el1[el1.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$el1[el1.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$el1[el1.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$el1[el1.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
