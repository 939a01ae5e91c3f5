package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

    public DeferredAction2(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    // Runs the UI action selected by the action index.
    @Override
    public final void run() {
        int i = this.action;
        // Starts true and is cleared only in case 18, when no cross-app login source is stored.
        boolean z = true;
        Context context = this.context;
        // Indices 0 to 28 each have a fixed action, and any other value falls to the default "try
        // again" toast. Several indices share identical bodies.
        switch (i) {
            case 0:
                MixerBoxUtils.startLoginWithExtras(context, null);
                return;
            case 1:
                Toast.makeText(context, context.getResources().getString(R.string.verification_error_and_relogin_alert_message), 0).show();
                return;
            case 2:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 3:
                try {
                    // The overlay-permission settings screen is opened only from API 23. Older
                    // versions open the general settings screen instead.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Intent data = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").setData(Uri.parse("package:" + context.getPackageName()));
                        // An Activity context gets its result back under request code 1001. Any
                        // other context just starts the screen and gets no result.
                        if (context instanceof Activity) {
                            safeStartActivityForResult((Activity) context, data, 1001);
                            return;
                        }
                        safeStartActivity(context, data);
                        return;
                    }
                    safeStartActivity(context, new Intent("android.settings.SETTINGS"));
                    return;
                } catch (Exception unused) {
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.cannot_find_settings_page), 0);
                    return;
                }
            case 5:
                PreferenceCache.putBoolean(context, "shouldshowplaytvhint", false);
                return;
            // Casts to MainPage and needs bannerAdFragment and its refresh layout to be set.
            case 6:
                ((MainPage) context).bannerAdFragment.swipeRefresh.setRefreshing(true);
                return;
            case 7:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 0);
                return;
            case 8:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.success), 0);
                // The success toast always shows. The settings-fragment check runs only for a
                // MainPage context.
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
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 0);
                return;
            case 10:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 11:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 12:
                MixerBoxUtils.checkRatingDialog(context, PlaylistAction.SAVE_PODCAST_SHOW);
                return;
            case 13:
                // A context that is not a MixerBox skips the launch without any message.
                if (context instanceof MixerBox) {
                    ((MixerBox) context).launchAfterDelay();
                    return;
                }
                return;
            case 14:
                String[] strArr = WindowMusicService.RESOLUTION_LABELS;
                JSONObject jSONObject = new JSONObject();
                // If building or sending the event throws, the exception is swallowed and nothing
                // else happens.
                try {
                    jSONObject.put("action", "cancel");
                    MixerBoxUtils.sendTraceEvent(context, "MBBrowserPromotionalDialog", jSONObject);
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 15:
                ThemeManager.applyTheme(context, "appThemeDefault");
                return;
            case 16:
                AppFlags.reportImportResult(context, false, "CancelDialogAtFirstMsg");
                return;
            case 17:
                MixerBoxUtils.sendTraceEvent(context, "onEndSession", null);
                return;
            case 18:
                JSONObject jSONObject2 = new JSONObject();
                try {
                    // Payload holds the days since first launch, the current time in ms as a
                    // string, and the stored first-launch time (0 when absent).
                    jSONObject2.put("onDay", MixerBoxUtils.getDaysSinceFirstLaunch(context));
                    jSONObject2.put("startTime", Calendar.getInstance().getTimeInMillis() + "");
                    jSONObject2.put("firstLaunchTime", PreferenceCache.getLong(0L, "firstlaunchtime", context));
                    String stringOrDefault = PreferenceCache.getStringOrDefault(context, "LoginFromCrossApp", "");
                    // withCrossAppInfo is true only when LoginFromCrossApp holds a non-empty
                    // string; only then is crossAppInfoSource added.
                    if (TextUtils.isEmpty(stringOrDefault)) {
                        z = false;
                    }
                    jSONObject2.put("withCrossAppInfo", z);
                    if (!TextUtils.isEmpty(stringOrDefault)) {
                        jSONObject2.put("crossAppInfoSource", stringOrDefault);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException part way through still sends the fields that were already added.
                MixerBoxUtils.sendTraceEvent(context, "onStartSession", jSONObject2);
                return;
            case 19:
                String str = Calendar.getInstance().getTimeInMillis() + "";
                // A null context skips recording. Otherwise the timestamp is appended and the
                // whole list is rewritten under pendingsessiontrace.
                if (context != null) {
                    ArrayList pendingSessionTraces = MixerBoxUtils.getPendingSessionTraces(context);
                    pendingSessionTraces.add(str);
                    PreferenceCache.putJsonArray(context, "pendingsessiontrace", new JSONArray(pendingSessionTraces));
                    return;
                }
                return;
            case 20:
                // The sync flag and old user id are cleared before tracing, so they stay cleared
                // even if the trace fails.
                PreferenceCache.putBoolean(context, "shouldsynctonewaccount", false);
                PreferenceCache.putString(context, "oldaccountuseridtosync", "");
                try {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("action", "cancel");
                    jSONObject3.put("doubleConfirmed", true);
                    MixerBoxUtils.sendTraceEvent(context, "CopyUser", jSONObject3);
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 21:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 0);
                return;
            case 22:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 23:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 24:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 25:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 26:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 27:
                // Posts the bus event before showing the delete-success dialog.
                EventBus.getDefault().post(new BusEvent(24));
                DialogUtils.showMessage(context, context.getResources().getString(R.string.music_delete_success));
                return;
            case 28:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            default:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
        }
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void safeStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        // Logs before the null check, so every call is logged even when nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is ignored and never reaches the framework.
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
        // ActivityNotFoundException propagates from here; cases 3 and 4 rely on catching it.
        context.startActivity(intent);
    }
}
