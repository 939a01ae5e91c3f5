/*
 * Forwards ConnectivityManager network events to a two-argument callback, passing true from
 * onAvailable and false from onUnavailable, each with the text "unknown", and skipping a null
 * callback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final AtomicBoolean notified;
    public final BiCallback callback;

    public NetworkAvailabilityCallback(NetworkStatusListener callback) {
        this.callback = callback;
        this.notified = new AtomicBoolean(false);
    }

    @Override
    public void onAvailable(Network network) {
        BiCallback diAccessImpl;
        Preconditions2.checkParameterNotNull(network, "network");
        super.onAvailable(network);

        // getAndSet returns the old value, so the first event of either kind only sets the flag
        // and every later one reaches the callback.
        if (notified.getAndSet(true)) {
            diAccessImpl = callback;
            if (diAccessImpl != null) {
                diAccessImpl.invoke(Boolean.valueOf(true), "unknown");
            }
        }
    }

    @Override
    public void onUnavailable() {
        BiCallback diAccessImpl;
        super.onUnavailable();

        // Same shared flag as onAvailable.
        if (notified.getAndSet(true)) {
            diAccessImpl = callback;
            if (diAccessImpl != null) {
                diAccessImpl.invoke(Boolean.valueOf(false), "unknown");
            }
        }
    }
}
