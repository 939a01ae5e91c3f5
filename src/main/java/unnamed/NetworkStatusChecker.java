/*
 * Wraps a platform-specific connectivity checker and shields callers from its failures by turning
 * any throwable into a fixed fallback answer. The delegate is chosen once in the constructor and
 * never replaced.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

public final class NetworkStatusChecker implements ConnectivityChecker {
    public final ConnectivityChecker delegate;

    public NetworkStatusChecker(Context context, ConnectivityCallback callback) {
        ConnectivityManager connectivityManager;
        Preconditions2.checkParameterNotNull(context, "context");
        // Getting the service is guarded; a RuntimeException, or a result that is not a
        // ConnectivityManager, leaves it null.
        try {
            Object systemService = context.getSystemService("connectivity");
            if (!(systemService instanceof ConnectivityManager)) {
                systemService = null;
            }
            connectivityManager = (ConnectivityManager) systemService;
        }
        catch (RuntimeException runtimeException) {
            connectivityManager = null;
        }
        // Without a manager, ConnectivityDefaults.NONE is used; otherwise API level 24 and up gets
        // ConnectivityCheckerApi24, and older devices get the legacy checker, which also needs the
        // context.
        this.delegate = (connectivityManager == null ? ConnectivityDefaults.NONE : (Build.VERSION.SDK_INT >= 24 ? new ConnectivityCheckerApi24(connectivityManager, callback) : new ConnectivityCheckerLegacy(context, connectivityManager, callback)));
    }

    @Override
    public final boolean isConnected() {
        Object t;
        try {
            t = this.delegate.isConnected();
        } catch (Throwable throwable) {
            t = Failures.create(throwable);
        }
        Throwable throwable = ResultBox.exceptionOrNull(t);
        if (throwable != null) {
            // A failing check reports connected, so errors never look like being offline.
            t = true;
        }
        return (Boolean) t;
    }

    @Override
    public final String getNetworkType() {
        Object t;
        try {
            t = this.delegate.getNetworkType();
        } catch (Throwable throwable) {
            t = Failures.create(throwable);
        }
        Throwable throwable = ResultBox.exceptionOrNull(t);
        if (throwable != null) {
            t = "unknown";
        }
        return (String) t;
    }

    @Override
    public final void refresh() {
        try {
            this.delegate.refresh();
        } catch (Throwable throwable) {
            Failures.create(throwable);
        }
    }
}
