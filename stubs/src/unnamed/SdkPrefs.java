package unnamed;

import android.content.Context;

/**
 * Stand-in for the preferences helper of the second push SDK (see PushSdk): saveBool stores a flag
 * in the SDK's preference file, once the SDK has a context.
 */
public final class SdkPrefs {
    public static final String PREFS_NAME = "push_sdk_prefs";

    private SdkPrefs() {
    }

    public static void saveBool(String prefsName, String key, boolean value) {
        Context context = PushSdk.appContext;
        if (context != null) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }
}
