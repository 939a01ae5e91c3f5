package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The login SDK's activity lifecycle callbacks, registered once on the Application at process start
 * (InitMbidSdkCoroutine), with the SDK's session tracker beside them. (The shrunk code named this
 * ActivityTracker, a name another class holds.) Nothing in the tree reads what they could record,
 * so each callback has nothing to do.
 */
public final class MbidActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static MbidActivityTracker instance;
    public static MbidSessionTracker sessionTracker;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
