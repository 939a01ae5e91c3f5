/*
 * Holds three dispatcher singletons as static defaults, assigned once when the class initialises,
 * so every reader sees the same instances.
 */
package unnamed;

public abstract class Defaults {
    public static final DispatcherProvider primaryDefault;
    public static final MainDispatcher secondaryDefault;
    public static final IoDispatcher tertiaryDefault;

    static {
        DispatcherProvider dispatcherProvider = DispatcherProvider.INSTANCE;
        primaryDefault = dispatcherProvider;
        MainDispatcher main = MainDispatcher.INSTANCE;
        secondaryDefault = main;
        tertiaryDefault = IoDispatcher.INSTANCE;
    }
}
