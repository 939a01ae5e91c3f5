/*
 * Handles the two kinds of response a local notification service asks for. Mode 0 reads system
 * settings and decides whether a notification may go out. Any other mode picks the first
 * recommended playlist that the service's database does not exclude. Each outcome is reported by
 * posting a task with a distinct code to the UI thread, after the base handler has run. Mode 0
 * also fills the service's server string and client string list.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.notifications.LocalNotificationService;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalNotificationCallback extends ApiCallback {
    /**
     * 0 selects the settings handling, and every other value selects the playlist handling, in
     * both success and failure.
     */
    public final int mode;
    public final LocalNotificationService service;

    @Override
    public final void success(String str, Response response, Request request) {
        switch (mode) {
            case 0:
                super.success(str, response, request);
                // A null response is reported with code 1, and the body is not parsed.
                if (response == null) {
                    runOnUIThread(new NotificationTask(service, 1));
                    return;
                } else {
                    try {
                        JSONObject json = new JSONObject(str);
                        // Outcome codes here: 2 means no sysinfo, 4 no threshold, 3 launched too
                        // recently, 5 enabled and past the threshold, and 6 disabled or flag
                        // missing.
                        if (json.isNull("sysinfo")) {
                            runOnUIThread(new NotificationTask(service, 2));
                            return;
                        }
                        json = json.getJSONObject("sysinfo");
                        // A missing flag counts as disabled and leads to code 6.
                        if (!json.isNull("useLocalNotification") && json.getBoolean("useLocalNotification")) {
                            if (json.isNull("localNotificationThresh")) {
                                runOnUIThread(new NotificationTask(service, 4));
                                return;
                            }
                            int thresholdDays = json.getInt("localNotificationThresh");
                            // Counts whole days since the stored launch time by truncating. For
                            // example, 2.9 days becomes 2, which is below a threshold of 3 and
                            // gives code 3. An absent launchtime reads as 0, so the day count is
                            // very large and the check passes.
                            if (((int) ((Calendar.getInstance().getTimeInMillis() - PreferenceCache.getLong(0L, "launchtime", service.getApplicationContext())) / DateUtils.DAY_IN_MILLIS)) < thresholdDays) {
                                runOnUIThread(new NotificationTask(service, 3));
                                return;
                            }
                            // When there is no strings object, the service's strings are left as
                            // they were and code 5 is still posted.
                            if (!json.isNull("localNotificationStrings")) {
                                JSONObject localNotificationStrings = json.getJSONObject("localNotificationStrings");
                                if (!localNotificationStrings.isNull("serverString")) {
                                    service.serverString = localNotificationStrings.getString("serverString");
                                } else {
                                    service.serverString = "";
                                }
                                if (!localNotificationStrings.isNull("clientStrings")) {
                                    JSONArray clientStrings = localNotificationStrings.getJSONArray("clientStrings");
                                    // Client strings are appended rather than replaced, so entries
                                    // from earlier calls stay. The list is cleared only when
                                    // clientStrings is null.
                                    for (int index = 0; index < clientStrings.length(); index++) {
                                        service.clientStrings.add(clientStrings.getString(index));
                                    }
                                } else {
                                    service.clientStrings.clear();
                                }
                            }
                            runOnUIThread(new NotificationTask(service, 5));
                            return;
                        }
                        runOnUIThread(new NotificationTask(service, 6));
                        return;
                    } catch (JSONException e) {
                        // A parse error in mode 0 is only logged, and no task is posted.
                        e.printStackTrace();
                        return;
                    }
                }
            default:
                super.success(str, response, request);
                try {
                    // Items are scanned in order. The first one that parses and is not excluded
                    // resets the retry count, is handed on in a DispatchRunnable4, and ends the
                    // method.
                    JSONArray items = new JSONObject(str).getJSONObject("getRecommendPlaylists").getJSONArray("items");
                    for (int index = 0; index < items.length(); index++) {
                        PlaylistItem item = LocalNotificationService.parsePlaylistItem(service, items.getJSONObject(index));
                        if (item != null) {
                            if (!service.getDatabase().isExcluded(0, item.id, item.name)) {
                                service.retryCount = 0;
                                runOnUIThread(new DispatchRunnable4(22, this, item));
                                return;
                            }
                        }
                    }
                    // Reached when the list is empty or every item is null or excluded. A trace
                    // event is sent and code 8 is posted.
                    MixerBoxUtils.sendTraceEvent(service.getApplicationContext(), "LocalNotificationServerFailed", null);
                    runOnUIThread(new NotificationTask(service, 8));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUIThread(new NotificationTask(service, 9));
                    return;
                }
        }
    }

    public LocalNotificationCallback(LocalNotificationService localNotificationService, Context context, int mode) {
        super(context, false);
        this.mode = mode;
        this.service = localNotificationService;
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        switch (mode) {
            case 0:
                super.failure(str, response, th);
                // Request failures are reported with code 0 for settings and code 7 for playlists.
                runOnUIThread(new NotificationTask(service, 0));
                return;
            default:
                super.failure(str, response, th);
                runOnUIThread(new NotificationTask(service, 7));
                return;
        }
    }

    /**
     * Only forwards to the service's refresh.
     */
    public static void refreshService(LocalNotificationService localNotificationService) {
        localNotificationService.refresh();
    }
}
