/*
 * Handles two kinds of broadcast. The "PersonalizedLocalNotification" action posts the
 * Notification carried in the intent and records a ReceiveLocalNotification event with today's
 * date and the "localPlaylist" context through MixerBoxUtils.addSocialSectionItems. Any other
 * intent, including one with no action, is forwarded with all its extras to
 * LocalNotificationService.
 */
package lanmevia.mb32.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalNotificationReceiver extends BroadcastReceiver {
   public static final int DEFAULT_ID = 0;

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action != null && action.equals("PersonalizedLocalNotification")) {
         Notification notification = (Notification)intent.getParcelableExtra("notification");
         // Without a "notification-id" extra the id is 0, so such notifications replace one
         // another.
         int id = intent.getIntExtra("notification-id", 0);
         NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
         // If the manager is unavailable, neither the notification nor the event is sent.
         if (notificationManager != null) {
            notificationManager.notify(id, notification);
            String channelName = "localPlaylist";

            // Any failure while building or sending the event is swallowed, after the notification
            // has already been posted.
            try {
               JSONArray items = new JSONArray();
               JSONObject item = new JSONObject();
               JSONObject arguments = new JSONObject();
               Date today = new Date();
               // The date is formatted as yyyy-MM-dd in the default time zone.
               arguments.put("date", (new SimpleDateFormat("yyyy-MM-dd")).format(today));
               arguments.put("context", channelName);
               item.put("id", "ReceiveLocalNotification");
               item.put("arguments", arguments);
               items.put(item);
               MixerBoxUtils.addSocialSectionItems(context, items);
            } catch (Exception e) {
            }

         }
      } else {
         Intent serviceIntent = new Intent(context, LocalNotificationService.class);
         serviceIntent.putExtras(intent);
         context.startService(serviceIntent);
      }
   }
}
