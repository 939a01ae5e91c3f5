/*
 * Holds per-activity state for a lifecycle listener: the activity, a list of operations, a pending
 * counter and a helper built from the same activity.
 */
package unnamed;

import android.app.Activity;

import java.util.LinkedList;

public final class ActivityTracker implements ActivityLifecycleListener {

    public ActivityHelper activityHelper;

    public final Activity activity;

    public boolean enabled = false;

    public ThemeColors listener;

    public final LinkedList ops;

    public int pendingCount = 0;

    public ActivityTracker(Activity activity) {
        this.activity = activity;
        this.ops = new LinkedList();
        // Construction turns tracking on, overriding the false field default.
        enabled = true;
        activityHelper = new ActivityHelper(activity);
    }
}
