/*
 * Holds an Activity and an integer request code in final fields, typed as an ActivityAction.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRequest implements ActivityAction {
    public final int requestCode;
    public final Activity activity;

    public ActivityRequest(Activity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }
}
