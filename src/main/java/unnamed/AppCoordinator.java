package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The application-wide handler on the main thread; background callbacks post their UI work here.
 */
public final class AppCoordinator extends Handler {
    public AppCoordinator() {
        super(Looper.getMainLooper());
    }
}
