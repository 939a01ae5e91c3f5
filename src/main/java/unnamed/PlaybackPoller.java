package unnamed;

import android.content.SharedPreferences;

/**
 * A runnable that does one of several jobs, picked by kind. Kind 8 removes the key (value) from
 * the main store of the PreferenceCache (holder).
 */
public final class PlaybackPoller implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object value;

    public PlaybackPoller(int kind, Object holder, Object value) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                SharedPreferences.Editor editor = ((PreferenceCache) holder).prefs.edit();
                editor.remove((String) value);
                editor.commit();
                return;
            }
            default:
                throw new IllegalStateException("PlaybackPoller kind " + kind);
        }
    }
}
