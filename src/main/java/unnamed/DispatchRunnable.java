package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.google.android.material.sidesheet.SideSheetBehavior;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries one int and one target. kind decides what type the target is cast to and what runs, so a
 * mismatched pair fails with ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final int code;

    /**
     * The argument order is code, then kind, then target.
     */
    public DispatchRunnable(int i, int i2, Object o) {
        this.kind = i2;
        this.target = o;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object target = this.target;
        switch (kind) {
            case 1:
                RoomListFragment.handleNetworkError((RoomListFragment) target, code);
                return;
            case 6:
                int i = LoginBridge.REQUEST_CODE;
                LoginBridge loginBridge = (LoginBridge) target;
                loginBridge.getClass();
                // Codes not listed here leave the stored session untouched and the bridge goes on.
                switch (code) {
                    default:
                        loginBridge.continueLogin();
                        return;
                    case 9001:
                    case 9200:
                    case 9805:
                        // These codes clear the saved tokens and login flags, then ask the user to
                        // sign in again.
                        PreferenceCache.putString(loginBridge, "useremail", "");
                        PreferenceCache.putString(loginBridge, "mbidtoken", "");
                        PreferenceCache.putString(loginBridge, "facebooktoken", "");
                        PreferenceCache.putBoolean(loginBridge, "isemaillogin", false);
                        PreferenceCache.putBoolean(loginBridge, "islogin", false);
                        PreferenceCache.putBoolean(loginBridge, "servererror", false);
                        Dialog dialogK = DialogUtils.buildDialog(loginBridge, null, loginBridge.getResources().getString(R.string.verification_error_and_relogin_alert_message), loginBridge.getResources().getString(R.string.got_it), new LoginRedirectTask(loginBridge, 4));
                        // The dialog is shown only while the activity is not finishing, because a
                        // dialog cannot be attached to a finishing window.
                        if (!loginBridge.isFinishing()) {
                            dialogK.show();
                        }
                        return;
                    case 9201:
                    case 9202:
                    case 9203:
                    case 9204:
                    case 9206:
                        // These codes clear the tokens and the facebook flag but leave islogin as
                        // it was, then show the logout notice.
                        PreferenceCache.putString(loginBridge, "useremail", "");
                        PreferenceCache.putString(loginBridge, "mbidtoken", "");
                        PreferenceCache.putString(loginBridge, "facebooktoken", "");
                        PreferenceCache.putBoolean(loginBridge, "keyisfacebooklogin", false);
                        Dialog dialogK2 = DialogUtils.buildDialog(loginBridge, null, loginBridge.getResources().getString(R.string.verification_error_and_logout_alert_message), loginBridge.getResources().getString(R.string.dialog_continue), new LoginRedirectTask(loginBridge, 3));
                        if (!loginBridge.isFinishing()) {
                            dialogK2.show();
                        }
                        return;
                }
            case 7:
                int i2 = MainPage.REQUEST_CODE;
                MainPage MainPage = (MainPage) target;
                MainPage.getClass();
                // code is compared with a threshold in seconds and with episodeTimestamp / 1000,
                // so it is read as seconds. It is also stored as createdAt.
                int oInt = code;
                try {
                    SongItem songItemA = MainPage.playerController.getCurrentSong();
                    songItemA.createdAt = oInt;
                    String strI = JsonSerializer.instance.toJson(songItemA);
                    int i3 = songItemA.source;
                    // Only the mp3 and podcast sources get a type label; any other source sends an
                    // empty string.
                    String str = i3 == MusicSource.MUSIC_SOURCE_MP3.ordinal() ? "local" : i3 == MusicSource.MUSIC_SOURCE_PODCAST.ordinal() ? "podcast" : "";
                    int closeAdId = MainPage.pickCloseAdId(songItemA.podcastExtra, true);
                    // While the flag is on, a JSON event describing the closed item goes to
                    // AcpsHelper.
                    if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("type", str);
                            jSONObject.put("info", strI);
                            jSONObject.put("currentTime", System.currentTimeMillis());
                            jSONObject.put("acpsClosePlayerIaa", PreferenceCache.getLong(0L, "KEY_ACPS_CLOSE_PLAYER_IAA", MainPage));
                            jSONObject.put("closePlayerIaaCount", PreferenceCache.getInt(0, MainPage, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"));
                            jSONObject.put("listeningDuration", songItemA.updatedAt);
                            jSONObject.put("likedPlaylist", PlayerReportTask.isPlaylistLiked(MainPage, songItemA));
                            jSONObject.put("isInterstitialReady", AdManager.getInstance(MainPage).canShowInterstitial("closePlayer"));
                            jSONObject.put("iaaId", closeAdId);
                            if (i3 == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                                // The threshold is read lazily; a negative value means it has not
                                // been loaded yet.
                                if (MainPage.podcastIaaThresholdSec < 0) {
                                    MainPage.podcastIaaThresholdSec = PreferenceCache.getInt(0, MainPage, "closepodcastiaathresholdsec");
                                }
                                PreferenceCache.putString(MainPage, "lastpodcastcloseplayerId", songItemA.podcastExtra);
                                // A prompt is allowed once more than a third has been played: 120
                                // s of a 300000 ms episode gives 0.4. The positive check comes
                                // first, so a zero length never divides.
                                jSONObject.put("canShowCommentPrompt", songItemA.episodeTimestamp > 0 && (((double) oInt) * 1.0d) / (((double) (songItemA.episodeTimestamp * 1.0d)) / 1000.0d) > 0.33d);
                                jSONObject.put("lastPromptId", PreferenceCache.getStringOrDefault(MainPage, "lastepisodepromptid", ""));
                                jSONObject.put("lastPromptTime", PreferenceCache.getLong(0L, "lastpodcastprompttime", MainPage));
                            }
                            AcpsHelper.dispatch(jSONObject, "closePlayer", false);
                        } catch (Exception unused) {
                            ErrorReporter errorReporter = ErrorReporter.getInstance();
                            JSONException jSONExceptionCreate = new JSONException("acps-v2 closeLocalPlayer error");
                            errorReporter.report(jSONExceptionCreate);
                        }
                    }
                    if (i3 == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                        double episodeTime = songItemA.episodeTimestamp * 1.0d;
                        boolean z = songItemA.episodeTimestamp > 0 && (((double) oInt) * 1.0d) / (episodeTime / 1000.0d) > 0.33d;
                        if (MainPage.podcastIaaThresholdSec < 0) {
                            MainPage.podcastIaaThresholdSec = PreferenceCache.getInt(0, MainPage, "closepodcastiaathresholdsec");
                        }
                        if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                            // With the flag on, the last podcast is saved only when no close ad id
                            // was picked.
                            if (closeAdId == 0) {
                                MainPage.saveLastPodcastPlayer(songItemA, z);
                            }
                        } else {
                            // With the flag off, a background thread handles it and receives
                            // whether the position reached the threshold.
                            new Thread(new PodcastSubscribeTask(MainPage, songItemA, z, oInt >= MainPage.podcastIaaThresholdSec)).start();
                        }
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 8:
                View view2 = (View) target;
                int i4 = MixerBoxHandler.MODE_MAIN_PAGE;
                view2.setSystemUiVisibility(code);
                return;
            case 9:
                EpisodeItem2 episodeItem2 = (EpisodeItem2) target;
                // Only when code is above 2 is the description cut to two lines and made
                // clickable.
                if (code > 2) {
                    episodeItem2.holder.descriptionText.setTag(Boolean.TRUE);
                    episodeItem2.holder.descriptionText.setMaxLines(2);
                    episodeItem2.holder.descriptionText.setOnClickListener(new MultiActionClickListener(code, 1, episodeItem2));
                    return;
                }
                episodeItem2.getClass();
                return;
            case 10:
                PlaylistCommentsFragment playlistCommentsFragment = ((PlaylistCommentCallback) target).commentsHost;
                if (code == 0) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the hint shows only when code is 0.
                    playlistCommentsFragment.emptyHint.setVisibility(0);
                    return;
                } else {
                    playlistCommentsFragment.emptyHint.setVisibility(8);
                    return;
                }
            case 11:
                IndicatorListFragment md = (IndicatorListFragment) target;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((SwipeRefreshLayout) md.binding.ninth).getLayoutParams();
                // code becomes the top margin in pixels; the other margins are set to 0.
                layoutParams.setMargins(0, code, 0, 0);
                ((SwipeRefreshLayout) md.binding.ninth).setLayoutParams(layoutParams);
                return;
            default:
                // Every other kind stores code under "deposit"; apply writes in the background.
                SharedPreferences.Editor edit = DictionaryLoader.getPreferences((Context) target).edit();
                edit.putInt("deposit", code);
                edit.apply();
                return;
        }
    }
}
