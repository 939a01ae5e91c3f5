package unnamed;

import android.content.Context;

import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;

/**
 * Turns a OneSignal payload into the app's push: its additional data gives the fields, and the
 * OneSignal id, title and body replace the ones of the data.
 */
public final class PushNotificationParser {
    public static PushPayload parse(Context context, OSNotificationPayload payload) {
        JSONObject data = payload.additionalData != null ? payload.additionalData : new JSONObject();
        PushPayload push = new PushPayload(data, context);
        if (payload.notificationID != null) {
            push.id = payload.notificationID;
        }
        if (payload.title != null) {
            push.title = payload.title;
        }
        if (payload.body != null) {
            push.message = payload.body;
        }
        return push;
    }

    // dailyPush and editorPick each follow their own setting, on by default; any other category
    // counts as enabled.
    public static boolean isCategoryEnabled(Context context, String category) {
        if (Preconditions2.areEqual(category, "dailyPush")) {
            return PreferenceCache.getBoolean(context, "enabledailypush", true);
        }
        return !Preconditions2.areEqual(category, "editorPick") || PreferenceCache.getBoolean(context, "enableeditorpush", true);
    }
}
