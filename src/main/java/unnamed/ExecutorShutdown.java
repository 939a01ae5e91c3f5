/*
 * Stops an executor as a background task. It requests an orderly shutdown, waits up to two units
 * of the given TimeUnit, and forces shutdownNow if tasks are still running then or if the wait is
 * interrupted.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdown extends BackgroundTask {
    public final String name;
    public final ExecutorService executor;
    public final long timeout;
    public final TimeUnit timeUnit;

    @Override
    public final void doWork() {
        ExecutorService es = this.executor;
        try {
            Log.isLoggable("FirebaseCrashlytics", 3);
            es.shutdown();
            // awaitTermination returns false on timeout, and only that case escalates to
            // cancelling running tasks.
            if (!es.awaitTermination(this.timeout, this.timeUnit)) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                es.shutdownNow();
            }
        } catch (InterruptedException e) {
            String.format(Locale.US, "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.", this.name);
            Log.isLoggable("FirebaseCrashlytics", 3);
            es.shutdownNow();
        }
    }

    public ExecutorShutdown(String name, ExecutorService executor, TimeUnit timeUnit) {
        this.name = name;
        this.executor = executor;
        this.timeUnit = timeUnit;
        super();
        // The wait is fixed at 2, so passing TimeUnit.SECONDS gives a two-second grace period.
        this.timeout = 2L;
    }
}
