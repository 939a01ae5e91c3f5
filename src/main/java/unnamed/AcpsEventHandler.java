package unnamed;

import android.app.Activity;

/**
 * The event handler AcpsHelper.start keeps in Navigator2.handler for the started activity. Nothing
 * in the tree reads it back, so it only holds what it was made with.
 */
public final class AcpsEventHandler {
    public final Activity activity;
    public final int kind;

    public AcpsEventHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
