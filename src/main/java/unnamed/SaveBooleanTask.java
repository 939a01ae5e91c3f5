/*
 * Stores one boolean under its key in the owner's SharedPreferences when run, so the write can be
 * posted to run later or elsewhere.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes one boolean preference to the main store of a PreferenceCache.
 */
public final class SaveBooleanTask implements Runnable {
    public final PreferenceCache owner;
    public final String key;
    public final boolean value;

    public SaveBooleanTask(PreferenceCache owner, String key, boolean value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = owner.prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and blocks until the write is done; its success result is
        // not checked.
        editor.commit();
    }
}
