/*
 * One BroadcastReceiver whose behavior is chosen by kind, with target holding the object each kind
 * acts on. Kind 0 hands a ConnectivityMonitorTask to ConnectivityMonitor.serialExecutor, kinds 1
 * and 2 forward to a DynamicReceiver, and any other kind, including the 3 set for a
 * MessagingSyncTask, waits for connectivity. For that last kind, register must be called first; on
 * the first broadcast where the sync task reports a connection, it starts FirebaseMessaging.b with
 * a zero delay, unregisters itself and nulls target.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Not final because the sync-task branch clears it after unregistering.
     */
    public Object target;
    public final int kind;

    public ConnectivityReceiver(ConnectivityMonitor connectivityMonitor) {
        this.kind= 0;
        this.target = connectivityMonitor;

    }

    /**
     * The caller picks kind, and obj must match the type that kind casts to or onReceive throws
     * ClassCastException.
     */
    public ConnectivityReceiver(Object obj, int i) {
        kind = i;
         this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        switch (kind) {
            default:
                MessagingSyncTask syncTask = (MessagingSyncTask) target;
                // Once target is null, later broadcasts reach this check and do nothing.
                if (syncTask != null && syncTask.isConnected()) {
                    boolean isLoggable = Log.isLoggable("FirebaseMessaging", 3);
                    int i = Build.VERSION.SDK_INT;
                    if (!isLoggable && i == 23) {
                        Log.isLoggable("FirebaseMessaging", 3);
                    }
                    MessagingSyncTask syncTask2 = (MessagingSyncTask) target;
                    ((FirebaseMessaging) syncTask2.messaging).getClass();
                    // Passes 0L as the delay, so the sync is scheduled without waiting.
                    FirebaseMessaging.b(syncTask2, 0L);
                    ((MessagingSyncTask) target).getContext().unregisterReceiver(this);
                    target = null;
                }
                return;
            case 1:
                ((DynamicReceiver) target).onEventReceived(intent);
                return;
            case 2:
                ((DynamicReceiver) target).onReceive(context, intent);
                return;
            case 0:
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) target;
                // Work runs on the serial executor, not in onReceive, keeping the broadcast
                // handler short.
                ConnectivityMonitorTask runnable = new ConnectivityMonitorTask(connectivityMonitor, 2);
               ConnectivityMonitor.serialExecutor.execute(runnable);
        }



    }

    /**
     * Only valid for a receiver whose target is a MessagingSyncTask; the cast fails otherwise.
     */
    public final void register() {
        if (!Log.isLoggable("FirebaseMessaging", 3) && Build.VERSION.SDK_INT == 23) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        // CONNECTIVITY_ACTION is broadcast when network connectivity changes.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ((MessagingSyncTask) target).getContext().registerReceiver(this, intentFilter);
    }


    public ConnectivityReceiver(MessagingSyncTask syncTask) {
        this.kind = 3;
        target = syncTask;
    }
}
