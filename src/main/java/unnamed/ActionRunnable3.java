package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * One Runnable class serving many UI actions, selected by kind. Several kinds cast context to
 * MainPage and throw ClassCastException for any other context. The library kind 0 stands in
 * ActionRunnable3Internals.
 */
public final class ActionRunnable3 implements Runnable {

    public final int kind;
    public final Context context;

    public ActionRunnable3(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str;
        String str2;
        switch (this.kind) {
            case 1:
                PreferenceCache.putBoolean(this.context, "shouldshowemailloginsuccessdialog", false);
                return;
            case 2:
                Context context2 = this.context;
                Dialog dialog = DialogUtils.createLoginDialog(context2, context2.getResources().getString(R.string.settings_btn_login), "setting");
                // Requires a MainPage context; the dialog is shown only while the activity is not
                // finishing.
                if (!((MainPage) context2).isFinishing()) {
                    dialog.show();
                    // Layout is applied after show(): 70% of screen width with wrap-content
                    // height. For example, a 1080 px screen gives 756 px.
                    dialog.getWindow().setLayout((int) (MixerBoxUtils.getScreenWidth(context2) * 0.7F), -2);
                    return;
                }
                return;
            case 3:
                PreferenceCache.putInt(5, this.context, "showswitchlayouthintcount");
                return;
            case 4:
                ((MainPage) this.context).openSponsorPage(false);
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("action", "view");
                    MixerBoxUtils.sendTraceEvent(this.context, "SponsorTabDialog", jSONObject);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 5:
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("action", "cancel");
                    MixerBoxUtils.sendTraceEvent(this.context, "SponsorTabDialog", jSONObject2);
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 6:
                Context context3 = this.context;
                try {
                    // From API 23 the app's own overlay-permission screen opens; older versions
                    // open general settings instead.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        intent.setData(Uri.parse("package:" + context3.getPackageName()));
                        startActivitySafely(context3, intent);
                    } else {
                        startActivitySafely(context3, new Intent("android.settings.SETTINGS"));
                    }
                    return;
                } catch (Exception e4) {
                    MixerBoxUtils.showToastMessage(context3, context3.getResources().getString(R.string.cannot_find_settings_page), 0);
                    return;
                }
            case 7:
                Context context4 = this.context;
                if (context4 instanceof Activity) {
                    PermissionUtils.requestMediaPermission((Activity) context4, "dialog");
                    return;
                }
                return;
            case 8:
                Context context5 = this.context;
                Toast.makeText(context5, context5.getResources().getText(R.string.no_download_theme_permission_warning), 1).show();
                return;
            case 9:
                Context context6 = this.context;
                Toast.makeText(context6, context6.getResources().getText(R.string.no_download_theme_permission_warning), 1).show();
                return;
            case 10:
                Context context7 = this.context;
                if (context7 instanceof Activity) {
                    // Only an Activity context sends the user to the home screen; any other
                    // context does nothing.
                    startActivitySafely(context7, new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"));
                    return;
                } else {
                    return;
                }
            case 11:
                Context context8 = this.context;
                // An empty stored package name falls back to the built-in one, which is used only
                // for the web store link.
                if (SysInfoManager.loadSysInfo().getPackageName().isEmpty()) {
                    str2 = "lanmevia.mb32";
                } else {
                    str2 = SysInfoManager.loadSysInfo().getPackageName();
                }
                try {
                    String str3 = "market://search?q=pub:Sample Studio";
                    // The market search URL is used unless a store URL is configured. If no app
                    // handles it, the web link is tried, and a failure there is not caught.
                    if (!SysInfoManager.loadSysInfo().getStoreUrl().isEmpty()) {
                        str3 = SysInfoManager.loadSysInfo().getStoreUrl();
                    }
                    startActivitySafely(context8, new Intent("android.intent.action.VIEW", Uri.parse(str3)));
                } catch (ActivityNotFoundException e5) {
                    startActivitySafely(context8, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str2)));
                }
                Context context9 = this.context;
                // Only an Activity context finishes, after either link has been attempted.
                if (context9 instanceof Activity) {
                    ((Activity) context9).finish();
                    return;
                }
                return;
            case 12:
                Context context10 = this.context;
                if (context10 instanceof MainPage) {
                    ((MainPage) context10).checkInAppAd();
                    return;
                } else {
                    return;
                }
            case 13:
                Context context11 = this.context;
                if (SysInfoManager.loadSysInfo().getPackageName().isEmpty()) {
                    str = "lanmevia.mb32";
                } else {
                    str = SysInfoManager.loadSysInfo().getPackageName();
                }
                try {
                    // Same link flow as kind 11, including the uncaught failure of the web link.
                    startActivitySafely(context11, new Intent("android.intent.action.VIEW", Uri.parse(SysInfoManager.loadSysInfo().getStoreUrl().isEmpty() ? "market://search?q=pub:Sample Studio" : SysInfoManager.loadSysInfo().getStoreUrl())));
                } catch (ActivityNotFoundException e7) {
                    startActivitySafely(context11, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
                }
                Context context12 = this.context;
                if (context12 instanceof Activity) {
                    ((Activity) context12).finish();
                    return;
                }
                return;
            case 14:
                Context context13 = this.context;
                if (context13 instanceof MainPage) {
                    MusicServiceBinder musicServiceBinder = ((MainPage) context13).playerController;
                    // With no player controller, only the trace event is sent.
                    if (musicServiceBinder != null) {
                        musicServiceBinder.service.play();
                    }
                    MixerBoxUtils.sendTraceEvent(context13, "ClickPlayButtonOfMultitaskingDialog", null);
                    return;
                } else if (context13 instanceof MixerBoxMusicPlayerService) {
                    ((MixerBoxMusicPlayerService) context13).pause();
                    return;
                } else {
                    return;
                }
            case 15:
                Context context14 = this.context;
                // The lock screen is turned on only when showOverlayHint returns false.
                if (!AppUtils.showOverlayHint(context14)) {
                    MixerBoxUtils.sendTraceEvent(context14, "AgreeAddLocksScreenView", null);
                    PreferenceCache.putBoolean(context14, "turnonlockscreen", true);
                    return;
                }
                return;
            case 16:
                Context context15 = this.context;
                MixerBoxUtils.sendTraceEvent(context15, "DisagreeAddLocksScreenView", null);
                PreferenceCache.putBoolean(context15, "turnonlockscreen", false);
                return;
            case 17:
                ((MainPage) this.context).contentFragment.getClass();
                return;
            case 18:
                ((MainPage) this.context).bannerAdFragment.refreshItems();
                return;
            case 19:
                MainPage mainPage2 = (MainPage) this.context;
                // Playback stops before the Facebook login starts; kinds 20 and 21 do the same
                // with their own source tag.
                if (mainPage2.isPlaying()) {
                    mainPage2.stopPlayback();
                }
                AppUtils.startFacebookLogin("createAutoPlaylist", mainPage2);
                return;
            case 20:
                MainPage mainPage3 = (MainPage) this.context;
                if (mainPage3.isPlaying()) {
                    mainPage3.stopPlayback();
                }
                AppUtils.startFacebookLogin("sharePlaylists", mainPage3);
                return;
            case 21:
                MainPage mainPage4 = (MainPage) this.context;
                if (mainPage4.isPlaying()) {
                    mainPage4.stopPlayback();
                }
                AppUtils.startFacebookLogin("followArtist", mainPage4);
                return;
            // Any kind outside 0 to 21 pauses native ads.
            default:
                ((MainPage) this.context).pauseNativeAds();
                return;
        }
    }

    /**
     * Logs before the null check, so the log line appears even when nothing starts. Any exception
     * from startActivity reaches the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
