/*
 * Turns an SDK notification callback into a local push: it fills a JSON payload for the main page,
 * builds a deep-link URL from the notification type and custom data, wraps both in a PushPayload
 * with the body and title, and hands that to a new thread. Both payload and request use the same
 * title after the fallback below.
 */
package unnamed;

import android.content.Context;

import app.draritra.vlive.DraritraSDK;

import java.util.Map;
import java.util.Random;
import java.util.Set;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONObject;

public final class DraritraNotifier implements DraritraSDK.NotificationListener {
    public final DraritraManager2 DraritraManager2;
    public final MainPage mainPage;

    @Override
    public final void sendNotification(Context context, String title, String body, String type, Map customData) {
        this.DraritraManager2.getClass();

        MainPage mainPage = this.mainPage;
        // A null or empty title both take the playlist title resource, so the payload and the
        // request always get a title.
        if (title == null || title.isEmpty()) {
            title = mainPage.getResources().getString(R.string.aaa_local_notification_small_title_playlist);
        }
        JSONObject data = new JSONObject();
        try {
            data = new JSONObject();
            data.put("title", title);
            data.put("showTitle", true);
            data.put("tab", "search");

            data.put("push_sound", false);
            data.put("push_vibration", false);
            data.put("category", "dailypush");

            data.put("debug", true);

            // url
            StringBuilder url = new StringBuilder("www.app.example://draritra");
            // Example: type "open" with customData {k=v} gives "...?action=open&k=v"; the entries
            // follow the map's iteration order.
            url.append("?action=").append(type);
            if (customData != null) {
                for (Map.Entry entry : (Set<Map.Entry>) customData.entrySet()) {
                    url.append("&").append((String) entry.getKey()).append("=").append((String) entry.getValue());
                }
            }
            data.put("url", url.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ids range from cr_0 to cr_999, so two notifications can get the same id.
        String Id = "cr_" + new Random().nextInt(1000);

        PushPayload request = new PushPayload(data, mainPage);
        request.id = Id;
        request.message = body;
        request.title = title;
        // Task kind 25 gets the page and the request and runs off the caller's thread.
        new Thread(new io.sentry.TargetArgumentRunnable(25, mainPage, request)).start();
    }

    public DraritraNotifier(DraritraManager2 DraritraManager2, MainPage mainPage) {
        this.DraritraManager2 = DraritraManager2;
        this.mainPage = mainPage;
    }
}
