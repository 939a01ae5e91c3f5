/*
 * Handles an API result in one of three ways chosen by the mode fixed at construction. Mode 4
 * parses the body with PlaylistResponses.data, posts UI work that closes the loading state, and on
 * failure shows a retry toast. Modes other than 0 and 4 pass the body to
 * MixerBoxUtils.loadMyPageData. Mode 0 picks a recommended playlist and hands it to
 * schedulePersonalizedPush. That method builds two launch intents and the notification, records
 * the playlist in DatabaseHelper, and leaves posting to an alarm that fires
 * LocalNotificationReceiver.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.notifications.LocalNotificationReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer to a page request. Mode 3: the user's "myPage", which fills the main page's lists. Mode 0: the
 * recommended items for the personalized local push, which schedules a notification for the first
 * recommended playlist not notified before. Mode 4: a redeemed code (redeemVirtualCurrency), whose result dialog
 * DeferredCallback shows.
 */
public final class ApiResponseCallback extends ApiCallback {
    /**
     * The UI context, which may differ from the context given to ApiCallback; all dialogs, toasts
     * and database access below use this one.
     */
    public final Context context;
    public final int mode;

    /**
     * The first context goes to the superclass and the second is kept for UI and database work.
     */
    public ApiResponseCallback(Context context, Context uiContext, int mode) {
        super(context, false);
        this.context = uiContext;
        this.mode = mode;
    }

    /**
     * Single-context form: mode 0, with the same context used for both roles.
     */
    public ApiResponseCallback(Context context) {
        this(context, context, 0);
    }

