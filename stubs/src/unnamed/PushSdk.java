package unnamed;

import android.content.Context;

/**
 * Stand-in for the second push SDK the app ships beside OneSignal (its classes are not in the tree
 * and no registry serves it): only the context it keeps once started. Without the SDK it is never
 * started, so appContext stays null.
 */
public final class PushSdk {
    public static Context appContext;

    private PushSdk() {
    }
}
