package unnamed;

import android.content.SharedPreferences;

/**
 * Writes a long preference for PreferenceCache.putLong (type 3). The library roles R8 merged into this class
 * (types 0 to 2) are in DeferredTask2Internals.
 */
public final class DeferredTask2
implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;
    public long value;

    @Override
    public final void run() {
        // commit() writes synchronously and blocks this thread until the value is stored.
        SharedPreferences.Editor editor = ((PreferenceCache)this.target).prefs.edit();
        String key = (String)this.payload;
        long l3 = this.value;
        editor.putLong(key, l3);
        editor.commit();
    }

    public DeferredTask2(PreferenceCache preferenceCache, String key, long l) {
        this.type = 3;
        this.target = preferenceCache;
        this.payload = key;
        this.value = l;
    }
}
