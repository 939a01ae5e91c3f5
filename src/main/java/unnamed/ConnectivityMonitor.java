/*
 * Tracks whether the device has a usable network. hasActiveNetwork asks the ConnectivityManager
 * that the provider returns and counts a failed lookup as connected. isReady and reset each hand a
 * ConnectivityTask, with codes 0 and 1, to AsyncTask's shared serial executor, so the tasks run
 * one at a time in the order they were sent and off the caller's thread. The volatile flags make
 * writes from those threads visible to readers.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Executor;

public final class ConnectivityMonitor implements Resettable {

    public final Context appContext;
    public final ReadyListener listener;
    public volatile boolean connected;

    public final ValueProvider connectivityProvider;
    public volatile boolean registered;
    /**
     * Built with a reference back to this monitor.
     */
    public final ConnectivityReceiver receiver = new ConnectivityReceiver(this);
    public static final Executor serialExecutor = AsyncTask.SERIAL_EXECUTOR;

    public ConnectivityMonitor(Context context, CachedProvider provider, ConnectivityListener callback) {
        this.appContext = context.getApplicationContext();
        this.connectivityProvider = provider;
        this.listener = callback;
    }

    public final boolean hasActiveNetwork() {
        boolean isNetworkAvailable = true;
        NetworkInfo activeNetwork;
        try {
            // A RuntimeException from the provider or from getActiveNetworkInfo goes to the catch
            // below.
            ConnectivityManager connectivityManager = (ConnectivityManager) connectivityProvider.get();
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException we) {
            Log.isLoggable("ConnectivityMonitor", 5);
            // Assume connected when the status cannot be determined.
            return true;
        }
        // A null NetworkInfo means there is no default network and is reported as disconnected.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return isNetworkAvailable;
        }
        return false;
    }

    @Override
    public final boolean isReady() {
        ConnectivityTask task = new ConnectivityTask(this, 0);
        serialExecutor.execute(task);
        // Returns true at once; the task runs later, so this result says nothing about how it
        // turns out.
        return true;
    }

    @Override
    public final void reset() {
        ConnectivityTask task = new ConnectivityTask(this, 1);
        serialExecutor.execute(task);
    }
}
