package unnamed;

import android.app.Activity;

/** The activity an overlay onboarding sequence is shown over. */
public final class OverlayHost {
    public final Activity activity;

    public OverlayHost(Activity activity) {
        this.activity = activity;
    }
}
