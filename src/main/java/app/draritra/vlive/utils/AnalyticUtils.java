/*
 * Every get…Params method builds its map through params(), and log() passes an event name and such
 * a map to the analysis listener held by DraritraSDK. log() does nothing when no listener is
 * registered, so callers need not check for one first.
 */
package app.draritra.vlive.utils;

import android.content.Context;

import app.draritra.vlive.DraritraSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of the module's analytics events and hands the events to the host's
 * analysis listener. Null values are left out.
 */
public class AnalyticUtils {

    /**
     * A null params map is swapped for a new empty map, so the listener never gets null from this
     * call.
     */
    public static void log(Context context, String event, Map<String, Object> params) {
        DraritraSDK.AnalysisListener listener = DraritraSDK.getInstance().getAnalysisListener();
        if (listener != null) {
            listener.sendLog(context, event, params != null ? params : new HashMap<String, Object>());
        }
    }

    /**
     * Arguments alternate key and value. Because the loop needs i + 1 < length, a trailing key
     * without a value is dropped: ("page", "home", "roomId") yields only page=home, and ("page",
     * null) yields an empty map.
     */
    private static Map<String, Object> params(String... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                params.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return params;
    }

    public static Map<String, Object> getDialogParams(String dialog, String action) {
        return params("dialog", dialog, "action", action);
    }

    public static Map<String, Object> getFollowParams(String targetUserId) {
        return params("targetUserId", targetUserId);
    }

    public static Map<String, Object> getOnboardingClickParams(String page, String action) {
        return params("page", page, "action", action);
    }

    public static Map<String, Object> getOnboardingImpressionParams(String page) {
        return params("page", page);
    }

    public static Map<String, Object> getPageImpressionParams(String page, String roomId, String userId) {
        return params("page", page, "roomId", roomId, "userId", userId);
    }

    public static Map<String, Object> getRoomParams(String roomId, String roomName) {
        return params("roomId", roomId, "roomName", roomName);
    }

    public static Map<String, Object> getUpdateMetadataParams(String field, String value) {
        return params("field", field, "value", value);
    }
}
