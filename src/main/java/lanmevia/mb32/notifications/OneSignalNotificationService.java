/*
 * Intercepts push payloads received through the OneSignal extender service, decides whether each
 * one is shown, and builds the custom notification when it is. onNotificationProcessing parses the
 * payload and lets the PushNotifier singleton filter and prepare it. It then displays the payload
 * through the SDK, with buildNotification as the builder extender. Payloads that are not shown
 * only store player-reload flags in PreferenceCache. onStartCommand separately schedules a
 * one-shot alarm broadcast to EarlyShowNotificationReceiver, ahead of the user's usual active time
 * of day.
 */
package lanmevia.mb32.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import java.util.Calendar;

import lanmevia.mb32.R;
import lanmevia.mb32.receivers.EarlyShowNotificationReceiver;

import unnamed.NotificationSettings;
import unnamed.PreferenceCache;
import unnamed.PushNotificationParser;
import unnamed.PushNotifier;
import unnamed.PushPayload;
import unnamed.PushSdk;
import unnamed.SdkPrefs;

public class OneSignalNotificationService extends NotificationExtenderService {


    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // Read properties from result.

        PushPayload notification = PushNotificationParser.parse(this, receivedResult.payload);
        PushNotifier types = PushNotifier.getInstance(this);
        // PushNotifier hooks run in a fixed order around display: beforeShow, prepare, the SDK
        // display, then afterShow. afterShow runs even when the category check below blocks
        // display.
        if (types.shouldShow(notification)) {
            types.beforeShow(this, notification);
            types.prepare(this, notification);
            // The preference is written only when the push SDK already holds an application
            // context.
            if (PushSdk.appContext != null) {
                SdkPrefs.saveBool(SdkPrefs.PREFS_NAME, "GT_SOUND_ENABLED", false);
            }
            NotificationExtenderService.OverrideSettings overrideSettings = new NotificationExtenderService.OverrideSettings();
            // The SDK invokes this lambda while displayNotification builds the notification, so
            // buildNotification fills the builder from this payload.
            overrideSettings.extender = (builder -> buildNotification(notification, builder));
            boolean forceDisplay = notification.forceDisplay;
            // The payload is displayed when its category is enabled in settings, or
            // unconditionally when it sets forceDisplay.
            if (PushNotificationParser.isCategoryEnabled(getApplicationContext(), notification.type) || forceDisplay) {
                // The SDK displays a payload only once; the id it was displayed under is kept.
                OSNotificationDisplayedResult notificationJob = displayNotification(overrideSettings);
                notification.androidNotificationId = notificationJob.androidNotificationId;
                // Records the display time, in milliseconds, under lasttimedisplaypush.
                PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lasttimedisplaypush", getApplicationContext());
            }
            types.afterShow(this, notification);
        } else {
            // Reload flags are stored only for payloads that carry data. Both keys are
            // overwritten, so a false flag clears an earlier true one.
            if (notification.data != null) {
                final boolean shouldReloadPlayer = notification.reloadPlayer;
                final boolean shouldForceReloadPlayer = notification.forceReload;
                PreferenceCache.putBoolean(this, "shouldreloadplayer", shouldReloadPlayer);
                PreferenceCache.putBoolean(this, "shouldforecereloadplayer", shouldForceReloadPlayer);
            }
        }
        // Returning true tells the extender service that the payload was handled here, so the SDK
        // does not display its own default notification.
        return true;
    }

    // Fill the notification builder
    public NotificationCompat.Builder buildNotification(PushPayload notification, NotificationCompat.Builder builder) {

        String contentText = notification.getBody();
        RemoteViews notificationView , notificationViewExpanded;
        // never true: the two styles differ
        if (NotificationSettings.ThumbnailStyle.THUMBNAIL_WHITE == NotificationSettings.ThumbnailStyle.ORIGINAL) {

            notificationView = notification.createThumbnailView(false);
            notificationViewExpanded = notification.createThumbnailView(true);
        }else{
            notificationView = notification.createView();
            notificationViewExpanded = notification.createExpandedView();
        }
        String name = notification.getTitle();
        // An empty title falls back to the playlist string resource.
        if (name.isEmpty())
            name = getResources().getString(R.string.aaa_local_notification_small_title_playlist);

        // setup icon
        builder.setSmallIcon(R.drawable.aaa_ic_status_bar);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.aaa_ic_launcher);
        builder.setLargeIcon(largeIcon);
        builder.setContentTitle(name);
        builder.setContentText(contentText);
        // The compact view serves as the content, custom content and heads-up view, while the
        // expanded view goes only to the big content view.
        builder.setContent(notificationView);
        builder.setCustomContentView(notificationView);
        builder.setCustomBigContentView(notificationViewExpanded);
        builder.setCustomHeadsUpContentView(notificationView);
        builder.setTicker(contentText);

        // This second setSmallIcon overrides the earlier one, so the notification shows the white
        // status-bar icon.
        builder.setSmallIcon(R.drawable.aaa_ic_status_bar_white);
        boolean originalNotificationEnable = notification.originalNotificationEnabled,
                mixerboxNotificationEnable = notification.mixerboxNotificationEnabled;
        // Notification channels exist only from API 26, so on older versions the builder gets no
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId;
            // channel level depends on which of original and mixerbox notification are turned on
            channelId = (originalNotificationEnable && mixerboxNotificationEnable) ? "MixerBox_level_3" :
                    (originalNotificationEnable) ? "MixerBox_level_2" : (mixerboxNotificationEnable) ? "MixerBox_level_1" : "MixerBox_level_0";
            builder.setChannelId(channelId);

        }


        return builder;
    }

    /**
     * If requested, schedules the early notification broadcast for the next time of day of the last
     * active time, moved earlier by the early duration.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The reschedule check defaults to true when the extra is absent and is false for a null
        // intent.
        boolean shouldCheckReschedule = intent != null ? intent.getBooleanExtra("shouldCheckReschedule", true) : false;

        int PUSH_EARLY_DURATION = PreferenceCache.getInt(0, getApplicationContext(), "earlydurationshowpush");
        long lastActiveTime = PreferenceCache.getLong(0L, "lastactivetime", this);
        // Scheduling needs a nonzero early duration in minutes and a recorded last active time. A
        // stored default of 0 means the value was never set.
        if (shouldCheckReschedule && PUSH_EARLY_DURATION != 0 && lastActiveTime != 0L) {

            Calendar now = Calendar.getInstance();
            Calendar alarmCheckTime = Calendar.getInstance();
            alarmCheckTime.setTimeInMillis(lastActiveTime);
            // Moves the last active time forward in whole days until it is no earlier than now,
            // keeping its time of day. Example: last active yesterday at 20:00 and now 09:00 today
            // gives 20:00 today, and a duration of 30 then gives an alarm at 19:30.
            while (alarmCheckTime.getTimeInMillis() < now.getTimeInMillis()) {
                // add one day.
                alarmCheckTime.add(Calendar.DATE, 1);
            }
            alarmCheckTime.add(Calendar.MINUTE, -PUSH_EARLY_DURATION);

            Intent serviceRestartIntent = new Intent(this, EarlyShowNotificationReceiver.class);
            // The incoming extras are copied onto the broadcast so that the receiver gets the same
            // data.
            serviceRestartIntent.putExtras(intent);
            // A fixed request code with this receiver intent gives the same PendingIntent identity
            // each time, so AlarmManager.set replaces an alarm already pending for it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0x001, serviceRestartIntent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (am != null)
                am.set(AlarmManager.RTC_WAKEUP, alarmCheckTime.getTimeInMillis(), pendingIntent);
            // This path returns without calling super, so the base extender service never
            // processes this intent.
            return START_NOT_STICKY;
        }

        // The base service's own return value is discarded, and START_REDELIVER_INTENT makes the
        // system restart the service with this intent if it is killed.
        super.onStartCommand(intent, flags, startId);
        return START_REDELIVER_INTENT;
    }


}
