package unnamed;

import android.content.SharedPreferences;

/**
 * Writes one string preference. kind picks the store: 0 uses largeDataPrefsRef, 1 uses
 * largeDataPrefs, and any other value uses prefs.
 */
public final class PrefWriteTask implements Runnable {
    public final PreferenceCache owner;
    public final String key;
    public final String value;
    public final int kind;

    public final void run() {
        switch (this.kind) {
            case 0:
                android.content.SharedPreferences.Editor edit = owner.largeDataPrefsRef.edit();
                edit.putString(key, value);
                // commit() writes synchronously before returning, unlike apply(), so run() blocks
                // until the value is stored.
                edit.commit();
                return;
            case 1:
                android.content.SharedPreferences.Editor edit2 = owner.largeDataPrefs.edit();
                edit2.putString(key, value);
                edit2.commit();
                return;
            case 2:
                android.content.SharedPreferences.Editor edit3 = owner.prefs.edit();
                edit3.putString(key, value);
                edit3.commit();
                return;
            default:
                android.content.SharedPreferences.Editor edit4 = owner.prefs.edit();
                edit4.putString(key, value);
                edit4.commit();
                return;
        }
    }

    public PrefWriteTask(PreferenceCache preferenceCache, String str, String str2, int i) {
        this.kind = i;
        this.owner = preferenceCache;
        this.key = str;
        this.value = str2;
    }
}
