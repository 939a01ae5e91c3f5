package unnamed;

/**
 * Holds one Converter2, chosen once when the class initialises.
 */
public abstract class ImplLoader {
    public static final Converter2 impl;

    static {
        Converter2 dsImpl;
        // created reflectively; any failure falls back to the empty implementation
        try {
            dsImpl = (Converter2) PrimaryConverter.class.newInstance();
        } catch (Throwable unused) {
            dsImpl = new EmptyResultProvider();
        }
        impl = dsImpl;
    }
}
