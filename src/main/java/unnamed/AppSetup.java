package unnamed;

import lanmevia.mb32.MyApplication;

/**
 * Start-up setup run in the background before the database is opened: the preference cache that
 * the start-up code reads is loaded here if it is not yet.
 */
public final class AppSetup {
    public static void initialize(MyApplication application) {
        PreferenceCache.getInstance(application);
    }
}
