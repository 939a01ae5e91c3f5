/*
 * Increments a persisted launch counter, writes a one-time list of app ids to preferences on the
 * first pass, then builds a config from the given JSON and passes it to ConfigHandler with a
 * result handler that wraps the listener.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

// Counts app launches, stores the app ids to check once, then handles the config.
suspend fun appRunCount(
    activity: Activity,
    forceRefresh: Boolean,
    configJson: JSONObject,
    listener: ShareHelper
) {
    ActivityStartup.instance.prepare(activity)

    val preferences: SharedPreferences = PreferenceUtils.getPreferences(activity)
    val preferencesEditor = preferences.edit()
    val runCountKey = activity.getResources().getString(R.string.pref_key_Run_Count)
    val currentCount = preferences.getInt(runCountKey, 0)
    // A missing key reads as 0, so the first launch stores 1; apply() writes asynchronously.
    preferencesEditor.putInt(runCountKey, currentCount + 1).apply()

    val updatePreferences = PreferenceUtils.getPreferences(activity)
    val iaaAppIdsKey = activity.getResources().getString(R.string.pref_key_IsProcessInstallApps)
    // The flag makes sure the id list is written only once, and both values go through one editor
    // so they are applied together.
    if (!updatePreferences.getBoolean(iaaAppIdsKey, false)) {
        val appIdsArray = JSONArray(activity.getResources().getStringArray(R.array.need_check_app_ids).toList())

        val editor = updatePreferences.edit()
        editor.putBoolean(activity.getResources().getString(R.string.pref_key_IsProcessInstallApps), true)
        editor.putString(activity.getResources().getString(R.string.iaa_app_ids), appIdsArray.toString())
        editor.apply()
    }

    val configData: JSONObject
    try {
        configData = ConfigUtils.buildConfig(activity, configJson, forceRefresh)
    } catch (e: Exception) {
        // Any exception from building the config ends the function quietly, so the handler is
        // skipped while the counter and flag written above stay saved.
        return
    }

    ConfigHandler(ConfigResultHandler(activity, listener), 0).handle(configData, activity)
}
