package unnamed;

import android.content.Context;

import java.util.Calendar;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.notifications.LocalNotificationService;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback whose `mode` selects the parser. Mode 0 reads the sysinfo response and any other mode
 * reads the recommended-playlists response. Each outcome is reported by posting a NotificationTask
 * with its own code.
 */
public final class LocalNotificationCallback extends ApiCallback {
    public final int mode;
    public final LocalNotificationService service;

    @Override
    public final void success(String str, Response response, Request request) {
        Throwable e;
        int i = this.mode;
        LocalNotificationService localNotificationService = this.service;
        // Only 0 is a distinct case. Every other mode value takes the playlist branch.
        switch (i) {
            case 0:
                super.success(str, response, request);
                // A null response is reported as code 1 without trying to parse the body.
                if (response == null) {
                    runOnUIThread(new NotificationTask(localNotificationService, 1));
                    return;
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        if (jSONObject.isNull("sysinfo")) {
                            runOnUIThread(new NotificationTask(localNotificationService, 2));
                            return;
                        }
                        jSONObject = jSONObject.getJSONObject("sysinfo");
                        // A missing or false useLocalNotification flag falls through to code 6.
                        if (!jSONObject.isNull("useLocalNotification") && jSONObject.getBoolean("useLocalNotification")) {
                            if (jSONObject.isNull("localNotificationThresh")) {
                                runOnUIThread(new NotificationTask(localNotificationService, 4));
                                return;
                            }
                            int i2 = jSONObject.getInt("localNotificationThresh");
                            // Whole days since the stored launch time, truncated: 36 hours gives 1
                            // day. With no stored value the default of 0 is used, so the day count
                            // is large and the threshold is passed.
                            if (((int) ((Calendar.getInstance().getTimeInMillis() - PreferenceCache.getLong(0L, "launchtime", localNotificationService.getApplicationContext())) / 86400000)) < i2) {
                                runOnUIThread(new NotificationTask(localNotificationService, 3));
                                return;
                            }
                            if (!jSONObject.isNull("localNotificationStrings")) {
                                JSONObject jSONObject2 = jSONObject.getJSONObject("localNotificationStrings");
                                if (!jSONObject2.isNull("serverString")) {
                                    // A missing serverString is stored as the empty string, not
                                    // left at its previous value.
                                    localNotificationService.serverString = jSONObject2.getString("serverString");
                                } else {
                                    localNotificationService.serverString = "";
                                }
                                if (!jSONObject2.isNull("clientStrings")) {
                                    JSONArray jSONArray = jSONObject2.getJSONArray("clientStrings");
                                    // Entries are appended to what the list already holds. Only a
                                    // missing clientStrings array clears it.
                                    for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                                        localNotificationService.clientStrings.add(jSONArray.getString(i3));
                                    }
                                } else {
                                    localNotificationService.clientStrings.clear();
                                }
                            }
                            runOnUIThread(new NotificationTask(localNotificationService, 5));
                            return;
                        }
                        runOnUIThread(new NotificationTask(localNotificationService, 6));
                        return;
                    } catch (JSONException e2) {
                        e = e2;
                        e.printStackTrace();
                        return;
                    }
                }
            default:
                super.success(str, response, request);
                try {
                    JSONArray jSONArray2 = new JSONObject(str).getJSONObject("getRecommendPlaylists").getJSONArray("items");
                    // Takes the first parsed item not already in the playlist store, resets
                    // retryCount and stops. If every item is null or already stored, the loop ends
                    // and code 8 is sent with a trace event.
                    for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                        PlaylistItem item = LocalNotificationService.parsePlaylistItem(localNotificationService, jSONArray2.getJSONObject(i3));
                        if (item != null) {
                            if (!localNotificationService.getDatabase().isExcluded(0, item.id, item.name)) {
                                localNotificationService.retryCount = 0;
                                runOnUIThread(new DispatchRunnable4(22, this, item));
                                return;
                            }
                        }
                    }
                    MixerBoxUtils.sendTraceEvent(localNotificationService.getApplicationContext(), "LocalNotificationServerFailed", null);
                    runOnUIThread(new NotificationTask(localNotificationService, 8));
                    return;
                } catch (JSONException e3) {
                    e = e3;
                    e.printStackTrace();
                    runOnUIThread(new NotificationTask(localNotificationService, 9));
                    return;
                }
        }
    }

    public LocalNotificationCallback(LocalNotificationService localNotificationService, Context context, int i) {
        super(context, false);
        this.mode = i;
        this.service = localNotificationService;
    }

    /**
     * Failure reports code 0 for mode 0 and code 7 for every other mode.
     */
    @Override
    public final void failure(String str, Response response, Throwable th) {
        int i = this.mode;
        LocalNotificationService localNotificationService = this.service;
        switch (i) {
            case 0:
                super.failure(str, response, th);
                runOnUIThread(new NotificationTask(localNotificationService, 0));
                return;
            default:
                super.failure(str, response, th);
                runOnUIThread(new NotificationTask(localNotificationService, 7));
                return;
        }
    }

    public static void refreshService(LocalNotificationService localNotificationService) {
        int i = LocalNotificationService.notificationId;
        localNotificationService.refresh();
    }
}
