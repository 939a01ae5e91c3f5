/*
 * Each instance holds a Context and an action index, and run() switches on the index to do one
 * short piece of work against that context. The work is one of: showing a toast, opening a
 * settings screen, writing preference values, posting a bus event, or sending a trace event. The
 * context must still be usable when run() executes, because most cases read resources from it or
 * cast it to a host activity. The two static helpers log the call and then start the activity,
 * skipping a null intent. Many indices share the long try-again toast, and index 4 and any
 * unmatched index also fall through to it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Calendar;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Runnable type carries many unrelated deferred actions; the index given at construction picks
 * the single action run() performs. (Index 4, constructed nowhere, is in DeferredAction2Unreached.)
 */
public final class DeferredAction2 implements Runnable {
    public final int action;
    public final Context context;

    public DeferredAction2(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    // Runs the UI action selected by the action index.
    @Override
    public final void run() {
        // Starts true and is cleared in case 18 only when no cross-app login source is stored.
        boolean withCrossAppInfo = true;
        Context context = this.context;
        switch (this.action) {
            case 0:
                // Passes null as the extras.
                MixerBoxUtils.startLoginWithExtras(context, null);
                return;
            case 1:
                // Calls Toast directly with a short duration, while the other toast cases go
                // through the showToastMessage helper.
                Toast.makeText(context, context.getResources().getString(R.string.verification_error_and_relogin_alert_message), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 3:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 (M) and later, opens the overlay-permission screen for this
                        // app, addressed by a package: URI built from the context's package name.
                        Intent data = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).setData(Uri.parse("package:" + context.getPackageName()));
                        // An Activity context uses startActivityForResult with request code 1001
                        // so the outcome can be delivered back; any other context can only start
                        // the screen.
                        if (context instanceof Activity) {
                            safeStartActivityForResult((Activity) context, data, 1001);
                            return;
                        }
                        safeStartActivity(context, data);
                        return;
                    }
                    // Below API 23 there is no overlay-permission screen to open, so the general
                    // settings screen opens instead.
                    safeStartActivity(context, new Intent(Settings.ACTION_SETTINGS));
                    return;
                } catch (Exception unused) {
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.cannot_find_settings_page), Toast.LENGTH_SHORT);
                    return;
                }
            case 5:
                PreferenceCache.putBoolean(context, "shouldshowplaytvhint", false);
                return;
            // Casts to MainPage and needs playlistFragment and its refresh layout to be set.
            case 6:
                ((MainPage) context).playlistFragment.swipeRefresh.setRefreshing(true);
                return;
            case 7:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                return;
            case 8:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.success), Toast.LENGTH_SHORT);
                // The success toast shows for every context; the settings fragment is checked only
                // when the context is MainPage.
                if (context instanceof MainPage) {
                    MainPage mainPage = (MainPage) context;
                    Fragment fragment = mainPage.settingsFragment;
                    if (fragment != null && fragment.isAdded()) {
                        mainPage.settingsFragment.getClass();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                return;
            case 10:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 11:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 12:
                // SAVE_PODCAST_SHOW is passed as the action for the rating dialog check.
                MixerBoxUtils.checkRatingDialog(context, PlaylistAction.SAVE_PODCAST_SHOW);
                return;
            case 13:
                // Only that activity type runs launchAfterDelay; any other context skips the call.
                if (context instanceof MixerBox) {
                    ((MixerBox) context).launchAfterDelay();
                    return;
                }
                return;
            case 14:
                String[] resolutionLabels = WindowMusicService.RESOLUTION_LABELS;
                // Builds a cancel-action trace; if the put or the send throws, the exception is
                // swallowed and nothing else happens.
                JSONObject cancelParam = new JSONObject();
                try {
                    cancelParam.put("action", "cancel");
                    MixerBoxUtils.sendTraceEvent(context, "MBBrowserPromotionalDialog", cancelParam);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 15:
                // Applies the theme stored under the key appThemeDefault.
                ThemeManager.applyTheme(context, "appThemeDefault");
                return;
            case 16:
                // Reports the import result as false, with CancelDialogAtFirstMsg as the reason.
                AppFlags.reportImportResult(context, false, "CancelDialogAtFirstMsg");
                return;
            case 17:
                // Sends the end-of-session trace with no parameters.
                MixerBoxUtils.sendTraceEvent(context, "onEndSession", null);
                return;
            case 18:
                JSONObject sessionParam = new JSONObject();
                // Fields are added one by one. A JSONException on any put skips the remaining
                // puts, but the trace below is still sent with whatever was already added.
                try {
                    sessionParam.put("onDay", MixerBoxUtils.getDaysSinceFirstLaunch(context));
                    // Start time is the current epoch milliseconds, converted to a string.
                    sessionParam.put("startTime", Calendar.getInstance().getTimeInMillis() + "");
                    // A missing first-launch time reads as 0.
                    sessionParam.put("firstLaunchTime", PreferenceCache.getLong(0L, "firstlaunchtime", context));
                    // An empty result means no cross-app source is stored. A stored source keeps
                    // withCrossAppInfo true and also adds crossAppInfoSource, while an empty one
                    // sets the flag false and leaves that key out.
                    String crossAppSource = PreferenceCache.getStringOrDefault(context, "LoginFromCrossApp", "");
                    if (TextUtils.isEmpty(crossAppSource)) {
                        withCrossAppInfo = false;
                    }
                    sessionParam.put("withCrossAppInfo", withCrossAppInfo);
                    if (!TextUtils.isEmpty(crossAppSource)) {
                        sessionParam.put("crossAppInfoSource", crossAppSource);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSONException, so the event may carry only the fields added
                // before the failure.
                MixerBoxUtils.sendTraceEvent(context, "onStartSession", sessionParam);
                return;
            case 19:
                // The timestamp is taken before the null check, as current epoch milliseconds in
                // string form.
                String traceTime = Calendar.getInstance().getTimeInMillis() + "";
                // With a null context nothing is stored.
                if (context != null) {
                    // Appends this start time to the stored pending list, then writes the whole
                    // list back under pendingsessiontrace as a JSON array.
                    ArrayList pendingSessionTraces = MixerBoxUtils.getPendingSessionTraces(context);
                    pendingSessionTraces.add(traceTime);
                    PreferenceCache.putJsonArray(context, "pendingsessiontrace", new JSONArray(pendingSessionTraces));
                    return;
                }
                return;
            case 20:
                // The sync flag and the stored old account id are reset before the trace is built,
                // so they stay cleared even if the trace fails.
                PreferenceCache.putBoolean(context, "shouldsynctonewaccount", false);
                PreferenceCache.putString(context, "oldaccountuseridtosync", "");
                try {
                    JSONObject copyUserParam = new JSONObject();
                    // The CopyUser trace records both the cancel and that it was double-confirmed.
                    copyUserParam.put("action", "cancel");
                    copyUserParam.put("doubleConfirmed", true);
                    MixerBoxUtils.sendTraceEvent(context, "CopyUser", copyUserParam);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 21:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                return;
            case 22:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 23:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 24:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 25:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 26:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 27:
                // Posts event code 24 on the default EventBus before showing the delete-success
                // message.
                EventBus.getDefault().post(new BusEvent(24));
                DialogUtils.showMessage(context, context.getResources().getString(R.string.music_delete_success));
                return;
            case 28:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            // Index 4 and any index without its own case land here.
            default:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
        }
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void safeStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent returns quietly, so no activity starts and no result comes back for the
        // request code.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Exceptions from startActivity reach the caller; case 3 catches them and shows a toast.
        context.startActivity(intent);
    }
}
