/*
 * At class load, gives each listed MethodToInvoke constant a distinct number from 1 to 7, stored
 * at the constant's ordinal. Any constant not listed keeps the default 0.
 */
package unnamed;

public abstract class ProtoMethodSwitchMap {
    // Switch case numbers indexed by MethodToInvoke ordinal.
    public static final int[] methodToInvokeCases = new int[MethodToInvoke.values().length];

    static {
        // Each assignment has its own try block. If the enum lacks a constant at run time, the
        // resulting NoSuchFieldError skips only that entry and leaves its slot at 0.
        try {
            methodToInvokeCases[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methodToInvokeCases[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            methodToInvokeCases[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            methodToInvokeCases[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            methodToInvokeCases[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            methodToInvokeCases[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            methodToInvokeCases[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
