/*
 * Runs one of six deferred actions, chosen by the integer passed at construction. Each branch
 * casts the shared owner and extra objects to the types it expects and passes the boolean flag
 * along. The caller must build it with the owner and extra pair that matches the chosen action.
 * Branch 4 is the only one with logic of its own: it marks the proxy notification setting as
 * initialized in the Firebase messaging preferences, sets or clears the notification delegate, and
 * completes the given TaskCompletionSource on every exit from its try block.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.intercom.android.nexus.NexusConfig;
import io.intercom.android.sdk.NexusWrapper;

/**
 * Library-internal kinds that R8 merged into TaskRunnable (WorkManager processor, AppLovin
 * listeners, Firebase messaging proxy setting, Intercom nexus). Moved here unchanged when
 * TaskRunnable was split by role; only the class name follows the new name. This class is not
 * part of the build.
 */
public final class TaskRunnableInternals implements Runnable {
    /**
     * Selects which branch of run() executes; any value outside 0 to 5 makes run() return without
     * doing anything.
     */
    public final int i;

    /**
     * Untyped on purpose: each branch casts it to its own type, so a mismatch with i surfaces as a
     * ClassCastException only when run() executes.
     */
    public final Object owner;

    public final boolean flag;

    /**
     * Cast per branch like owner; for branch 4 it must be a TaskCompletionSource, and it is cast
     * before the try, so a wrong type means the task is never completed.
     */
    public final Object extra;

    public TaskRunnableInternals(Object owner, Object extra, boolean flag, int i) {
        this.i = i;
        this.owner = owner;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int action = this.i;
        boolean booleanValue = this.flag;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (action) {
            case 0: {
                Processor processor = (Processor) owner;
                WorkGenerationalId id = (WorkGenerationalId) extra;
                int tag = Processor.o;
                // Passes the generational id and the flag on to the processor's d.
                processor.d(id, booleanValue);
                return;
            }
            case 1: {
                com.applovin.impl.gc.d(booleanValue, (MaxAdRevenueListener) owner, (MaxAd) extra);
                return;
            }
            case 2: {
                com.applovin.impl.gc.H(booleanValue, (MaxAdRequestListener) owner, (String) extra);
                return;
            }
            case 3: {
                com.applovin.impl.x1.a((com.applovin.impl.x1) owner, booleanValue, (Runnable) extra);
                return;
            }
            case 4: {
                Context context = (Context) owner;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                try {
                    // Only a call from this app itself may change the proxy notification setting
                    boolean calledBySelf = Binder.getCallingUid() == context.getApplicationInfo().uid;
                    // Returning here skips both the preferences write and the delegate change, but
                    // the finally block still completes the task.
                    if (!calledBySelf) {
                        context.getPackageName();
                        return;
                    }
                    Context appContext = context.getApplicationContext();
                    // Falls back to the given context so the preferences lookup still has a
                    // context to use.
                    if (appContext == null) {
                        appContext = context;
                    }
                    // Mode 0 is Context.MODE_PRIVATE; apply() writes asynchronously, so the flag
                    // may not yet be on disk when the delegate changes below.
                    SharedPreferences.Editor editor = appContext.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                    editor.putBoolean("proxy_notification_initialized", true);
                    editor.apply();
                    NotificationManager notificationManager = (NotificationManager) NotificationServiceCompat.get(context);
                    // A true flag installs the Play services delegate; a false flag takes the
                    // clearing path below.
                    if (booleanValue) {
                        ApiCompat.setGmsNotificationDelegate(notificationManager);
                        return;
                    }
                    // When clearing, the delegate is removed only if it currently names the Play
                    // services package, so a delegate set by any other package is left in place.
                    if (!"com.google.android.gms".equals(notificationManager.getNotificationDelegate())) return;
                    ApiCompat.clearNotificationDelegate(notificationManager);
                    return;
                }
                finally {
                    // Runs on every exit from the try, including the early return and exceptions,
                    // so whoever waits on the task is released; trySetResult does not throw if the
                    // task was already completed.
                    taskCompletionSource.trySetResult(null);
                }
            }
            case 5: {
                NexusWrapper.a((NexusWrapper) owner, (NexusConfig) extra, booleanValue);
                return;
            }
        }
    }
}
