/*
 * Handles JSON answers from a Volley request, with the branch chosen by type. Type 13 checks the
 * app's version code against forced and optional update thresholds and stores or clears rate-app
 * counters. Type 14 forwards the answer to IaaManager. Type 15 stores IAA history, the setting IAA
 * entry and the app ids to check. Any other type marks registration as successful. Each branch
 * gets its activity or context from the ConfigFetcher payload's delegate, cast to a different
 * class per type. LibStrings resources name every JSON field and preference key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The common library's config answers of SuccessListener (types 13 to 16), built only by
 * ConfigFetcher, which stays out of the build (its request queue, strings and update dialogs are
 * not in the tree); moved here verbatim from SuccessListener. This file is left out of the build.
 */
public final class SuccessListenerUnreached implements Response.Listener {
    /**
     * Values 13, 14 and 15 have their own branches. Every other value runs the registration
     * branch.
     */
    public final int type;
    /**
     * A ConfigFetcher whose delegate has a different class for each type.
     */
    public final Object payload;

    @Override
    public final void onResponse(Object response) {
        switch (this.type) {
            case 13: {
                ConfigFetcher provider = (ConfigFetcher) this.payload;
                JSONObject result = (JSONObject) response;

                MultiCallback2 sourceProvider = (MultiCallback2) provider.delegate;
                Activity activity = (Activity) sourceProvider.first;
                LifecycleObserverSet options = (LifecycleObserverSet) sourceProvider.second;

                // A null answer skips both the update check and the rate-counter update or
                // removal.
                if (result != null) {
                    // Update checks run only when started is set on the options. A missing version
                    // field reads as 0 and a missing app id as an empty string.
                    if (options.started) {
                        int forcedUpdateVersion =
                                result.optInt(activity.getString(LibStrings.sys_info_forcedUpdateVersion), 0);
                        int optionalUpdateVersion =
                                result.optInt(activity.getString(LibStrings.sys_info_optionalUpdateVersion), 0);

                        String forcedAppId = result.optString(activity.getString(LibStrings.sys_info_forcedUpdateAppId), "");
                        String optionalAppId =
                                result.optString(activity.getString(LibStrings.sys_info_optionalUpdateAppId), "");

                        int versionCode = DeviceInfo3.versionCode(Integer.MAX_VALUE, activity);

                        // A forced update wins when both thresholds match. For example, thresholds
                        // forced 42 and optional 45 force version 40, offer version 44 only the
                        // optional update, and give version 46 neither. Thresholds of 0 match no
                        // positive version code.
                        boolean shouldForceUpdate = versionCode <= forcedUpdateVersion;
                        boolean shouldOptionalUpdate = versionCode <= optionalUpdateVersion;

                        UpdateDecision decision = shouldForceUpdate
                                ? (UpdateDecision) new ForcedUpdate(forcedAppId)
                                : shouldOptionalUpdate
                                ? (UpdateDecision) new OptionalUpdate(optionalAppId)
                                : (UpdateDecision) SharedEmptyGroup.INSTANCE;

                        if (decision instanceof ForcedUpdate) {
                            String appId = ((ForcedUpdate) decision).appId;

                            // No dialog is shown while the activity is finishing. A failure to
                            // show is printed, not rethrown.
                            if (!activity.isFinishing()) {
                                try {
                                    AlertDialog forceDialog = new AlertDialog.Builder(activity)
                                            .setCancelable(false)
                                            .setMessage(LibStrings.commonlib_forced_update_text)
                                            .setPositiveButton(LibStrings.commonlib_ok, new DialogClickListener(1))
                                            .create();
                                    forceDialog.show();
                                    // The listener is set on the positive button after show(),
                                    // replacing the dialog's own handler. The non-cancelable
                                    // dialog therefore stays open when the button is pressed, and
                                    // PostCommentClickListener gets the app id.
                                    forceDialog.getButton(-1).setOnClickListener(
                                            new PostCommentClickListener(2, activity, appId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (decision instanceof OptionalUpdate) {
                            String appId = ((OptionalUpdate) decision).appId;
                            if (!activity.isFinishing()) {
                                try {
                                    // The optional dialog closes through UpdateButtonListener with
                                    // the app id, or through the "not now" button with
                                    // DialogClickListener(0).
                                    new AlertDialog.Builder(activity)
                                            .setCancelable(false)
                                            .setMessage(LibStrings.commonlib_optional_update_text)
                                            .setPositiveButton(LibStrings.commonlib_ok, new UpdateButtonListener(1, activity, appId))
                                            .setNegativeButton(LibStrings.commonlib_not_now, new DialogClickListener(0))
                                            .show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // When destroyed is set, the three counters are stored, each as -1 when
                    // missing from the answer. Otherwise all three are removed.
                    if (options.destroyed) {
                        int firstRateAppCount = result.optInt(activity.getString(LibStrings.sys_info_firstRateAppCount), -1);
                        int clickNoRateAppCount = result.optInt(activity.getString(LibStrings.sys_info_clickNoRateAppCount), -1);
                        int clickYesRateAppCount = result.optInt(activity.getString(LibStrings.sys_info_clickYesRateAppCount), -1);
                        SharedPreferences ratePrefs =
                                activity.getSharedPreferences(activity.getString(LibStrings.lib_shared_pref_name), 0);

                        ratePrefs.edit()
                                .putInt(activity.getString(LibStrings.pref_key_FirstRateAppCounter), firstRateAppCount)
                                .putInt(activity.getString(LibStrings.pref_key_RetryRateAppCounterClickNo), clickNoRateAppCount)
                                .putInt(activity.getString(LibStrings.pref_key_RetryRateAppCounterClickYes), clickYesRateAppCount)
                                .apply();
                    } else {
                        SharedPreferences prefs =
                                activity.getSharedPreferences(activity.getString(LibStrings.lib_shared_pref_name), 0);
                        prefs.edit()
                                .remove(activity.getString(LibStrings.pref_key_FirstRateAppCounter))
                                .remove(activity.getString(LibStrings.pref_key_RetryRateAppCounterClickNo))
                                .remove(activity.getString(LibStrings.pref_key_RetryRateAppCounterClickYes))
                                .apply();
                    }
                }

                return;
            }

            case 14: {
                ConfigFetcher provider = (ConfigFetcher) this.payload;
                JSONObject result = (JSONObject) response;

                RequestCallback callback = (RequestCallback) provider.delegate;
                Activity activity = callback.activity;
                // Unlike the other branches, this passes the answer on even when it is null.
                IaaManager.handleIaaResponse(activity, callback.listener, result);

                return;
            }

            case 15: {
                ConfigFetcher provider = (ConfigFetcher) this.payload;
                JSONObject result = (JSONObject) response;
                RequestCallback callback = (RequestCallback) provider.delegate;
                callback.getClass();

                if (result != null) {
                    Activity activity = callback.activity;
                    JSONObject iaaJson = result.optJSONObject(activity.getString(LibStrings.iaa_json_name));
                    // The history value is stored before the IAA JSON is handled. A missing
                    // history key stores an empty string.
                    if (iaaJson != null) {
                        SharedPreferences prefs = IaaManager.getPreferences(activity);

                        String iaaHistoryKey = activity.getString(LibStrings.iaa_history_json_name);
                        String historyValue = iaaJson.optString(iaaHistoryKey);
                        prefs.edit().putString(activity.getString(LibStrings.iaa_history_json_name), historyValue).apply();
                        IaaManager.handleIaaResponse(activity, callback.listener, iaaJson);
                    }

                    JSONObject settingIaaJson = result.optJSONObject(activity.getString(LibStrings.setting_iaa_json_name));
                    // With no setting entry, the stored id becomes -1 and the URL and title become
                    // null.
                    if (settingIaaJson == null) {
                        SharedPreferences prefs = IaaManager.getPreferences(activity);

                        String settingIaaIdKey = activity.getString(LibStrings.pref_key_setting_iaa_id);
                        prefs.edit()
                                .putInt(settingIaaIdKey, -1)
                                .putString(activity.getString(LibStrings.pref_key_setting_iaa_url), null)
                                .putString(activity.getString(LibStrings.pref_key_setting_iaa_title), null)
                                .apply();
                    } else {
                        IaaItem settingIaa = DefaultFlag.parseIaa(settingIaaJson, activity);
                        // When parsing gives null, the earlier setting values stay as they are.
                        if (settingIaa != null) {
                            SharedPreferences prefs = IaaManager.getPreferences(activity);
                            int iaaIdKey = LibStrings.iaa_id;
                            int settingIaaId =
                                    settingIaaJson.optInt(activity.getString(iaaIdKey), -1);

                            String iaaTitleKey = activity.getString(LibStrings.iaa_title);
                            String iaaTitle = settingIaaJson.optString(iaaTitleKey);
                            Pair settingIaaPair;
                            // The pair holds the flag stored under pref_key_IsImageIaa (true for a
                            // dialog item) and the web URL, which only InAppWebData supplies. For
                            // example, an InAppWebData item stores false and its URL.
                            if (settingIaa instanceof IaaDialogData) {
                                settingIaaPair = new Pair(Boolean.TRUE, null);
                            } else if (settingIaa instanceof InAppWebData) {
                                settingIaaPair = new Pair(
                                        Boolean.FALSE,
                                        ((InAppWebData) settingIaa).url);
                            } else {
                                // Other item types are not stored as the setting IAA.
                                settingIaaPair = null;
                            }

                            if (settingIaaPair != null) {
                                boolean isImageIaa = (Boolean) settingIaaPair.first;
                                String webViewUrl = (String) settingIaaPair.second;

                                // The item writes its own data first. The id, flag, URL and title
                                // then go through a separate editor that is applied at the end.
                                settingIaa.persist(activity, prefs);

                                SharedPreferences.Editor iaaEditor = IaaManager.getPreferences(activity).edit();
                                iaaEditor.putInt(activity.getString(LibStrings.pref_key_setting_iaa_id), settingIaaId)
                                        .putBoolean(activity.getString(LibStrings.pref_key_IsImageIaa), isImageIaa)
                                        .putString(activity.getString(LibStrings.pref_key_setting_iaa_url), webViewUrl);
                                iaaEditor.putString(activity.getString(LibStrings.pref_key_setting_iaa_title), iaaTitle)
                                        .apply();
                            }
                        }
                    }

                    int checkInstallAppsKey = LibStrings.need_check_install_apps;

                    // The app id list is replaced only when the key is present, so an answer
                    // without it keeps the stored list.
                    if (result.has(activity.getString(checkInstallAppsKey))) {
                        String needCheckInstallApps = result.optString(activity.getString(checkInstallAppsKey));

                        SharedPreferences prefs = IaaManager.getPreferences(activity);

                        String iaaAppIdsKey = activity.getResources().getString(LibStrings.iaa_app_ids);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(iaaAppIdsKey, needCheckInstallApps);
                        editor.apply();
                    }
                }

                return;
            }

            default: {
                ConfigFetcher provider = (ConfigFetcher) this.payload;
                JSONObject result = (JSONObject) response;

                Context context = ((DelegateProvider) provider.delegate).context;

                if (result != null) {
                    // The registered flag is only ever set to true. A false or missing "success"
                    // or a null answer leaves any earlier value in place.
                    if (result.optBoolean("success")) {
                        SharedPreferences prefs = context.getSharedPreferences(context.getString(LibStrings.lib_shared_pref_name), 0);
                        SharedPreferences.Editor editor = prefs.edit();

                        String registeredKey = context.getString(LibStrings.pref_key_IsSuccessRegister);

                        editor.putBoolean(registeredKey, true).apply();
                    }
                }

                return;
            }
        }
    }

    /**
     * Takes the payload first and the type second.
     */
    public SuccessListenerUnreached(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
