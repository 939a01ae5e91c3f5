/*
 * Background thread that starts itself in the constructor; getLooper waits for its looper to be
 * ready, so posts to handler run on this thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class LocationHandlerThread extends HandlerThread {
    public final Handler handler;

    public LocationHandlerThread() {
        super("OSH_LocationHandlerThread");
        start();
        this.handler = new Handler(getLooper());
    }
}
