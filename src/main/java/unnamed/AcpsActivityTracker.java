package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity the last common-lib start (AcpsHelper.start) ran from, held weakly so it can still
 * be collected once it is gone. (The shrunk code called this ActivityTracker.track, a name another
 * class holds.) Nothing in the tree reads it back.
 */
public final class AcpsActivityTracker {
    public static WeakReference<Activity> activity;

    public static void track(Activity activity) {
        AcpsActivityTracker.activity = new WeakReference<>(activity);
    }
}
