/*
 * Makes one upload attempt for a transport context. It first runs a critical section on the event
 * store. If a network is connected, it uploads with the current attempt number. Offline, it
 * reschedules the same context for the next attempt inside a database transaction. A
 * SynchronizationException from the try also reschedules with attempt plus one, and the finishing
 * runnable runs in finally on every path.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

/**
 * Library-internal task (data-transport event upload, kind 0) that R8 merged into
 * VerifyResultRunnable. Moved here unchanged when VerifyResultRunnable was split by role; only the
 * class name follows the new name. This class is not part of the build.
 */
public final class VerifyResultRunnableInternals implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Attempt number used by run; both retry paths pass this plus one to the scheduler.
     */
    public final int code;
    public final Object payload;
    /**
     * Runnable run last, from the finally block in run.
     */
    public final Object callback;

    public VerifyResultRunnableInternals(EventCleaner cleaner, EncodedCacheKey notification, int targetSdkVersion, Runnable loginTransportRunnable) {
        this.kind = 0;
        this.target = cleaner;
        this.payload = notification;
        this.code = targetSdkVersion;
        this.callback = loginTransportRunnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventCleaner cleaner = (EventCleaner) this.target;
                TransportContextBase transportContext = (TransportContextBase) this.payload;
                Runnable loginTransportRunnable = (Runnable) this.callback;
                SchedulerHolder schedulerHolder = cleaner.schedulerHolder;
                EventDao eventDao = cleaner.eventDao;
                int attempt = this.code;
                try {
                    ExecutorHolder executorHolder = cleaner.executorHolder;
                    Objects.requireNonNull(executorHolder);
                    ((SqliteEventDao) eventDao).runCriticalSection(new androidx.core.view.inputmethod.a(executorHolder, 19));
                    // getActiveNetworkInfo returns null when no network is active, so null counts
                    // as offline, the same as a network that is not connected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) cleaner.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    if (!connected) {
                        SqliteEventDao eventStore = (SqliteEventDao) eventDao;
                        SQLiteDatabase database = eventStore.beginTransaction();
                        eventStore.runWithRetry(new androidx.core.view.inputmethod.a(database, 24), new com.facebook.appevents.b(14));
                        int nextAttempt = attempt + 1;
                        // The schedule call and setTransactionSuccessful share one transaction.
                        // endTransaction in finally commits only if schedule returned; if schedule
                        // throws, the transaction is rolled back.
                        try {
                            ((SyncScheduler) schedulerHolder).schedule(transportContext, nextAttempt, false);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } else {
                        // Online path: the current attempt number goes unchanged to
                        // cleaner.upload.
                        cleaner.upload(transportContext, attempt);
                    }
                } catch (SynchronizationException syncException) {
                    ((SyncScheduler) schedulerHolder).schedule(transportContext, attempt + 1, false);
                } finally {
                    // Runs after the upload, the reschedule or an exception, so the callback is
                    // not skipped when scheduling or uploading throws.
                    loginTransportRunnable.run();
                }
                break;
            }
        }
    }
}
