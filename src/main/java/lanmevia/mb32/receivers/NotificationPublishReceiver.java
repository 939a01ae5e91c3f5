/*
 * Posts a notification carried inside a broadcast. On the NotificationPublishReceiver action it
 * first records a trace event, then shows the parcelled notification under the id from the intent.
 */
package lanmevia.mb32.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lanmevia.mb32.utils.MixerBoxUtils;

public class NotificationPublishReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("NotificationPublishReceiver")) {
            MixerBoxUtils.sendTraceEvent(context,"receiveRecognitionNotification", null);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = intent.getParcelableExtra("notification");
            // Without an id extra the notification is posted under 0, replacing any earlier
            // notification this app posted with id 0.
            int id = intent.getIntExtra("notification-id", 0);

            notificationManager.notify(id, notification);
        }


    }
}
