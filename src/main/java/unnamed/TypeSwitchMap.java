/*
 * The lookup is filled once in the static initializer, and modes other than LIST, MAP and POLY_OBJ
 * keep the value 0.
 */
package unnamed;

public abstract class TypeSwitchMap {
    // Maps EncodingMode constants to the case indices used by switch statements.
    public static final int[] $SwitchMap$unnamed$EncodingMode;

    static {
        int[] map = new int[EncodingMode.values().length];
        // Each assignment has its own catch for NoSuchFieldError, so one failing lookup leaves
        // only that slot at 0 and the rest still fill.
        try {
            map[EncodingMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EncodingMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EncodingMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EncodingMode = map;
    }
}
