/*
 * Runnable that carries an int code and a target object and, when run, performs one action picked
 * by kind, casting target to the type that action needs. Kind 1 reports a network error to a room
 * list, kind 6 reacts to a login result code, and kind 7 reports and records the closing of the
 * player. Kind 8 sets system UI visibility flags on a view, and kinds 9 to 11 adjust list item and
 * layout views. Any other kind stores code under "deposit" in preferences. The three final fields
 * are the only state.
 */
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

public final class DispatchRunnable implements Runnable {

    public final int kind;

    /**
     * Must be of the type its kind expects; a mismatch fails with ClassCastException when run.
     */
    public final Object target;

    public final int code;

    /**
     * The code comes first in the parameter list, before kind and target, which differs from the
     * field order.
     */
    public DispatchRunnable(int code, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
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
                LoginBridge loginBridge = (LoginBridge) target;
                loginBridge.getClass();
                // Codes not listed here leave the stored session untouched and the bridge goes on.
                switch (code) {
                    default:
                        loginBridge.continueLogin();
                        return;
                    // These three codes clear the stored email, the tokens, and the email-login,
                    // login and server-error flags, then offer a relogin dialog whose button runs
                    // LoginRedirectTask with 4.
                    case 9001:
                    case 9200:
                    case 9805:
                        PreferenceCache.putString(loginBridge, "useremail", "");
                        PreferenceCache.putString(loginBridge, "mbidtoken", "");
                        PreferenceCache.putString(loginBridge, "facebooktoken", "");
                        PreferenceCache.putBoolean(loginBridge, "isemaillogin", false);
                        PreferenceCache.putBoolean(loginBridge, "islogin", false);
                        PreferenceCache.putBoolean(loginBridge, "servererror", false);
                        Dialog reloginDialog = DialogUtils.buildDialog(loginBridge, null, loginBridge.getResources().getString(R.string.verification_error_and_relogin_alert_message), loginBridge.getResources().getString(R.string.got_it), new LoginRedirectTask(loginBridge, 4));
                        // The dialog is shown only while the activity is not finishing; the
                        // preferences have already been cleared either way.
                        if (!loginBridge.isFinishing()) {
                            reloginDialog.show();
                        }
                        return;
                    // These codes clear the email, the tokens and the Facebook-login flag but
                    // leave the login flags as they are, then offer a logout dialog that runs
                    // LoginRedirectTask with 3.
                    case 9201:
                    case 9202:
                    case 9203:
                    case 9204:
                    case 9206:
                        PreferenceCache.putString(loginBridge, "useremail", "");
                        PreferenceCache.putString(loginBridge, "mbidtoken", "");
                        PreferenceCache.putString(loginBridge, "facebooktoken", "");
                        PreferenceCache.putBoolean(loginBridge, "keyisfacebooklogin", false);
                        Dialog logoutDialog = DialogUtils.buildDialog(loginBridge, null, loginBridge.getResources().getString(R.string.verification_error_and_logout_alert_message), loginBridge.getResources().getString(R.string.dialog_continue), new LoginRedirectTask(loginBridge, 3));
                        if (!loginBridge.isFinishing()) {
                            logoutDialog.show();
                        }
                        return;
                }
            case 7:
                MainPage mainPage = (MainPage) target;
                mainPage.getClass();
                try {
                    // Stamps the current song's createdAt with code before serializing it, so the
                    // JSON sent below carries this value.
                    SongItem song = mainPage.playerController.getCurrentSong();
                    song.createdAt = code;
                    String songJson = JsonSerializer.instance.toJson(song);
                    int source = song.source;
                    // Maps the song source to "local" for MP3, "podcast" for podcasts, and an
                    // empty label for anything else.
                    String typeLabel = source == MusicSource.MUSIC_SOURCE_MP3.ordinal() ? "local" : source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal() ? "podcast" : "";
                    int closeAdId = mainPage.pickCloseAdId(song.podcastExtra, true);
                    // The event is built and dispatched only when the acps-v2 switch from system
                    // info is on; any exception while building it is reported as a JSONException,
                    // and the podcast handling below still runs.
                    if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                        try {
                            JSONObject event = new JSONObject();
                            event.put("type", typeLabel);
                            event.put("info", songJson);
                            event.put("currentTime", System.currentTimeMillis());
                            event.put("acpsClosePlayerIaa", PreferenceCache.getLong(0L, "KEY_ACPS_CLOSE_PLAYER_IAA", mainPage));
                            event.put("closePlayerIaaCount", PreferenceCache.getInt(0, mainPage, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"));
                            event.put("listeningDuration", song.updatedAt);
                            event.put("likedPlaylist", PlayerReportTask.isPlaylistLiked(mainPage, song));
                            event.put("isInterstitialReady", AdManager.getInstance(mainPage).canShowInterstitial("closePlayer"));
                            event.put("iaaId", closeAdId);
                            if (source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                                // A negative threshold means it has not been read yet, so it is
                                // loaded from preferences, defaulting to 0; the podcast branch
                                // below repeats this load so it happens whether or not acps-v2 is
                                // on.
                                if (mainPage.podcastIaaThresholdSec < 0) {
                                    mainPage.podcastIaaThresholdSec = PreferenceCache.getInt(0, mainPage, "closepodcastiaathresholdsec");
                                }
                                PreferenceCache.putString(mainPage, "lastpodcastcloseplayerId", song.podcastExtra);
                                // Divides code by the episode length over 1000: with code 40 and
                                // episodeTimestamp 100000 the ratio is 40/100 = 0.4, above 0.33,
                                // so the value is true; a non-positive episodeTimestamp gives
                                // false without dividing.
                                event.put("canShowCommentPrompt", song.episodeTimestamp > 0 && (((double) code) * 1.0d) / (((double) (song.episodeTimestamp * 1.0d)) / 1000.0d) > 0.33d);
                                event.put("lastPromptId", PreferenceCache.getStringOrDefault(mainPage, "lastepisodepromptid", ""));
                                event.put("lastPromptTime", PreferenceCache.getLong(0L, "lastpodcastprompttime", mainPage));
                            }
                            AcpsHelper.dispatch(event, "closePlayer", false);
                        } catch (Exception unused) {
                            ErrorReporter.getInstance().report(new JSONException("acps-v2 closeLocalPlayer error"));
                        }
                    }
                    // Podcast-only follow-up: with acps-v2 on, the last podcast player is saved
                    // only when no close ad id was picked; with it off, a background thread runs
                    // PodcastSubscribeTask with the one-third flag and whether code reached the
                    // threshold.
                    if (source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                        double episodeTime = song.episodeTimestamp * 1.0d;
                        boolean playedOverThird = song.episodeTimestamp > 0 && (((double) code) * 1.0d) / (episodeTime / 1000.0d) > 0.33d;
                        if (mainPage.podcastIaaThresholdSec < 0) {
                            mainPage.podcastIaaThresholdSec = PreferenceCache.getInt(0, mainPage, "closepodcastiaathresholdsec");
                        }
                        if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                            if (closeAdId == 0) {
                                mainPage.saveLastPodcastPlayer(song, playedOverThird);
                            }
                        } else {
                            // For example, code 30 against a threshold of 45 passes false, while
                            // the default threshold of 0 makes any non-negative code pass true.
                            new Thread(new PodcastSubscribeTask(mainPage, song, playedOverThird, code >= mainPage.podcastIaaThresholdSec)).start();
                        }
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 8:
                View view = (View) target;
                // The code is passed straight through as the view's system UI visibility flags.
                view.setSystemUiVisibility(code);
                return;
            case 9:
                EpisodeItem2 episodeItem = (EpisodeItem2) target;
                // Descriptions with a code above 2 are capped at two lines, tagged TRUE and given
                // a click listener that receives code; for a code of 2 or less nothing changes.
                if (code > 2) {
                    episodeItem.holder.descriptionText.setTag(Boolean.TRUE);
                    episodeItem.holder.descriptionText.setMaxLines(2);
                    episodeItem.holder.descriptionText.setOnClickListener(new MultiActionClickListener(code, 1, episodeItem));
                    return;
                }
                episodeItem.getClass();
                return;
            case 10:
                PlaylistCommentsFragment playlistCommentsFragment = ((PlaylistCommentCallback) target).commentsHost;
                // A code of 0 shows the empty hint; any other value hides it.
                if (code == 0) {
                    playlistCommentsFragment.emptyHint.setVisibility(View.VISIBLE);
                    return;
                } else {
                    playlistCommentsFragment.emptyHint.setVisibility(View.GONE);
                    return;
                }
            case 11:
                IndicatorListFragment indicatorListFragment = (IndicatorListFragment) target;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((SwipeRefreshLayout) indicatorListFragment.binding.ninth).getLayoutParams();
                // Only the top margin takes code, in pixels; left, right and bottom are reset to
                // 0.
                layoutParams.setMargins(0, code, 0, 0);
                ((SwipeRefreshLayout) indicatorListFragment.binding.ninth).setLayoutParams(layoutParams);
                return;
            default:
                // Every other kind, including 0 and 2 to 5, lands here, so target must then be a
                // Context.
                SharedPreferences.Editor editor = DictionaryLoader.getPreferences((Context) target).edit();
                editor.putInt("deposit", code);
                // apply writes asynchronously, so the new value is visible in memory at once but
                // may reach disk later.
                editor.apply();
                return;
        }
    }
}
