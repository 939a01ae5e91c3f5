/*
 * Runnable that stores one string under one key in one of the owner's SharedPreferences, chosen by
 * kind: 0 is largeDataPrefsRef, 1 is largeDataPrefs, and 2 or any other value is prefs.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefWriteTask implements Runnable {
    public final PreferenceCache owner;
    public final String key;
    public final String value;
    public final int kind;

    public final void run() {
        switch (this.kind) {
            case 0:
                android.content.SharedPreferences.Editor largeDataRefEditor = owner.largeDataPrefsRef.edit();
                largeDataRefEditor.putString(key, value);
                // commit writes synchronously on whichever thread runs this task, and its boolean
                // result is not checked.
                largeDataRefEditor.commit();
                return;
            case 1:
                android.content.SharedPreferences.Editor largeDataEditor = owner.largeDataPrefs.edit();
                largeDataEditor.putString(key, value);
                largeDataEditor.commit();
                return;
            case 2:
                android.content.SharedPreferences.Editor prefsEditor = owner.prefs.edit();
                prefsEditor.putString(key, value);
                prefsEditor.commit();
                return;
            // Any kind outside 0 to 2 falls back to prefs, the same as kind 2.
            default:
                android.content.SharedPreferences.Editor defaultEditor = owner.prefs.edit();
                defaultEditor.putString(key, value);
                defaultEditor.commit();
                return;
        }
    }

    public PrefWriteTask(PreferenceCache owner, String key, String value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
