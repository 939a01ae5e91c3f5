package unnamed;

/**
 * Holds the login SDK's client once the SDK has made one.
 */
public final class MbidHolder {
    public static MbidClient instance;

    public static MbidClient getClient() {
        return instance;
    }
}
