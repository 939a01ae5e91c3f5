/*
 * The kind chosen at construction picks one of two branches, and the result holder is shared state
 * for both. On the non-zero branch, data moves from the holder's notification into a new
 * OpenedPush, which is stored on the handler and then read back to become MainPage's launch
 * extras. The activity is started from the application instance, not from an activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;

import org.json.JSONObject;

/* Kind 0 completes the opened-notification result after a timeout; any other kind
 * stores the opened push and launches MainPage with its extras.
 */
public final class PushOpenRunnable implements Runnable {
    public final PushResultHolder result;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.onesignal.x.b(LogLevel.DEBUG, "Running complete from OSNotificationOpenedResult timeout runnable!", null);
                result.complete(false);
                return;
            default:
                PushOpenedHandler handler = com.onesignal.x.n;
                Preconditions2.checkNotNull(this.result, "result");
                NotificationData notificationData = this.result.notification;
                JSONObject payload = notificationData.payload;
                // With no payload, the method returns before storing or launching anything, so
                // whatever opened push the handler already held stays in place.
                if (payload == null) {
                    return;
                }

                final OpenedPush ops = new OpenedPush(payload, MyApplication.instance);
                ops.notificationId = notificationData.notificationId;
                ops.launchUrl = notificationData.launchUrl;
                ops.actionId = notificationData.actionId;
                ops.fromBackground = notificationData.fromBackground;

                // This must be assigned before the read below, because the launch extras are built
                // from the handler's field rather than from the local variable.
                handler.openedPush = ops;

                MyApplication application = MyApplication.instance;
                Intent main = new Intent(MyApplication.instance, MainPage.class);
                // NEW_TASK is required when starting an activity from a non-activity context such
                // as the application; CLEAR_TOP finishes activities above an existing MainPage so
                // it is reused.
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                OpenedPush openedPush = handler.openedPush;
                // The field was just assigned, so this branch is only reached if it is cleared
                // between the two reads.
                if (openedPush == null) {
                    Preconditions2.throwUninitializedProperty("openedPush");
                    throw null;
                }
                Bundle openedBundle = openedPush.toBundle();
                // A null bundle still launches MainPage, just without extras.
                if (openedBundle != null) {
                    main.putExtras(openedBundle);
                }

                safedkStartActivity(application, main);
        }
    }

    public PushOpenRunnable(PushResultHolder result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    // Logs the call and skips a null intent before starting the activity.
    public static void safedkStartActivity(Context context, Intent intent) {
        // The log line is written even when the intent is null and nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
