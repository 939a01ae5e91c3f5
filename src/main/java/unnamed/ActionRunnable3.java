/*
 * Runs one of many small UI actions, picked by kind each time run() is called: preference writes,
 * a login dialog, trace events, settings or store screens, playback control and login prompts.
 * Each branch uses only the stored context and the static helpers it names, then returns. Every
 * activity launch goes through startActivitySafely, which lets ActivityNotFoundException reach the
 * branches that catch it. Some branches check the context type and do nothing on a mismatch;
 * others cast without checking.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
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

    /**
     * Selects the branch in run(). Kind 0 and any value not listed fall to the default branch,
     * which pauses native ads on a MainPage.
     */
    public final int kind;
    /**
     * Must be a MainPage for kinds 2, 4 and 17 to 21 and for the default branch. Kinds 12 and 14
     * check the type first, and kinds 7, 10, 11 and 13 use Activity features only when the context
     * is an Activity.
     */
    public final Context context;

    public ActionRunnable3(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String appPackageName;
        String packageName;
        switch (this.kind) {
            case 1:
                PreferenceCache.putBoolean(this.context, "shouldshowemailloginsuccessdialog", false);
                return;
            case 2:
                // The dialog is shown only while the MainPage is not finishing. Its width is then
                // set to 70% of the screen width and its height wraps its content, e.g. a
                // 1000-pixel-wide screen gives (int)(1000 * 0.7F) = 700.
                Dialog dialog = DialogUtils.createLoginDialog(this.context, this.context.getResources().getString(R.string.settings_btn_login), "setting");
                if (!((MainPage) this.context).isFinishing()) {
                    dialog.show();
                    dialog.getWindow().setLayout((int) (MixerBoxUtils.getScreenWidth(this.context) * 0.7F), ViewGroup.LayoutParams.WRAP_CONTENT);
                    return;
                }
                return;
            case 3:
                // Writes 5 to the switch-layout hint count; putInt takes the value before the
                // context and the key.
                PreferenceCache.putInt(5, this.context, "showswitchlayouthintcount");
                return;
            // Opens the sponsor page first, then reports a view event. A failure while building or
            // sending the trace is swallowed, but a failure inside openSponsorPage is not caught
            // here.
            case 4:
                ((MainPage) this.context).openSponsorPage(false);
                try {
                    JSONObject traceData = new JSONObject();
                    traceData.put("action", "view");
                    MixerBoxUtils.sendTraceEvent(this.context, "SponsorTabDialog", traceData);
                    return;
                } catch (Exception e) {
                    return;
                }
            // Reports only the cancel event; as in kind 4, errors from the trace are ignored.
            case 5:
                try {
                    JSONObject traceData = new JSONObject();
                    traceData.put("action", "cancel");
                    MixerBoxUtils.sendTraceEvent(this.context, "SponsorTabDialog", traceData);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 6:
                try {
                    // From API 23 (M) on, the overlay-permission screen opens for this package
                    // through a package: URI; older releases get the general settings screen. Any
                    // exception, including a missing settings activity, shows the
                    // cannot-find-settings toast instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        intent.setData(Uri.parse("package:" + this.context.getPackageName()));
                        startActivitySafely(this.context, intent);
                    } else {
                        startActivitySafely(this.context, new Intent("android.settings.SETTINGS"));
                    }
                    return;
                } catch (Exception e) {
                    MixerBoxUtils.showToastMessage(this.context, this.context.getResources().getString(R.string.cannot_find_settings_page), Toast.LENGTH_SHORT);
                    return;
                }
            case 7:
                // Requests media permission only from an Activity context; any other context is
                // ignored.
                if (this.context instanceof Activity) {
                    PermissionUtils.requestMediaPermission((Activity) this.context, "dialog");
                    return;
                }
                return;
            case 8:
                // Kinds 8 and 9 show the same long toast about the missing theme download
                // permission.
                Toast.makeText(this.context, this.context.getResources().getText(R.string.no_download_theme_permission_warning), Toast.LENGTH_LONG).show();
                return;
            case 9:
                Toast.makeText(this.context, this.context.getResources().getText(R.string.no_download_theme_permission_warning), Toast.LENGTH_LONG).show();
                return;
            case 10:
                // Sends the user to the home screen, but only when the context is an Activity.
                if (this.context instanceof Activity) {
                    startActivitySafely(this.context, new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"));
                    return;
                } else {
                    return;
                }
            case 11:
                // The package name falls back to the app's own when SysInfoManager reports an
                // empty one. It is used only by the web fallback below.
                if (SysInfoManager.loadSysInfo().getPackageName().isEmpty()) {
                    packageName = "lanmevia.mb32";
                } else {
                    packageName = SysInfoManager.loadSysInfo().getPackageName();
                }
                try {
                    // A non-empty store URL from SysInfoManager replaces the default market search
                    // URI. If no activity can handle it, startActivitySafely throws
                    // ActivityNotFoundException and the web store page for the package opens
                    // instead.
                    String storeUrl = "market://search?q=pub:Sample Studio";
                    if (!SysInfoManager.loadSysInfo().getStoreUrl().isEmpty()) {
                        storeUrl = SysInfoManager.loadSysInfo().getStoreUrl();
                    }
                    startActivitySafely(this.context, new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
                } catch (ActivityNotFoundException e) {
                    startActivitySafely(this.context, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                // The activity is finished after either launch, so it closes whichever store page
                // was opened.
                if (this.context instanceof Activity) {
                    ((Activity) this.context).finish();
                    return;
                }
                return;
            case 12:
                if (this.context instanceof MainPage) {
                    ((MainPage) this.context).checkInAppAd();
                    return;
                } else {
                    return;
                }
            case 13:
                // Same flow as kind 11 with the URL choice inlined: configured or default store
                // URI first, the web page on ActivityNotFoundException, then finish an Activity
                // context.
                if (SysInfoManager.loadSysInfo().getPackageName().isEmpty()) {
                    appPackageName = "lanmevia.mb32";
                } else {
                    appPackageName = SysInfoManager.loadSysInfo().getPackageName();
                }
                try {
                    startActivitySafely(this.context, new Intent("android.intent.action.VIEW", Uri.parse(SysInfoManager.loadSysInfo().getStoreUrl().isEmpty() ? "market://search?q=pub:Sample Studio" : SysInfoManager.loadSysInfo().getStoreUrl())));
                } catch (ActivityNotFoundException e) {
                    startActivitySafely(this.context, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                if (this.context instanceof Activity) {
                    ((Activity) this.context).finish();
                    return;
                }
                return;
            case 14:
                // With a MainPage this kind resumes playback, and with the music player service it
                // pauses. Any other context is ignored.
                if (this.context instanceof MainPage) {
                    MusicServiceBinder musicServiceBinder = ((MainPage) this.context).playerController;
                    // When playerController is null nothing plays, but the click trace is still
                    // sent.
                    if (musicServiceBinder != null) {
                        musicServiceBinder.service.play();
                    }
                    MixerBoxUtils.sendTraceEvent(this.context, "ClickPlayButtonOfMultitaskingDialog", null);
                    return;
                } else if (this.context instanceof MixerBoxMusicPlayerService) {
                    ((MixerBoxMusicPlayerService) this.context).pause();
                    return;
                } else {
                    return;
                }
            case 15:
                // The lock-screen setting is turned on only when showOverlayHint returns false.
                // When it returns true, nothing is recorded here.
                if (!AppUtils.showOverlayHint(this.context)) {
                    MixerBoxUtils.sendTraceEvent(this.context, "AgreeAddLocksScreenView", null);
                    PreferenceCache.putBoolean(this.context, "turnonlockscreen", true);
                    return;
                }
                return;
            case 16:
                // The opposite of kind 15: it records the refusal and turns the lock-screen flag
                // off unconditionally.
                MixerBoxUtils.sendTraceEvent(this.context, "DisagreeAddLocksScreenView", null);
                PreferenceCache.putBoolean(this.context, "turnonlockscreen", false);
                return;
            case 17:
                ((MainPage) this.context).contentFragment.getClass();
                return;
            // Refreshes the playlist fragment's items, so playlistFragment must already be set on
            // the MainPage.
            case 18:
                ((MainPage) this.context).playlistFragment.refreshItems();
                return;
            case 19:
                // Kinds 19 to 21 stop any current playback before starting the login flow, each
                // passing its own source tag.
                MainPage autoPlaylistMainPage = (MainPage) this.context;
                if (autoPlaylistMainPage.isPlaying()) {
                    autoPlaylistMainPage.stopPlayback();
                }
                AppUtils.startFacebookLogin("createAutoPlaylist", autoPlaylistMainPage);
                return;
            case 20:
                MainPage sharePlaylistsMainPage = (MainPage) this.context;
                if (sharePlaylistsMainPage.isPlaying()) {
                    sharePlaylistsMainPage.stopPlayback();
                }
                AppUtils.startFacebookLogin("sharePlaylists", sharePlaylistsMainPage);
                return;
            case 21:
                MainPage followArtistMainPage = (MainPage) this.context;
                if (followArtistMainPage.isPlaying()) {
                    followArtistMainPage.stopPlayback();
                }
                AppUtils.startFacebookLogin("followArtist", followArtistMainPage);
                return;
            // Kind 0 and every unlisted kind pause native ads on the MainPage.
            default:
                ((MainPage) this.context).pauseNativeAds();
                return;
        }
    }

    /**
     * Logs a fixed debug line, ignores a null intent, and otherwise calls Context.startActivity
     * directly. ActivityNotFoundException is not caught here, which is what lets kinds 6, 11 and
     * 13 fall back.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
