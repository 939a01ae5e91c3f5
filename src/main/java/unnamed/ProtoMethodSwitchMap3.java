/*
 * Maps each MethodToInvoke constant's ordinal to a fixed case number from 1 to 7, so NEW_BUILDER's
 * ordinal slot holds 2 and any ordinal not listed keeps 0. The table is sized to the enum's
 * constant count at run time, and each entry is filled in its own try, so a constant that raises
 * NoSuchFieldError skips only its own entry.
 */
package unnamed;

public abstract class ProtoMethodSwitchMap3 {
    public static final int[] METHOD_TO_INDEX_MAP = new int[MethodToInvoke.values().length];

    static {
        try {
            METHOD_TO_INDEX_MAP[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            METHOD_TO_INDEX_MAP[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            METHOD_TO_INDEX_MAP[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) { }
        try {
            METHOD_TO_INDEX_MAP[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) { }
        try {
            METHOD_TO_INDEX_MAP[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) { }
        try {
            METHOD_TO_INDEX_MAP[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) { }
        try {
            METHOD_TO_INDEX_MAP[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) { }
    }
}
