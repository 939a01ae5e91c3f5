package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The steps that follow a sysinfo reply: per-podcast sponsor settings and the completion callback. */
public final class Uninitialized {
    /**
     * Stores the sponsor ids of one podcast category under "closepodcastiaaids", the map MainPage
     * reads when the podcast player closes.
     */
    public static void savePodcastIaaSetting(Context context, String category, JSONObject setting) throws JSONException {
        JSONObject ids = new JSONObject(PreferenceCache.getStringOrDefault(context, "closepodcastiaaids", "{}"));
        ids.put(category, setting.getJSONArray("ids"));
        PreferenceCache.putString(context, "closepodcastiaaids", ids.toString());
    }

    /**
     * Runs once the sysinfo reply has been applied (or failed). The update versions are -1 when
     * no update applies; onDone, when given, runs last.
     */
    public static void onSettingsApplied(Context context, boolean enableUninstallSurvey, int forceUpdateVer, int newAppVer, Runnable onDone) {
        if (onDone != null) {
            onDone.run();
        }
    }
}