    @Override
    public void success(String str, Response response, Request request) {
        super.success(str, response, request);
        if (mode == 4) {
            JSONObject result;
            try {
                // A body that cannot be parsed becomes an empty object, so success reads as false
                // and no coin refresh happens.
                result = PlaylistResponses.data(str);
            } catch (Exception e) {
                result = new JSONObject();
            }
            boolean success = result.optBoolean("success", false);
            runOnUIThread(() -> {
                AlertHelper.dismissLoading(context);
                if (success) {
                    AlertHelper.refreshCoins(context);
                }
            });
            // Posted after the loading dismissal, and it receives the same success flag and parsed
            // result.
            runOnUIThread(new DeferredCallback(this, success, context, result));
            return;
        }
        // Any other mode, such as 3, is a myPage response.
        if (mode != 0) {
            MixerBoxUtils.loadMyPageData(context, str);
            return;
        }
        try {
            JSONArray items = new JSONObject(str).getJSONObject("getRecommendItems").getJSONArray("items");
            DatabaseHelper database = DatabaseHelper.getInstance(context.getApplicationContext());
            // The loop returns after the first playlist it schedules, so each response schedules
            // at most one push. For items [no id, excluded, A, B], only A is scheduled.
            for (int i = 0; i < items.length(); i++) {
                PlaylistItem playlist = new PlaylistItem(items.getJSONObject(i));
                if (playlist.id != null && !database.isExcluded(0, playlist.id, playlist.name)) {
                    ArrayList<String> titles = SysInfoManager.loadSysInfo().getPersonalizedLocalPush().getLocalizedTitles().getLanguage();
                    // A random localized title is used when any exist, otherwise the playlist
                    // name. With three titles, nextInt(3) picks index 0, 1 or 2.
                    String content = titles.isEmpty() ? playlist.name : titles.get(new Random().nextInt(titles.size()));
                    schedulePersonalizedPush(context, playlist, content);
                    return;
                }
            }
        } catch (Exception e) {
            // A missing key or bad item ends the search with nothing scheduled.
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override
    public void failure(String str, Response response, Throwable t) {
        super.failure(str, response, t);
        // Only mode 4 has UI to restore on failure; other modes just run the superclass handling.
        if (mode == 4) {
            runOnUIThread(() -> {
                AlertHelper.dismissLoading(context);
                MixerBoxUtils.showToast(1, context, context.getResources().getString(R.string.try_again_later));
            });
        }
    }

    /** Builds the playlist notification now and has LocalNotificationReceiver post it 23 hours later. */
    public static void schedulePersonalizedPush(Context c, PlaylistItem p, String content) {
        // One OpenLocalNotification entry carrying today's date; if building it throws, the array
        // stays empty.
        JSONArray recommendData = new JSONArray();
        try {
            JSONObject recommendObject = new JSONObject();
            JSONObject arguments = new JSONObject();
            arguments.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            arguments.put("context", "localPlaylist");
            recommendObject.put("id", "OpenLocalNotification");
            recommendObject.put("arguments", arguments);
            recommendData.put(recommendObject);
        } catch (Exception e) {
        }
        // open plays nothing yet (play -1); replay starts the playlist (play 1).
        Intent intent = new Intent(c, MainPage.class);
        Bundle bundle = ItemBundleFactory.buildPlaylistBundle(p, recommendData);
        bundle.putInt("play", -1);
        bundle.putBoolean("subscribe", false);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent replayIntent = new Intent(c, MainPage.class);
        Bundle replayBundle = ItemBundleFactory.buildPlaylistBundle(p, recommendData);
        replayBundle.putInt("play", 1);
        replayBundle.putBoolean("subscribe", false);
        replayIntent.putExtras(replayBundle);
        replayIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The two request codes differ by one. Intents that differ only in extras match as
        // PendingIntents, so equal codes would let FLAG_UPDATE_CURRENT give both buttons the same
        // extras.
        PendingIntent pending = PendingIntent.getActivity(c, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent replayPending = PendingIntent.getActivity(c, (int) System.currentTimeMillis() + 1, replayIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews originalView = new RemoteViews(c.getPackageName(), R.layout.layout_push_notification_original);
        originalView.setTextViewText(R.id.notification_text, content);
        RemoteViews customView = new RemoteViews(c.getPackageName(), R.layout.layout_push_notification_playlist);
        customView.setTextViewText(R.id.notification_text, content);
        customView.setOnClickPendingIntent(R.id.notification_rl_btn_play, replayPending);
        customView.setViewVisibility(R.id.notification_rl_btn_subscribe, View.GONE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(c, "localNotification");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(c.getResources(), R.mipmap.ic_launcher));
        builder.setContentIntent(pending);
        builder.setContentTitle(c.getResources().getString(R.string.aaa_local_notification_small_title_playlist));
        builder.setContentText(content);
        builder.setCustomContentView(originalView);
        builder.setCustomBigContentView(customView);
        builder.setTicker(content);
        builder.setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("MixerBox_level_0");
        }
        // The playlist is recorded when the alarm is scheduled, not when the notification appears.
        DatabaseHelper.getInstance(c.getApplicationContext()).recordNotification(0, p.id, p.name);
        Intent broadcast = new Intent(c, LocalNotificationReceiver.class);
        broadcast.setAction("PersonalizedLocalNotification");
        broadcast.putExtra("notification", builder.build());
        broadcast.putExtra("notification-id", 9);
        // The fixed request code 2 makes a later schedule replace the pending alarm, so at most
        // one personalized push is waiting.
        PendingIntent broadcastPending = PendingIntent.getBroadcast(c, 2, broadcast, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar cal = Calendar.getInstance();
        // 1380 minutes is 23 hours; Calendar rolls the overflow into hours and days, so 10:30
        // becomes 09:30 the next day.
        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + 1380);
        AlarmManager mgr = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        // From Android 12 exact-alarm access is checked; without it the settings screen also opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !mgr.canScheduleExactAlarms()) {
            Intent settingsIntent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The flag is needed because c may not be an Activity.
            c.startActivity(settingsIntent);
        }
        // An inexact RTC alarm is set either way. It does not wake the device and fires once the
        // device is next awake after that time.
        mgr.set(AlarmManager.RTC, cal.getTimeInMillis(), broadcastPending);
    }
}
