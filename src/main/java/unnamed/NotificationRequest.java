package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A local notification to post: its data (title, url, sound and category flags), id, title and
 * message. Built by DraritraNotifier for the live-rooms module.
 */
public final class NotificationRequest {
    public final JSONObject data;
    public final Context context;
    public String id;
    public String title;
    public String message;

    public NotificationRequest(JSONObject data, Context context) {
        this.data = data;
        this.context = context;
    }
}
