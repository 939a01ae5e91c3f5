package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account-ID SDK's preference file for what it keeps apart from the account preferences (the
 * refresh token, under PREF_REFRESH_TOKEN_KEY).
 */
public final class PrefsReader {
    public final SharedPreferences preferences;

    public PrefsReader(Context context) {
        this.preferences = context.getSharedPreferences("mbid.prefs", Context.MODE_PRIVATE);
    }

    /** The stored value, or null when there is none. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
