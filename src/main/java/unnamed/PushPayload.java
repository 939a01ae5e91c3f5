package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A received push: the data fields of the message, read from the JSON object built from them.
 * PushNotifier decides from these fields whether and how the push is shown.
 */
public final class PushPayload {
    public final Context context;
    public final JSONObject data;
    // id, title and message may be set by the sender after construction.
    public String id;
    public String title;
    public String message;
    public String messageId;
    public final String type;
    public final String payload;
    public final boolean debug;
    public final boolean reloadPlayer;
    public final boolean forceReload;
    public final boolean soundEnabled;
    public final String soundName;
    public final boolean vibrateEnabled;
    // Default names put in for %s in the title and message when the stored user name is a default one.
    public final ArrayList<String> titleNicknames;
    public final ArrayList<String> bodyNicknames;
    // Read by the OneSignal service: shown even when its category is switched off, and which of the
    // two notification layouts are on (they pick the channel level).
    public final boolean forceDisplay;
    public final boolean originalNotificationEnabled;
    public final boolean mixerboxNotificationEnabled;
    // The Android id the notification was displayed under; set once displayed.
    public int androidNotificationId;

    public PushPayload(JSONObject data, Context context) {
        this.context = context;
        this.data = data;
        this.id = data.optString("id", "");
        this.title = data.optString("title", "");
        this.message = data.optString("message", "");
        this.type = data.optString("category", "");
        // The whole data object; its "onReceiveResponse" actions run once the push is handled.
        this.payload = data.toString();
        this.debug = data.optBoolean("debug", false);
        this.reloadPlayer = data.optBoolean("reloadPlayer", false);
        this.forceReload = data.optBoolean("forceReloadPlayer", false);
        this.soundEnabled = data.optBoolean("push_sound", false);
        this.soundName = data.optString("sound", "");
        this.vibrateEnabled = data.optBoolean("push_vibration", false);
        this.titleNicknames = readStrings(data, "titleNicknames");
        this.bodyNicknames = readStrings(data, "bodyNicknames");
        this.forceDisplay = data.optBoolean("forceDisplay", false);
        this.originalNotificationEnabled = data.optBoolean("originalNotificationEnabled", true);
        this.mixerboxNotificationEnabled = data.optBoolean("mixerboxNotificationEnabled", true);
    }

    // A field may come as a JSON array or as the text of one; anything else gives an empty list.
    public static ArrayList<String> readStrings(JSONObject data, String key) {
        ArrayList<String> list = new ArrayList<>();
        JSONArray array = data.optJSONArray(key);
        if (array == null) {
            try {
                array = new JSONArray(data.optString(key, "[]"));
            } catch (Exception e) {
                array = new JSONArray();
            }
        }
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    // Only a push with a title or a message is shown; the others only carry flags.
    public final boolean shouldShow() {
        return (this.title != null && this.title.length() > 0) || (this.message != null && this.message.length() > 0);
    }

    public final int getNotificationId() {
        return this.id == null ? 0 : this.id.hashCode();
    }

    public final String getTitle() {
        return this.titleNicknames.isEmpty() ? this.title : GeneralUtils.formatPushMessage(this.context, this.title, this.titleNicknames.get(0));
    }

    public final String getBody() {
        return this.bodyNicknames.isEmpty() ? this.message : GeneralUtils.formatPushMessage(this.context, this.message, this.bodyNicknames.get(0));
    }

    // A tap opens the launcher activity with the push's data fields as extras.
    public final Notification buildNotification() {
        Intent intent = new Intent(this.context, MixerBox.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Iterator<String> keys = this.data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, this.data.optString(key));
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationChannels.createLevel3Channel().getId() : "";
        String title = getTitle();
        String body = getBody();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId);
        builder.setSmallIcon(R.drawable.aaa_ic_status_bar_white);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setTicker(body);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        return builder.build();
    }

    // The collapsed layout: the message on the plain push layout.
    public final RemoteViews createView() {
        RemoteViews view = new RemoteViews(this.context.getPackageName(), R.layout.layout_push_notification_original);
        view.setTextViewText(R.id.notification_text, getBody());
        return view;
    }

    // The expanded layout: the message on the playlist push layout, without its subscribe button.
    public final RemoteViews createExpandedView() {
        RemoteViews view = new RemoteViews(this.context.getPackageName(), R.layout.layout_push_notification_playlist);
        view.setTextViewText(R.id.notification_text, getBody());
        view.setViewVisibility(R.id.notification_rl_btn_subscribe, View.GONE);
        return view;
    }

    public final RemoteViews createThumbnailView(boolean expanded) {
        return expanded ? createExpandedView() : createView();
    }
}
