/*
 * Dispatches Android Message objects for one of three owners, the main page, the launch screen or
 * the music player service, choosing the branch from a mode that the constructor fixes. Each owner
 * is held through a weak reference, and each branch checks that the referent is still alive before
 * acting, so messages that arrive after the owner is gone do nothing. Main-page messages drive UI
 * work such as network status, the player header, dialogs, ads, playlists and navigation.
 * Player-service messages change playback state, relay many codes unchanged through
 * service.sendMessage, and in several cases start MainPage with a playerAction extra when no page
 * is started and overlays are enabled. Player codes are compared by PlayerMessage ordinal, so what
 * each number means follows the enum's declaration order.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.common.util.CollectionUtils;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one owner in one mode. Both fields are final, so the constructor that was
 * chosen decides for the handler's whole life which branch of handleMessage every message takes.
 */
public final class MixerBoxHandler extends Handler {
    public static final int MODE_MAIN_PAGE = 0;

    /**
     * Held weakly so that a queued message, such as the five-minute check that mode 0 posts to
     * itself, does not keep a finished page or a stopped service reachable. handleMessage casts
     * the referent to the type its mode expects and skips all work once it has been cleared.
     */
    public final WeakReference owner;
    // 0: main page, 1: main page player events, 2: app launch, anything else: player service
    public final int mode;

    /**
     * Service constructor. No case of handleMessage matches mode 3, so every message for this
     * owner falls to the default branch and reaches handlePlayerMessage.
     */
    public MixerBoxHandler(MixerBoxMusicPlayerService service) {
        this.mode = 3;
        this.owner = new WeakReference<>(service);
    }

    /**
     * Launch-screen constructor. Mode 2 acts only on what == 1, which starts one of the login
     * paths.
     */
    public MixerBoxHandler(MixerBox mixerBox) {
        this.mode = 2;
        this.owner = new WeakReference<>(mixerBox);
    }

    /**
     * The variant should be 0 or 1, the two cases that cast the owner to MainPage; any other value
     * routes messages into branches written for the other owner types.
     */
    public MixerBoxHandler(int handlerVariant, MainPage activity) {
        this.mode = handlerVariant;
        this.owner = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        // The referent is read once per message and is null once the owner has been garbage
        // collected.
        Object ownerRef = this.owner.get();
        switch (this.mode) {
            // Mode 0 uses plain what values rather than PlayerMessage ordinals: 3 hides the ad
            // banner and 4 is an auto-finish check that can post itself again.
            case 0: {
                MainPage mainPage = (MainPage) ownerRef;
                super.handleMessage(msg);
                if (mainPage != null) {
                    switch (msg.what) {
                        case 3:
                            mainPage.hideAdBanner(true);
                            break;
                        case 4:
                            // The check runs only when the sysinfo flag enables auto-finish and a
                            // player controller exists; if either is missing, nothing is posted
                            // again and the repeating check stops.
                            if (SysInfoManager.loadSysInfo().getAutoFinishActivity() && mainPage.playerController != null) {
                                // Once the service has requested the screen stay awake, the page
                                // finishes only when it is in the background and the background
                                // flag is also set, and no further check is queued on this path.
                                if (mainPage.playerController.service.screenWakeRequested) {
                                    if (!mainPage.pageState.isForeground) {
                                        if (SysInfoManager.loadSysInfo().getShouldAutoFinishInBackground()) {
                                            mainPage.finish();
                                        }
                                    }
                                } else {
                                    // Otherwise the check re-arms itself. Removing pending what 4
                                    // messages first keeps at most one queued, and 300000 ms is
                                    // five minutes, so the test repeats every five minutes until a
                                    // wake request appears.
                                    this.removeMessages(4);
                                    this.sendEmptyMessageDelayed(4, 300000L);
                                }
                            }
                    }
                }
                break;
            }
            // Mode 1 compares what against PlayerMessage ordinals in an if-else chain, because
            // ordinal() is not a compile-time constant and cannot label a switch case. A code that
            // matches no branch is ignored.
            case 1: {
                MainPage mainPage = (MainPage) ownerRef;
                if (mainPage != null) {
                    if (msg.what == PlayerMessage.MSG_PLAYER_INTERNET_STATUS_CHANGE.ordinal()) {
                        // The payload is a Boolean and is unboxed directly, so the sender must
                        // never pass a null obj here.
                        boolean isConnected = (boolean) msg.obj;
                        if (isConnected) {
                            mainPage.dismissPopInfo();
                            // Each stored session start time becomes its own consumePendingSession
                            // trace, sent together with the day count and the first launch time.
                            ArrayList<String> pendingSessionTraces = (ArrayList<String>) MixerBoxUtils.getPendingSessionTraces(mainPage);

                            for (String startTime : pendingSessionTraces) {
                                JSONObject param = new JSONObject();

                                // A JSONException is ignored, so the trace still goes out with
                                // whichever fields were put before the failure.
                                try {
                                    param.put("onDay", MixerBoxUtils.getDaysSinceFirstLaunch(mainPage));
                                    param.put("startTime", startTime);
                                    param.put("firstLaunchTime", PreferenceCache.getLong(0L, "firstlaunchtime", mainPage));
                                } catch (JSONException e) {
                                }

                                MixerBoxUtils.sendTraceEvent(mainPage, "consumePendingSession", param);
                            }

                            // The stored list is reset to an empty JSON array only after every
                            // entry has been sent, which clears the sessions just reported.
                            PreferenceCache.putString(mainPage, "pendingsessiontrace", "[]");
                        } else {
                            mainPage.showNoNetworkError();
                        }
                    } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_RESUME_PLAY.ordinal()) {
                        mainPage.showContinuePlay();
                    } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal()) {
                        // A null playlist id means no specific playlist: the offline MP3 pager
                        // reloads if that page is showing, otherwise bus event 5 is posted and ad
                        // visibility refreshed. A non-null id refreshes the list only when the
                        // visible SongFragment shows that same playlist.
                        String playlistId = (String) msg.obj;
                        if (playlistId == null && mainPage.pageState.getCurrentFragment() instanceof Mp3PlaylistsFragment) {
                            OfflineMusicPagerAdapter adapter = ((Mp3PlaylistsFragment) mainPage.pageState.getCurrentFragment()).pagerAdapter;
                            if (adapter != null) {
                                adapter.startLoading();
                            }
                        } else if (playlistId == null) {
                            MainPage.postBusEvent(new BusEvent(5));
                            mainPage.updateAdVisibility();
                        } else if (mainPage.pageState.getCurrentFragment() instanceof SongFragment && ((SongFragment) mainPage.pageState.getCurrentFragment()).playlist.id.equals(playlistId)) {
                            ((SongFragment) mainPage.pageState.getCurrentFragment()).refreshListAdapter();
                        }
                    } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_FOR_YOU_PAGE.ordinal()) {
                        MainPage.resetPlayerState(mainPage);
                    } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_PLAYABILITY.ordinal()) {
                        // The payload is a two-element array of song id and Boolean, the shape
                        // handlePlayerMessage builds when a song fails to play or starts playing.
                        Object[] params = (Object[]) msg.obj;
                        String songId = (String) params[0];
                        boolean isPlayable = (boolean) params[1];

                        // Every entry with a matching ytId is updated, so duplicates of one song
                        // in the list all change together.
                        for (SongItem song : (ArrayList<SongItem>) mainPage.pageState.songList) {
                            if (song.ytId.equals(songId)) {
                                song.isPlayable = isPlayable;
                            }
                        }

                        Fragment currentFragment = mainPage.pageState.getCurrentFragment();
                        if (currentFragment instanceof SongFragment) {
                            ((SongFragment) currentFragment).setSongPlayable(songId, isPlayable);
                        }
                    } else if (msg.what == PlayerMessage.MSG_PLAYER_BIND_CONTROLLER_VIEW.ordinal()) {
                        // Binds only when the header's control view has no player yet, so the
                        // first non-null player sent is kept and later ones are ignored.
                        ExoPlayer player = (ExoPlayer) msg.obj;
                        if (player != null && mainPage.headerView != null && mainPage.headerView.playerControlView.getPlayer() == null) {
                            mainPage.headerView.playerControlView.setPlayer(player);
                        }
                    } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal()) {
                        if (mainPage.headerView != null) {
                            String songName = (String) msg.obj;
                            if (DraritraManager2.getInstance().joined) {
                                // The header is hidden while the user is in a club room.
                                mainPage.headerView.rootView.setVisibility(View.GONE);
                            } else {
                                mainPage.headerView.rootView.setVisibility(View.VISIBLE);
                            }

                            mainPage.headerView.titleTextView.setText(songName);
                            // If the control view is still unbound and the local player is the
                            // active one, the local service is asked to send
                            // MSG_PLAYER_BIND_CONTROLLER_VIEW with its player, the code the branch
                            // above binds.
                            if (mainPage.headerView.playerControlView.getPlayer() == null) {
                                MixerBoxMusicPlayerService headerService = mainPage.headerView.binder.service;
                                if (headerService.getActivePlayer() == headerService.localPlayerController && headerService.localPlayerController != null) {
                                    LocalMusicService localService = headerService.localPlayerController.service;
                                    if (localService.player != null) {
                                        localService.sendMessage(PlayerMessage.MSG_PLAYER_BIND_CONTROLLER_VIEW.ordinal(), localService.player);
                                    }
                                }
                            }

                            // The adjust button's tag must hold a Boolean. A false tag shows the
                            // controls with the viewer_up icon; a true tag hides them with
                            // viewer_down.
                            boolean isExpanded = (boolean) mainPage.headerView.adjustButton.getTag();
                            if (!isExpanded) {
                                ImageLoader2.loadImage(mainPage.headerView.context, R.drawable.viewer_up, mainPage.headerView.adjustButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                                mainPage.headerView.playerControlView.show();
                            } else {
                                ImageLoader2.loadImage(mainPage.headerView.context, R.drawable.viewer_down, mainPage.headerView.adjustButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                                mainPage.headerView.playerControlView.hide();
                            }

                            mainPage.headerView.refreshControls();
                        }
                    } else if (msg.what != PlayerMessage.MSG_PLAYER_UPDATE_FAST_BROWSE_STATE.ordinal()) {
                        if (msg.what == PlayerMessage.MSG_PLAYER_CHECK_ACHIEVEMENT.ordinal()) {
                            AlertHelper.checkAchievement((String) msg.obj, mainPage);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CHECK_PC_MISSION.ordinal()) {
                            PcMissionType missionType = (PcMissionType) msg.obj;
                            PointsClubRewards.claimMissionReward(missionType);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CLOSE_LOCAL_PLAYER.ordinal()) {
                            // The payload is an Integer position, and it is handed to the
                            // background DispatchRunnable with code 7 whether or not a header view
                            // exists.
                            int position = (Integer) msg.obj;
                            if (mainPage.headerView != null) {
                                mainPage.headerView.rootView.setVisibility(View.GONE);
                                MainPage headerPage = (MainPage) mainPage.headerView.context;
                                headerPage.overlayView.post(new MainPageTask2(0, headerPage));
                                mainPage.headerView.hidePromote();
                            }

                            ThreadPools.execute(new DispatchRunnable(position, 7, mainPage));
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CLOSE_APP.ordinal()) {
                            mainPage.finish();
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_STATE_CHANGED.ordinal()) {
                            mainPage.updateAdVisibility();
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_ON_USER_CLOSE_PLAYER.ordinal()) {
                            // When sent from the window-stop branch of handlePlayerMessage,
                            // createdAt holds the stop position in seconds, or -1, and the song
                            // itself may be null.
                            SongItem song = (SongItem) msg.obj;
                            // Nothing below runs while the page is in the background, including
                            // the performClosePlayer trace and the alarm prompt.
                            if (mainPage.pageState.isForeground) {
                                // With the acpsv2 flag on, a report task with code 1 replaces all
                                // of the ad logic below, while the trace and alarm prompt further
                                // down still run.
                                if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                                    ThreadPools.execute(new PlayerReportTask(mainPage, song, 1));
                                } else {
                                    // An interstitial is considered only for a song closed before
                                    // 30 seconds of play, and a createdAt of -1 also qualifies. A
                                    // ready interstitial is preferred; the fullscreen native ad is
                                    // the fallback when the sysinfo flag allows it and one is
                                    // ready.
                                    if (song != null && song.createdAt < 30L && !mainPage.isAdShowing && AdManager.getInstance(mainPage).canShowInterstitial("placement_close")) {
                                        if (AdManager.getInstance(mainPage).isInterstitialReady()) {
                                            AdManager.getInstance(mainPage).showInterstitialIfReady("placement_close");
                                        } else if (SysInfoManager.loadSysInfo().getAd().getInterstitial().getShowFullscreenNative() && mainPage.isNativeAdReady()) {
                                            DialogUtils.showNativeAdDialog(mainPage, mainPage.getResources().getString(R.string.returning_to_app));
                                        }
                                    }

                                    try {
                                        // The sponsor ad path applies only to the zh-tw locale.
                                        // Any exception inside it is reported, and the flow then
                                        // continues to the trace below.
                                        if (PreferenceCache.getStringOrDefault(mainPage, "locale", "").equalsIgnoreCase("zh-tw")) {
                                            // The close counter rises on every close in this
                                            // locale, even when a later check stops the ad.
                                            mainPage.closePlayerCount++;
                                            if (song == null || song.createdAt < 0L) {
                                                // This return leaves handleMessage entirely, so a
                                                // null song or a negative createdAt also skips the
                                                // performClosePlayer trace and the alarm prompt.
                                                return;
                                            }

                                            JSONArray adsIdList = PreferenceCache.getJsonArray(mainPage, "closemusicsponsoriaaids");
                                            // The ad needs at least two stored ids, and the
                                            // impressions count must still be below its stored
                                            // limit.
                                            if (adsIdList != null && adsIdList.length() > 1) {
                                                int impressionsCount = PreferenceCache.getInt(0, mainPage, "closemusicsponsoriaaimpressions");
                                                if (impressionsCount < PreferenceCache.getInt(0, mainPage, "closemusicsponsoriaaimpressionlimit")) {
                                                    long lastShowTime = PreferenceCache.getLong(0L, "closemusicsponsoriaalastshowtime", mainPage);
                                                    long currentMillis = Calendar.getInstance().getTimeInMillis();
                                                    // The stored time interval is in minutes; for
                                                    // example, 10 becomes 600000 ms, and the ad waits
                                                    // until strictly more than that has passed since the
                                                    // last show.
                                                    long intervalMs = PreferenceCache.getInt(0, mainPage, "closemusicsponsoriaatimeinterval") * 60L * 1000L;
                                                    // Frequency rule: an interval of 1 allows every
                                                    // close; otherwise a close qualifies only when
                                                    // closePlayerCount % showInterval == 1, so with 3
                                                    // that is closes 1, 4, 7 and so on.
                                                    int showInterval = PreferenceCache.getInt(1, mainPage, "closemusicsponsoriaainterval");
                                                    if (currentMillis - lastShowTime > intervalMs) {
                                                        boolean isAllowTiming = false;
                                                        if (showInterval == 1 || mainPage.closePlayerCount % showInterval == 1) {
                                                            // A negative value marks a threshold not yet read;
                                                            // the stored value is then loaded once and cached on
                                                            // the page for later closes.
                                                            if (mainPage.closeIaaThresholdSec < 0) {
                                                                mainPage.closeIaaThresholdSec = PreferenceCache.getInt(0, mainPage, "closemusiciaathresholdsec");
                                                            }

                                                            // The cached threshold is in seconds, like
                                                            // createdAt, and is compared with it directly. If the threshold is
                                                            // 0, any non-negative createdAt passes.
                                                            if (song.createdAt >= mainPage.closeIaaThresholdSec) {
                                                                isAllowTiming = true;
                                                            }
                                                        }

                                                        // Like the earlier return, this one also skips the
                                                        // close trace and the alarm prompt.
                                                        if (!isAllowTiming) {
                                                            return;
                                                        }

                                                        // One ad id is picked at random from the stored
                                                        // list, then the show time and the incremented
                                                        // impressions count are saved, so the time and count
                                                        // limits above apply to the next close.
                                                        int adId = adsIdList.getInt(new Random().nextInt(adsIdList.length()));
                                                        mainPage.loadPageInfo(adId, "close_yt");
                                                        PreferenceCache.putLong(currentMillis, "closemusicsponsoriaalastshowtime", mainPage);
                                                        PreferenceCache.putInt(impressionsCount + 1, mainPage, "closemusicsponsoriaaimpressions");
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        ErrorReporter.getInstance().report(e);
                                    }
                                }

                                // Sent for every foreground close that no return in the sponsor
                                // path cut short.
                                MixerBoxUtils.sendTraceEvent(mainPage, "performClosePlayer", null);
                                if (PreferenceCache.getBoolean(mainPage, "canshowalarmpromotion", true)) {
                                    long currentTime = System.currentTimeMillis();
                                    long lastShowTime = PreferenceCache.getLong(0L, "lastshowalarmpromotion", mainPage);
                                    int alarmShowHour = SysInfoManager.loadSysInfo().getShowAlarmClockPromotionHour();
                                    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                                    // 21600000 ms is six hours between prompts, and an hour value
                                    // of 24 turns the prompt off. Otherwise the prompt shows from
                                    // alarmShowHour until midnight and also from 0 to 2 a.m. For
                                    // example, hour 22 allows 22, 23, 0, 1 and 2.
                                    if (currentTime - lastShowTime >= 21600000L && alarmShowHour != 24 && (currentHour >= alarmShowHour || currentHour <= 2)) {
                                        // The yes and later answers get listener codes 1 and 2,
                                        // and the never-again choice has its own listener; all
                                        // three carry the configured hour.
                                        String title = mainPage.getResources().getString(R.string.alarm_clock_promotion_text);
                                        String yesText = mainPage.getResources().getString(R.string.go_to_page);
                                        String noText = mainPage.getResources().getString(R.string.later);
                                        AlarmPromptListener yesListener = new AlarmPromptListener(mainPage, alarmShowHour, 1);
                                        AlarmPromptListener noListener = new AlarmPromptListener(mainPage, alarmShowHour, 2);
                                        String neverShowText = mainPage.getResources().getString(R.string.dialog_ask_login_dont_ask_again);
                                        DataBuffer neverShowListener = new DataBuffer(mainPage, alarmShowHour);
                                        DialogUtils.createConfirmDialog(mainPage, null, title, yesText, noText, yesListener, noListener, neverShowText, false, true, neverShowListener).show();

                                        try {
                                            JSONObject param = new JSONObject();
                                            // The trace source includes the hour, so hour 22 gives
                                            // GOODNIGHT_PROMPT_22. A failure while building it is
                                            // ignored and does not stop the prompt.
                                            param.put("source", "GOODNIGHT_PROMPT_" + alarmShowHour);
                                            MixerBoxUtils.sendTraceEvent(mainPage, "ShowClockPromotionPrompt", param);
                                        } catch (Exception e) {
                                        }

                                        // The show time is saved after the dialog is shown, which
                                        // starts the next six-hour wait.
                                        PreferenceCache.putLong(currentTime, "lastshowalarmpromotion", mainPage);
                                    }
                                }
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_BLACK_STATUS_BAR.ordinal()) {
                            // Both status bar changes run on the UI thread as MainPageTask codes
                            // 26 and 27.
                            mainPage.runOnUiThread(new MainPageTask(26, mainPage));
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_RESTORE_STATUS_BAR.ordinal()) {
                            mainPage.runOnUiThread(new MainPageTask(27, mainPage));
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal()) {
                            ArrayList songs = (ArrayList) msg.obj;
                            MixerBoxUtils.sendTraceEvent(mainPage, "MakeCurrentQueuePlaylist", null);
                            mainPage.creatingQueuePlaylist = true;
                            DialogFactory.showCreatePlaylistDialog(mainPage, songs, null, false, null);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal()) {
                            PlaylistItem playlist = (PlaylistItem) msg.obj;
                            mainPage.openPlaylist(playlist, true);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_ADD_SONG.ordinal()) {
                            SongItem song = (SongItem) msg.obj;
                            // Both song-menu branches open the same menu and differ only in
                            // PlaySource: PLAYER_PLAYING here, PLAYER_QUEUE for
                            // MSG_PLAYER_ADD_SPECIFIC_SONG_ACTIVITY.
                            mainPage.showSongMenu(song, PlaySource.PLAYER_PLAYING);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_ADD_SPECIFIC_SONG_ACTIVITY.ordinal()) {
                            SongItem song = (SongItem) msg.obj;
                            mainPage.showSongMenu(song, PlaySource.PLAYER_QUEUE);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_ADD_SONGS.ordinal()) {
                            ArrayList songs = (ArrayList) msg.obj;
                            // A null list is ignored. The dialog is built even when the page is
                            // finishing, but it is shown only while the page is not finishing.
                            if (songs != null) {
                                AddToPlaylistDialog dialog = new AddToPlaylistDialog(mainPage, songs, PlaySource.ADD_SONGS_BASED_ON_LISTENING);
                                if (!mainPage.isFinishing()) {
                                    dialog.showDialogAgain();
                                }
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_SHARE_SONG.ordinal()) {
                            ArrayList list = (ArrayList) msg.obj;
                            // Expects exactly a song followed by a playlist, the two-element list
                            // that handlePlayerMessage builds for MSG_PLAYER_SHARE_SONG; a list of
                            // any other size is ignored.
                            if (list != null && list.size() == 2) {
                                SongItem song = (SongItem) list.get(0);
                                PlaylistItem playlist = (PlaylistItem) list.get(1);
                                mainPage.sharePlaylistSong(playlist, song);
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_SHOW_PROGRESS_DIALOG.ordinal()) {
                            // The progress dialog is built once and reused on the page. It has a
                            // transparent background and a spinner style. It cannot be cancelled
                            // by back or an outside touch, only by its negative button.
                            if (mainPage.progressDialog == null) {
                                ProgressDialog dialog = new ProgressDialog(mainPage, R.style.ProgessDialog);
                                dialog.setMessage(mainPage.getString(R.string.radio_loading));
                                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.getWindow().setType(AppUtils.getOverlayWindowTypeFallback());
                                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mainPage.getString(R.string.dialog_cancel), new DialogClickListener(mainPage, 0));
                                dialog.setCancelable(false);
                                mainPage.progressDialog = dialog;
                            }

                            mainPage.progressDialog.show();
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_HIDE_PROGRESS_DIALOG.ordinal()) {
                            // Dismisses only a dialog that exists and is showing, so a hide that
                            // arrives before any show does nothing.
                            if (mainPage.progressDialog != null && mainPage.progressDialog.isShowing()) {
                                mainPage.progressDialog.dismiss();
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_DESTROY_DIALOG.ordinal()) {
                            if (!mainPage.isFinishing()) {
                                Preconditions2.dismissDialogs();
                            }
                        } else if (msg.what == PlayerMessage.MSG_WINDOW_PLAYER_INITIALIZED_DONE.ordinal()) {
                            // A pending playlist open, held in myPlaylists and currentPlaylist,
                            // waits until the window player is ready. Id "1" auto-plays, as does
                            // the default playlist while hasDefaultPlaylist is set, and any
                            // playlist when autoPlayOnOpen is on; otherwise pendingAutoPlay
                            // decides.
                            if (mainPage.myPlaylists != null) {
                                if (mainPage.currentPlaylist != null && mainPage.currentPlaylist.id.equals("1")) {
                                    mainPage.openPlaylistItem(mainPage.currentPlaylist, 0, mainPage.myPlaylists, true, ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC, false);
                                } else if (mainPage.currentPlaylist != null && mainPage.currentPlaylist.id.equals(mainPage.getResources().getString(R.string.default_playlist)) && mainPage.hasDefaultPlaylist) {
                                    // The flag is cleared first, so the default playlist takes
                                    // this auto-play branch only once.
                                    mainPage.hasDefaultPlaylist = false;
                                    mainPage.openPlaylistItem(mainPage.currentPlaylist, 0, mainPage.myPlaylists, true, ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC, false);
                                } else if (mainPage.autoPlayOnOpen) {
                                    mainPage.openPlaylistItem(mainPage.currentPlaylist, 0, mainPage.myPlaylists, true, ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC, false);
                                } else {
                                    mainPage.openPlaylistItem(mainPage.currentPlaylist, 0, mainPage.myPlaylists, mainPage.pendingAutoPlay, ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC, false);
                                }

                                // Both fields are cleared so each stored request opens once; a
                                // later init message that finds myPlaylists null does nothing.
                                mainPage.myPlaylists = null;
                                mainPage.currentPlaylist = null;
                            }
                        } else if (msg.what == PlayerMessage.MSG_ACTIVITY_SIMULATE_HOME_PRESSED.ordinal()) {
                            // An ACTION_MAIN intent with CATEGORY_HOME brings up the home screen
                            // and leaves this page running in the background.
                            Intent intent = (new Intent(Intent.ACTION_MAIN)).addCategory(Intent.CATEGORY_HOME);
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainPage, intent);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_DJ.ordinal()) {
                            mainPage.openArtistPage((JSONObject) msg.obj);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_PLAYLIST.ordinal()) {
                            JSONObject json = (JSONObject) msg.obj;
                            PlaylistItem playlist = new PlaylistItem(json);
                            // The page kind starts from the id: ids beginning with "RD" count as
                            // mixes, the rest as general. Ownership then overrides it: an allowed
                            // playlist becomes MY_PLAYLIST, else a favorite becomes
                            // MY_SUBSCRIPTION. So "RDxyz" saved as a favorite opens as
                            // MY_SUBSCRIPTION.
                            BrowsingPage browsingPage = playlist.id.startsWith("RD") ? BrowsingPage.BROWSING_PAGE_SONG_MIX : BrowsingPage.BROWSING_PAGE_SONG_GENERAL;
                            if (mainPage.pageState.isAllowedPlaylist(playlist.id)) {
                                browsingPage = BrowsingPage.BROWSING_PAGE_MY_PLAYLIST;
                            } else if (mainPage.containsFavorite(playlist.id)) {
                                browsingPage = BrowsingPage.BROWSING_PAGE_MY_SUBSCRIPTION;
                            }

                            // The fragment receives the playlist parsed from the JSON before its
                            // first page of songs loads.
                            SongFragment songFragment = mainPage.openSongFragment(playlist.id, false, browsingPage, false);
                            songFragment.playlist = playlist;
                            songFragment.loadSongsPage(playlist.id, -1, -1, false);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_LIKE_SONG.ordinal()) {
                            // In this mode the payload is a SongItem, while the player-service
                            // branch for the same code reads a Boolean.
                            mainPage.likeSong((SongItem) msg.obj, false);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_LIKE_SPECIFIC_SONG.ordinal()) {
                            mainPage.likeSong((SongItem) msg.obj, false);
                        } else if (msg.what == PlayerMessage.MSG_SHOW_PLAYLIST_BADGE.ordinal()) {
                            mainPage.pendingAddSuccessCard = true;
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_IMPORT_YOUTUBE.ordinal()) {
                            AppFlags.startImport(mainPage, false, false);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_ADD_TO_YOUTUBE.ordinal()) {
                            AppFlags.startImport(mainPage, false, true);
                            mainPage.currentSong = (SongItem) msg.obj;
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_UNLIKE_SONG.ordinal()) {
                            MixerBoxUtils.unlikeSong(mainPage, (SongItem) msg.obj, false);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT_PLAYLIST.ordinal()) {
                            // Picks the playlist that follows currentPlaylistId in the user's
                            // chosen playlist sort order and plays it.
                            String currentPlaylistId = (String) msg.obj;
                            ArrayList<PlaylistItem> playlistItems = mainPage.itemList;
                            // The sort runs on new PlaylistItem objects built from the page list,
                            // so mainPage.itemList keeps its own order.
                            ArrayList<PlaylistItem> sortedPlaylistItems = new ArrayList<>();
                            Iterator copyIterator = playlistItems.iterator();

                            while (copyIterator.hasNext()) {
                                PlaylistItem playlistItem = (PlaylistItem) copyIterator.next();
                                sortedPlaylistItems.add(new PlaylistItem(playlistItem.id, playlistItem.name, playlistItem.itemCount, playlistItem.isAlbum, playlistItem.commentCount, playlistItem.cover));
                            }

                            SortMode sortMode = BinaryUtils.getSortMode(mainPage, MediaKind.PLAYLIST);
                            Collections.sort(sortedPlaylistItems, new SortComparator(sortMode, 3));
                            if (CollectionUtils.isEmpty(sortedPlaylistItems)) {
                                return;
                            }

                            // If the current id is not found, currentIndex falls back to 0, so the
                            // second playlist plays next; a one-item list plays that same item
                            // again.
                            Iterator playlistIterator = sortedPlaylistItems.iterator();
                            int currentIndex;

                            while (true) {
                                if (!playlistIterator.hasNext()) {
                                    currentIndex = 0;
                                    break;
                                }

                                PlaylistItem playlistItem = (PlaylistItem) playlistIterator.next();
                                if (playlistItem.id.equals(currentPlaylistId)) {
                                    currentIndex = sortedPlaylistItems.indexOf(playlistItem);
                                    break;
                                }
                            }

                            // The modulo wraps from the last playlist to the first: with four
                            // playlists and the current one at index 3, nextIndex is 0.
                            int nextIndex = (currentIndex + 1) % sortedPlaylistItems.size();
                            PlaylistItem nextPlaylist = sortedPlaylistItems.get(nextIndex);
                            MixerBoxUtils.playSongFromPlaylist(mainPage, nextPlaylist.id, null, true, null);
                            if (mainPage.pageState.fragmentStack == null) {
                                return;
                            }

                            // Every SongFragment in the back stack that shows the old playlist is
                            // pointed at the new one and reloads, so going back to it shows the
                            // playlist now playing.
                            ArrayList<SongFragment> songFragments = new ArrayList<>();
                            Iterator fragmentIterator = mainPage.pageState.fragmentStack.iterator();

                            while (fragmentIterator.hasNext()) {
                                Fragment fragment = (Fragment) fragmentIterator.next();
                                if (fragment instanceof SongFragment) {
                                    songFragments.add((SongFragment) fragment);
                                }
                            }

                            fragmentIterator = songFragments.iterator();

                            while (fragmentIterator.hasNext()) {
                                SongFragment songFragment = (SongFragment) fragmentIterator.next();
                                if (songFragment.playlist.id.equals(currentPlaylistId)) {
                                    songFragment.playlist = nextPlaylist;
                                    songFragment.loadPlaylistData();
                                }
                            }
                        } else if (msg.what == PlayerMessage.MSG_LOCAL_PLAYER_LOADING.ordinal()) {
                            if (mainPage.headerView != null) {
                                boolean loading = (boolean) msg.obj;
                                if (loading) {
                                    // The payload is a Boolean: true shows the loading text in the
                                    // header, false removes it from the layout.
                                    mainPage.headerView.loadingTextView.setVisibility(View.VISIBLE);
                                } else {
                                    mainPage.headerView.loadingTextView.setVisibility(View.GONE);
                                }
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_ONBOARDING_DISMISSED.ordinal()) {
                            // new Handler() binds to the looper of the thread running this method,
                            // and MainPageTask code 28 runs 4000 ms, four seconds, after the
                            // onboarding is dismissed.
                            new Handler().postDelayed(new MainPageTask(28, mainPage), 4000L);
                        } else if (msg.what == PlayerMessage.MSG_CHANGE_ORIENTATION.ordinal()) {
                            // The Integer payload goes straight to setRequestedOrientation, so it
                            // must be one of the activity screen orientation constants.
                            mainPage.setRequestedOrientation((Integer) msg.obj);
                        } else if (msg.what == PlayerMessage.MSG_UPDATE_MYPAGE.ordinal()) {
                            mainPage.resumeSongFragment();
                            mainPage.handleBackAction();
                        } else if (msg.what == PlayerMessage.MSG_UPDATE_RECENTLY_PLAYED_EPISODE.ordinal()) {
                            MainPage.postBusEvent(new BusEvent(11));
                        } else if (msg.what == PlayerMessage.MSG_SHOW_NATIVE_FULL_AD.ordinal()) {
                            DialogUtils.showNativeAdDialog(mainPage, null);
                        } else if (msg.what == PlayerMessage.MSG_SHOW_FOLLOW_PODCAST_HINT.ordinal()) {
                            try {
                                JSONObject jsonObject = (JSONObject) msg.obj;
                                // A missing promptTime reads as an empty string. "1/3" and
                                // "lastSec" use the regular dialog, shown only if it was built and
                                // the page is still alive; any other value uses the fallback
                                // dialog. Any exception in this block is swallowed.
                                String promptTime = jsonObject.optString("promptTime", "");
                                if (promptTime.equals("1/3")) {
                                    Dialog dialog = DialogUtils.buildFollowPodcastDialog(jsonObject, mainPage);
                                    if (dialog != null && !mainPage.isDestroyed()) {
                                        dialog.show();
                                    }
                                } else if (promptTime.equals("lastSec")) {
                                    Dialog dialog = DialogUtils.buildFollowPodcastDialog(jsonObject, mainPage);
                                    if (dialog != null && !mainPage.isDestroyed()) {
                                        dialog.show();
                                    }
                                } else {
                                    Dialog dialog = DialogUtils.buildFollowPodcastFallbackDialog(jsonObject, mainPage);
                                    if (!mainPage.isDestroyed()) {
                                        dialog.show();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } else if (msg.what == PlayerMessage.MSG_SHOW_EPISODE_IAA.ordinal()) {
                            // The message itself goes with code 20 to a runnable on the shared
                            // thread pool.
                            ThreadPools.execute(new io.sentry.TargetArgumentRunnable(20, mainPage, msg));
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_SHOW.ordinal()) {
                            ArrayList promoteImages = (ArrayList) msg.obj;
                            if (mainPage.headerView != null) {
                                mainPage.headerView.showPromote(promoteImages);
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_PRELOAD.ordinal()) {
                            if (mainPage.headerView != null) {
                                String imageUrl = (String) msg.obj;
                                // The "window" service name is Context.WINDOW_SERVICE. The preload
                                // size follows the screen: the full display width by half of it,
                                // so a 1080 px wide screen loads the image at 1080 by 540.
                                DisplayMetrics dm = new DisplayMetrics();
                                ((WindowManager) mainPage.headerView.context.getSystemService("window")).getDefaultDisplay().getMetrics(dm);
                                int width = dm.widthPixels;
                                ImageLoader2.loadImageSized(mainPage.headerView.context, imageUrl, mainPage.headerView.promoteImageView, ImageType.IMAGE_TYPE_OTHERS.ordinal(), width, width / 2, null);
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_RESET.ordinal()) {
                            if (mainPage.headerView != null) {
                                mainPage.headerView.hidePromote();
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CR_INSIDE_ROOM.ordinal()) {
                            // The payload is the action to run after confirming; the listener with
                            // code 1 receives it, and the dialog shows only while the page is not
                            // finishing.
                            Runnable runnable = (Runnable) msg.obj;
                            ConfirmListener positiveBtnListener = new ConfirmListener(mainPage, runnable, 1);
                            Dialog dialog = DialogUtils.createConfirmDialog(mainPage, "", mainPage.getResources().getString(R.string.leave_cr_room_before_play_content), mainPage.getResources().getString(R.string.leave_cr_room_before_play_positive_btn), mainPage.getResources().getString(R.string.dialog_cancel), positiveBtnListener, null);
                            if (!mainPage.isFinishing()) {
                                dialog.show();
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_OVERLAY_PERMISSION.ordinal()) {
                            Intent overlayPermissionIntent;
                            // ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23; there the
                            // intent targets this package's own setting and starts for a result
                            // under request code 1001. Older releases open the general settings
                            // screen instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                overlayPermissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                overlayPermissionIntent.setData(Uri.parse("package:" + mainPage.getPackageName()));
                                safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(mainPage, overlayPermissionIntent, 1001);
                            } else {
                                overlayPermissionIntent = new Intent(Settings.ACTION_SETTINGS);
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainPage, overlayPermissionIntent);
                            }
                        } else if (msg.what != PlayerMessage.MSG_PLAYER_REQUEST_PLAY_SPECIFIC.ordinal()) {
                            if (msg.what == PlayerMessage.MSG_PLAYER_HEARTBEAT.ordinal() || msg.what == PlayerMessage.MSG_LOCAL_PLAYER_HEARTBEAT.ordinal()) {
                                SongItem song = (SongItem) msg.obj;
                                // A heartbeat starts a report task with code 0 only when acpsv2 is
                                // on and the page is in the foreground.
                                if (SysInfoManager.loadSysInfo().getAcpsv2Enable() && mainPage.pageState.isForeground) {
                                    ThreadPools.execute(new PlayerReportTask(mainPage, song, 0));
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Mode 2 acts only on what == 1 and only while the owner is alive, choosing one of
            // three login start paths from the static MixerBox state.
            case 2:
                super.handleMessage(msg);
                if (msg.what == 1 && ownerRef != null) {
                    Context context = (Context) ownerRef;
                    // A negative openTimeCount selects the path that first counts the artists of
                    // local music files.
                    if (MixerBox.openTimeCount < 0) {
                        Cursor cursor = null;

                        try {
                            // The sort clause orders by title with LIMIT 200 appended, and the
                            // selection keeps only rows whose is_music column is non-zero.
                            String[] columns = new String[]{"artist", "title"};
                            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    columns, "is_music != 0", null, "title LIMIT 200");
                            int count = cursor.getCount();
                            if (count > 0) {
                                cursor.moveToFirst();

                                for (int index = 0; index < count; ++index) {
                                    String artist = cursor.getString(0);
                                    cursor.getString(1);
                                    if (artist != null && artist.length() > 0) {
                                        // Artists are keyed in lowercase with Locale.ENGLISH, so
                                        // case variants merge: "Adele" and "ADELE" give one entry
                                        // with count 2. Null or empty artist names are skipped.
                                        String lowerKey = artist.toLowerCase(Locale.ENGLISH);
                                        if (MixerBox.sessionMap.containsKey(lowerKey)) {
                                            MixerBox.sessionMap.put(lowerKey, (Integer) MixerBox.sessionMap.get(lowerKey) + 1);
                                        } else {
                                            MixerBox.sessionMap.put(lowerKey, 1);
                                        }
                                    }

                                    cursor.moveToNext();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }

                        }

                        // The bundle is created on demand so the artist map can be attached as the
                        // fav_artists extra before the login activity starts.
                        if (MixerBox.launchExtras == null) {
                            MixerBox.launchExtras = new Bundle();
                        }

                        MixerBox.launchExtras.putSerializable("fav_artists", MixerBox.sessionMap);
                        MixerBoxUtils.startLoginActivity(context, false, MixerBox.launchExtras);
                    } else if (MixerBox.loggedIn) {
                        if (MixerBox.launchExtras == null) {
                            MixerBox.launchExtras = new Bundle();
                        }

                        // The current access token string, or an empty string when there is none,
                        // is saved before the login flow with extras starts.
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        PreferenceCache.putString(context, "facebooktoken", accessToken != null ? accessToken.getToken() : "");
                        MixerBoxUtils.startLoginWithExtras(context, MixerBox.launchExtras);
                    } else {
                        // This path passes launchExtras as it stands, which may still be null
                        // because neither branch above created it.
                        MixerBoxUtils.startLoginActivity(context, false, MixerBox.launchExtras);
                    }
                }
                break;
            // Any mode other than 0, 1 or 2, such as the 3 set by the service constructor, goes to
            // the player-service logic.
            default:
                this.handlePlayerMessage(msg);
                break;
        }

    }

    /**
     * Handles messages for the player service. Some codes act on the service directly, others are
     * relayed through service.sendMessage with the same code, and several start MainPage with a
     * playerAction extra when startedPageCount is not above 0 and overlays are enabled. Codes that
     * no branch matches are dropped.
     */
    private void handlePlayerMessage(Message msg) {
        MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) this.owner.get();
        if (service != null) {
            if (msg.what == PlayerMessage.MSG_PLAYER_PLAY_ERROR.ordinal()) {
                String ytId = (String) msg.obj;
                // For the local player the error payload is replaced by the id of the song at
                // currentIndex, and the radio source also shows a toast.
                if (service.getActivePlayer() == service.localPlayerController) {
                    if (service.musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                        MixerBoxUtils.showToastMessage(service, service.getString(R.string.radio_cannot_play), Toast.LENGTH_SHORT);
                    }

                    ytId = ((SongItem) service.songList.get(service.currentIndex)).ytId;
                }

                // The counter is reset to 0 only when a state change reports play-when-ready code
                // 1. Once it exceeds the list size the player closes, so with 3 songs the fourth
                // failure closes it; the song is still marked unplayable afterwards.
                ++service.playbackErrorCount;
                if (service.playbackErrorCount > service.songList.size()) {
                    service.closePlayer();
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.playlist_been_deleted), Toast.LENGTH_LONG);
                }

                // Every song with the failing ytId is marked unplayable, the local library is
                // updated, and the array of ytId and FALSE is sent, the shape the mode 1
                // playability branch reads.
                Iterator songIterator = service.songList.iterator();

                while (songIterator.hasNext()) {
                    SongItem song = (SongItem) songIterator.next();
                    if (song.ytId.equals(ytId)) {
                        song.isPlayable = false;
                    }
                }

                service.updateLocalLibrarySong(ytId, false);
                Object[] playabilityUpdate = new Object[]{ytId, Boolean.FALSE};
                service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_PLAYABILITY.ordinal(), playabilityUpdate);
            } else if (msg.what == PlayerMessage.MSG_PLAYER_PLAY_STATE_CHANGED.ordinal()) {
                // The payload is an int[2] of play state and play-when-ready code. State 1 with
                // code 0 or 2 shows the widget as paused; code 1 sets resumePending and shows it
                // as playing; other pairs leave the widget as it is.
                int[] playbackState = (int[]) msg.obj;
                int playState = playbackState[0];
                int playWhenReady = playbackState[1];
                if (playState == 1 && (playWhenReady == 0 || playWhenReady == 2)) {
                    service.updateWidgetPlayState(false);
                } else if (playWhenReady == 1) {
                    service.resumePending = true;
                    service.updateWidgetPlayState(true);
                }

                SongItem currentSong = service.getCurrentSong();
                // On code 1 in playlist mode a song is reported playable once: pendingPlaylistId
                // keeps the last id reported, so repeated state changes for the same song send
                // nothing more.
                if (playWhenReady == 1 && currentSong != null && (!service.pendingPlaylistId.equals(currentSong.ytId) && service.isPlaylistMode)) {
                    service.updateLocalLibrarySong(currentSong.ytId, true);
                    Object[] playabilityUpdate = new Object[]{currentSong.ytId, Boolean.TRUE};
                    service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_PLAYABILITY.ordinal(), playabilityUpdate);
                    service.pendingPlaylistId = currentSong.ytId;
                }

                // Codes 1 and 2 refresh the song fragment with the current playlist id, or null,
                // and update a showing mini player, which displays the playing state only for code
                // 1.
                if (playWhenReady == 2 || playWhenReady == 1) {
                    service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.currentPlaylist != null ? service.currentPlaylist.id : null);
                    if (currentSong != null && service.miniPlayer != null && service.miniPlayer.isShowing) {
                        service.miniPlayer.showStatus(currentSong.getNameOrEmpty(), playWhenReady == 1);
                    }
                }

                if (playWhenReady == 1) {
                    service.playbackErrorCount = 0;
                }

                // The notification is refreshed on every state change, whatever the two codes are.
                service.updateNotification();
            } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PAUSE.ordinal()) {
                service.stopPlayback();
            } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal()) {
                // The payload is a Boolean. Once failures reach the list size, the next song is
                // not tried and only a toast appears.
                boolean isAutoAdvance = (boolean) msg.obj;
                if (service.playbackErrorCount >= service.songList.size()) {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.playlist_been_deleted), Toast.LENGTH_LONG);
                } else {
                    // While offline with the window player active, advancing is refused and the
                    // player is paused. The no-network hint dialog and the minimize happen only
                    // the first time, since the stored flag is turned off right after.
                    if (!ApiClient.isNetworkAvailable(service) && service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
                        boolean shouldShowHint = PreferenceCache.getBoolean(service, "shownonetworkrepeathint", true);
                        if (shouldShowHint) {
                            Preconditions2.showDialog(service, DialogType.DIALOG_NO_NETWORK_REPEAT_HINT, 32, null);
                            Preconditions2.markDialogShown(service, false, 32);
                            PreferenceCache.putBoolean(service, "shownonetworkrepeathint", false);
                            service.windowPlayerController.minimize();
                        }

                        if (service.getActivePlayer() != null) {
                            service.getActivePlayer().pause();
                        }

                        return;
                    }

                    service.playNext(isAutoAdvance);
                }
            } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal()) {
                boolean isAutoAdvance = (boolean) msg.obj;
                service.playPrevious(isAutoAdvance);
            } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_SHUFFLE.ordinal()) {
                // The new shuffle flag is pushed to the active player together with the current
                // single-track loop flag.
                service.shuffleEnabled = !service.shuffleEnabled;
                if (service.getActivePlayer() != null) {
                    service.getActivePlayer().setShuffleRepeat(service.shuffleEnabled, service.singleTrackLoop);
                }
            } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_REPEAT.ordinal()) {
                // The toast follows the new value: true gives repeat_song; false gives
                // repeat_playlists_hint when the repeat-playlists preference is on in playlist
                // mode, otherwise repeat_playlist.
                service.singleTrackLoop = !service.singleTrackLoop;
                boolean repeatPlaylists = PreferenceCache.getBoolean(service, "turnonrepeatplaylists", false);
                if (repeatPlaylists && service.isPlaylistMode) {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(!service.singleTrackLoop ? R.string.repeat_playlists_hint : R.string.repeat_song), Toast.LENGTH_LONG);
                } else {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(!service.singleTrackLoop ? R.string.repeat_playlist : R.string.repeat_song), Toast.LENGTH_LONG);
                }
            } else {
                SongItem currentSong;
                if (msg.what == PlayerMessage.MSG_PLAYER_ADD_SONG.ordinal()) {
                    currentSong = service.getCurrentSong();
                    if (currentSong != null) {
                        // A true islogin preference opens the add-to-playlist dialog straight from
                        // the service. Otherwise the song is relayed when a page is started or
                        // overlays are disabled; failing both, the window player minimizes and
                        // MainPage starts with playerAction 1 and the song.
                        boolean isLoggedIn = PreferenceCache.getBoolean(service, "islogin", true);
                        if (isLoggedIn) {
                            new AddToPlaylistDialog(service, currentSong, PlaySource.PLAYER_PLAYING, false).showDialogAgain();
                        } else if (service.startedPageCount > 0 || AppUtils.isOverlayDisabled(service)) {
                            service.sendMessage(PlayerMessage.MSG_PLAYER_ADD_SONG.ordinal(), currentSong);
                        } else {
                            service.windowPlayerController.minimize();
                            MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
                            Intent intent = new Intent();
                            intent.setClass(service, MainPage.class);
                            // Android requires FLAG_ACTIVITY_NEW_TASK when an
                            // activity is started from a Service context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle extras = new Bundle();
                            extras.putInt("playerAction", 1);
                            extras.putParcelable("song", currentSong);
                            intent.putExtras(extras);
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                        }
                    }
                } else if (msg.what == PlayerMessage.MSG_PLAYER_ADD_SPECIFIC_SONG.ordinal()) {
                    int position = (Integer) msg.obj;
                    // Positions that are negative or past the end of the queue show a try-again
                    // toast and stop here.
                    if (position < 0 || position >= service.songList.size()) {
                        MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                        return;
                    }

                    currentSong = (SongItem) service.songList.get(position);
                    if (currentSong == null) {
                        return;
                    }

                    if (PreferenceCache.getBoolean(service, "islogin", true)) {
                        new AddToPlaylistDialog(service, currentSong, PlaySource.PLAYER_QUEUE, false).showDialogAgain();
                        return;
                    }

                    // Unlike MSG_PLAYER_ADD_SONG, the window player minimizes on both remaining
                    // paths: starting MainPage with playerAction 1, or relaying
                    // MSG_PLAYER_ADD_SPECIFIC_SONG_ACTIVITY, which the mode 1 chain turns into a
                    // song menu.
                    service.windowPlayerController.minimize();
                    if (service.startedPageCount <= 0 && !AppUtils.isOverlayDisabled(service)) {
                        MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
                        Intent intent = new Intent();
                        intent.setClass(service, MainPage.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle extras = new Bundle();
                        extras.putInt("playerAction", 1);
                        extras.putParcelable("song", currentSong);
                        intent.putExtras(extras);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                        return;
                    }

                    service.sendMessage(PlayerMessage.MSG_PLAYER_ADD_SPECIFIC_SONG_ACTIVITY.ordinal(), currentSong);
                } else if (msg.what == PlayerMessage.MSG_PLAYER_SHARE_SONG.ordinal()) {
                    currentSong = service.getCurrentSong();
                    if (currentSong != null) {
                        // With no started page and overlays enabled, MainPage starts with
                        // playerAction 2, the song and the playlist; otherwise the same pair is
                        // relayed as a two-element list, song first, to match the mode 1 share
                        // branch.
                        if (service.startedPageCount <= 0 && !AppUtils.isOverlayDisabled(service)) {
                            MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
                            Intent intent = new Intent();
                            intent.setClass(service, MainPage.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle extras = new Bundle();
                            extras.putInt("playerAction", 2);
                            extras.putParcelable("song", currentSong);
                            extras.putParcelable("playlist", service.currentPlaylist);
                            intent.putExtras(extras);
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                        } else {
                            ArrayList list = new ArrayList();
                            list.add(currentSong);
                            list.add(service.currentPlaylist);
                            service.sendMessage(PlayerMessage.MSG_PLAYER_SHARE_SONG.ordinal(), list);
                        }
                    }
                } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_PLAYING_INDEX.ordinal()) {
                    // The Integer payload becomes the current index as given, without a range
                    // check.
                    service.currentIndex = (Integer) msg.obj;
                } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_PLAY_SPECIFIC.ordinal()) {
                    // A valid index becomes current and plays with the user trigger; an invalid
                    // one only shows a toast. The message is relayed in both cases, and the mode 1
                    // chain ignores this code.
                    int requestedIndex = (Integer) msg.obj;
                    if (requestedIndex < 0 || requestedIndex >= service.songList.size()) {
                        MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                    } else {
                        service.currentIndex = requestedIndex;
                        service.playWithTrigger(0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
                    }

                    service.sendMessage(msg.what, msg.obj);
                } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal()) {
                    // The song fragment update reads currentPlaylist before closePlayer runs.
                    service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.currentPlaylist == null ? null : service.currentPlaylist.id);
                    service.closePlayer();
                } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_STOP_WINDOW_SERVICE.ordinal()) {
                    service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.currentPlaylist == null ? null : service.currentPlaylist.id);
                    // Only when the window player is the active one does stopping also reset the
                    // idle timer and build a resume snapshot; otherwise the window player is
                    // simply stopped.
                    if (service.getActivePlayer() == service.windowPlayerController) {
                        service.windowPlayerController.stop();
                        service.resetIdleTimer(false);
                        currentSong = null;
                        // The snapshot needs a valid currentIndex and a playlist, else the song
                        // stays null. createdAt holds the stop position in whole seconds, so 95400
                        // ms gives 95, or -1 when the window player is no longer active.
                        if (service.songList != null && service.currentIndex >= 0 && service.currentIndex < service.songList.size() && service.currentPlaylist != null) {
                            currentSong = (SongItem) service.songList.get(service.currentIndex);
                            if (service.getActivePlayer() != null && service.getActivePlayer() == service.windowPlayerController) {
                                currentSong.createdAt = service.playbackPositionMs / 1000L;
                            } else {
                                currentSong.createdAt = -1L;
                            }

                            if (service.currentPlaylist != null) {
                                currentSong.setShareUrl(service.currentPlaylist.id);
                            }
                        }

                        // Three messages follow in order: resume play, a song fragment update with
                        // a null id, and the user-close event carrying the snapshot, possibly
                        // null, which the mode 1 close branch tests against 30 seconds and 0.
                        service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_RESUME_PLAY.ordinal(), null);
                        service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
                        service.sendMessage(PlayerMessage.MSG_PLAYER_ON_USER_CLOSE_PLAYER.ordinal(), currentSong);
                        service.updateNotification();
                    } else {
                        service.windowPlayerController.stop();
                    }
                } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal()) {
                    boolean isPlaying = service.isPlaying();
                    currentSong = service.getCurrentSong();
                    if (currentSong != null) {
                        // Only the MP3 and radio sources update the header title and the mini
                        // player status; other sources are left alone.
                        if (service.musicSource == MusicSource.MUSIC_SOURCE_MP3.ordinal() || service.musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                            service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), service.getCurrentSong().getNameOrEmpty());
                            service.miniPlayer.showStatus(currentSong.getNameOrEmpty(), isPlaying);
                        }
                    }
                } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal()) {
                    service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.currentPlaylist == null ? null : service.currentPlaylist.id);
                } else if (msg.what == PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal()) {
                    String url = (String) msg.obj;
                    // With the mini player showing, the URL appears in its confirm area under a
                    // redirect prompt; the update task is removed before being posted again, so
                    // only one 3000 ms timer is pending. Otherwise MainPage starts with
                    // playerAction 3 and a url extra.
                    if (service.miniPlayer != null && service.miniPlayer.isShowing) {
                        service.miniPlayer.statusText = url;
                        service.miniPlayer.confirmArea.setVisibility(View.VISIBLE);
                        service.miniPlayer.confirmArea.removeCallbacks(service.miniPlayer.updateTask);
                        service.miniPlayer.confirmArea.postDelayed(service.miniPlayer.updateTask, 3000L);
                        service.miniPlayer.confirmText.setText(service.miniPlayer.context.getString(R.string.dialog_redirect) + "\n" + url);
                    } else {
                        MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
                        Intent intent = new Intent();
                        intent.setClass(service, MainPage.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle extras = new Bundle();
                        extras.putInt("playerAction", 3);
                        extras.putString("url", url);
                        intent.putExtras(extras);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                    }
                } else if (msg.what == PlayerMessage.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal()) {
                    // The loading toast shows on both paths. The current playlist is relayed when
                    // a page is started or overlays are disabled; otherwise MainPage starts with
                    // playerAction 4 and the playlist.
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
                    if (service.startedPageCount > 0 || AppUtils.isOverlayDisabled(service)) {
                        service.sendMessage(PlayerMessage.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal(), service.currentPlaylist);
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setClass(service, MainPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle extras = LayoutUtils.createIntBundle("playerAction", 4);
                    extras.putParcelable("playlist", service.currentPlaylist);
                    intent.putExtras(extras);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                } else if (msg.what == PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal()) {
                    // toArray fills the presized array with the queue; only the intent path uses
                    // the array, while the relay path sends songList itself.
                    Parcelable[] songArray = new Parcelable[service.songList.size()];
                    songArray = (Parcelable[]) service.songList.toArray(songArray);
                    if (service.startedPageCount > 0 || AppUtils.isOverlayDisabled(service)) {
                        service.sendMessage(PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal(), service.songList);
                        return;
                    }

                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
                    Intent intent = new Intent();
                    intent.setClass(service, MainPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle extras = LayoutUtils.createIntBundle("playerAction", 5);
                    extras.putParcelableArray("songs", songArray);
                    intent.putExtras(extras);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_PLAY.ordinal()) {
                    service.playWithTrigger(0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
                } else if (msg.what == PlayerMessage.MSG_PLAYER_RESUME_VOLUME.ordinal()) {
                    service.restoreVolume();
                } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_CUE.ordinal()) {
                    service.reloadCurrentSong();
                } else if (msg.what == PlayerMessage.MSG_PLAYER_SEND_LISTENING.ordinal()) {
                    // Reports one listen of the current song; nothing is sent when there is no
                    // current song.
                    currentSong = service.getCurrentSong();
                    if (currentSong != null) {
                        PlaylistItem playlist = service.currentPlaylist;
                        boolean isForeground = service.startedPageCount > 0;
                        boolean isYoutubePlayer = service.getActivePlayer() == service.windowPlayerController;
                        PlayRequestState tracker = service.requestState;
                        String ytId = currentSong.ytId;
                        // count plays per YouTube id
                        if (isYoutubePlayer && ytId != null) {
                            // The position field of SongItemPosition serves as the counter: a
                            // first listen stores 1 and each later one the previous value plus 1,
                            // so a third listen stores 3. Only listens on the window player are
                            // counted.
                            HashMap playCounts = (HashMap) tracker.songCounts;
                            SongItemPosition playCount = playCounts.containsKey(ytId)
                                    ? new SongItemPosition(currentSong, ((SongItemPosition) playCounts.get(ytId)).position + 1)
                                    : new SongItemPosition(currentSong, 1);
                            playCounts.put(ytId, playCount);
                        }

                        String musicId = currentSong.songId;
                        // Without a playlist the id is reported as "0" and the owner id is empty,
                        // which leaves ownerId out of the trace below.
                        String playlistId = playlist == null ? "0" : playlist.id;
                        String ownerId = playlist == null ? "" : playlist.ownerId;
                        ListeningEntry entry = tracker.listeningEntry;
                        String source;
                        // Each listening entry maps to a fixed source label, and any entry not
                        // listed reports "Others".
                        switch (entry) {
                            case LISTENING_ENTRY_MY_PLAYLIST:
                                source = "MyPlaylist";
                                break;
                            case LISTENING_ENTRY_MY_SUBSCRIPTION:
                                source = "MySubscriptions";
                                break;
                            case LISTENING_ENTRY_HISTORY:
                                source = "History";
                                break;
                            case LISTENING_ENTRY_MP3:
                                source = "MP3";
                                break;
                            case LISTENING_ENTRY_ARTIST_RADIO:
                                source = "ArtistRadio";
                                break;
                            case LISTENING_ENTRY_ARTIST_ALBUM:
                                source = "ArtistAlbum";
                                break;
                            case LISTENING_ENTRY_ARTIST_PLAYLIST:
                                source = "ArtistPlaylist";
                                break;
                            case LISTENING_ENTRY_ARTIST_MUSIC:
                                source = "ArtistMusic";
                                break;
                            case LISTENING_ENTRY_SEARCH_MUSIC:
                                source = "SearchMusic";
                                break;
                            case LISTENING_ENTRY_SEARCH_ALBUM:
                                source = "SearchAlbum";
                                break;
                            case LISTENING_ENTRY_SEARCH_PLAYLIST:
                                source = "SearchPlaylist";
                                break;
                            case LISTENING_ENTRY_SEARCH_MIX:
                                source = "SearchMix";
                                break;
                            case LISTENING_ENTRY_FOR_YOU_MUSIC:
                                source = "ForYouMusic";
                                break;
                            case LISTENING_ENTRY_FOR_YOU_PLAYLIST:
                                source = "ForYouPlaylist";
                                break;
                            case LISTENING_ENTRY_GENRE_RADIO:
                                source = "GenreRadio";
                                break;
                            case LISTENING_ENTRY_GENRE_PLAYLIST:
                                source = "GenrePlaylist";
                                break;
                            case LISTENING_ENTRY_DISCOVER_PLAYLIST:
                                source = "DiscoverPlaylist";
                                break;
                            case LISTENING_ENTRY_URL:
                                source = "Url";
                                break;
                            case LISTENING_ENTRY_PUSH:
                                source = "Push";
                                break;
                            case LISTENING_ENTRY_CONTINUE_PLAY:
                                source = "ContinuePlay";
                                break;
                            case LISTENING_ENTRY_WIDGET:
                                source = "Widget";
                                break;
                            case LISTENING_ENTRY_RADIO_STATION:
                                source = "RadioStation";
                                break;
                            case LISTENING_ENTRY_SEARCHONBOARDING:
                                source = "SearchOnBoarding";
                                break;
                            case LISTENING_ENTRY_ADDSONGPAGE:
                                source = "AddSongPage";
                                break;
                            case LISTENING_ENTRY_SOCIAL_FEED:
                                source = "SocialFeed";
                                break;
                            case LISTENING_ENTRY_PODCAST:
                                source = "podcast";
                                break;
                            case LISTENING_ENTRY_SEARCH_PODCAST:
                                source = "searchPocast";
                                break;
                            default:
                                source = "Others";
                        }

                        // The page is reported by the name of its enum constant.
                        String fromPage = tracker.page.name();
                        boolean isCarMode = tracker.isCarMode;
                        boolean isManualEnter = tracker.userTriggered;
                        String userId = PreferenceCache.getStringOrDefault(service, "userid", "");
                        JSONObject listeningParams = new JSONObject();

                        try {
                            // Ids are URL-encoded as UTF-8. A null ytId makes encode throw, and
                            // the catch below then leaves all later fields out of listeningParams.
                            listeningParams.put("ytId", URLEncoder.encode(ytId, "utf-8"));
                            // Empty owner, music and user ids are left out; the ytId and playlist
                            // id are always attempted.
                            if (!ownerId.equals("")) {
                                listeningParams.put("ownerId", URLEncoder.encode(ownerId, "utf-8"));
                            }

                            if (!musicId.equals("")) {
                                listeningParams.put("musicId", URLEncoder.encode(musicId, "utf-8"));
                            }

                            listeningParams.put("playlistId", URLEncoder.encode(playlistId, "utf-8"));
                            if (!userId.equals("")) {
                                listeningParams.put("userId", URLEncoder.encode(userId, "utf-8"));
                            }

                            listeningParams.put("isForeground", isForeground);
                            listeningParams.put("type", source);
                            listeningParams.put("page", fromPage);
                            listeningParams.put("isCarMode", isCarMode);
                            listeningParams.put("isManual", isManualEnter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Any orientation other than landscape, including undefined, is reported
                        // as portrait. This sits in its own try
                        // so that it is still added when the block above fails.
                        try {
                            listeningParams.put("portrait", service.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                            try {
                                JSONObject acpsParams = new JSONObject();
                                // The ACPS trigger labels only the MP3 source as local; every
                                // other source, radio included, is sent as youtube. A failure here
                                // is ignored and does not stop the trace below.
                                String type = source.equals("MP3") ? "local" : "youtube";
                                acpsParams.put("type", type);
                                acpsParams.put("info", JsonSerializer.instance.toJson(currentSong));
                                AcpsHelper.sendTrigger("Listening", acpsParams);
                            } catch (Exception e) {
                            }
                        }

                        // The Listening trace is sent even when some fields above failed to be
                        // added.
                        MixerBoxUtils.sendTraceEvent(service, "Listening", listeningParams);
                        // The artist follow-up uses the YT listening trace code for the window
                        // player and the MP3 code otherwise, and is skipped for a null artist.
                        PlayerMessage message = service.getActivePlayer() == service.windowPlayerController ? PlayerMessage.MSG_PLAYER_SEND_YT_LISTENING_TRACE : PlayerMessage.MSG_PLAYER_SEND_MP3_LISTENING_TRACE;
                        String artist = currentSong.artist;
                        if (artist != null) {
                            service.sendMessage(message.ordinal(), artist);
                        }
                    }
                } else if (msg.what == PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal()) {
                    service.updateNotification();
                } else if (msg.what != PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER_TIME.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_UPDATE_FAST_BROWSE_STATE.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_CHECK_ACHIEVEMENT.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_CHECK_PC_MISSION.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_CLOSE_LOCAL_PLAYER.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_STATE_CHANGED.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_BLACK_STATUS_BAR.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_RESTORE_STATUS_BAR.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER_BUTTON_STATE.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_DESTROY_DIALOG.ordinal() && msg.what != PlayerMessage.MSG_SHOW_PLAYLIST_BADGE.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_IMPORT_YOUTUBE.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_BIND_CONTROLLER_VIEW.ordinal() && msg.what != PlayerMessage.MSG_LOCAL_PLAYER_LOADING.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_ONBOARDING_DISMISSED.ordinal() && msg.what != PlayerMessage.MSG_CHANGE_ORIENTATION.ordinal() && msg.what != PlayerMessage.MSG_SHOW_NATIVE_FULL_AD.ordinal() && msg.what != PlayerMessage.MSG_SHOW_FOLLOW_PODCAST_HINT.ordinal() && msg.what != PlayerMessage.MSG_SHOW_EPISODE_IAA.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_REQUEST_OVERLAY_PERMISSION.ordinal()) {
                    // The two progress dialog codes are relayed only for the radio source and
                    // dropped for every other source.
                    if (msg.what != PlayerMessage.MSG_PLAYER_SHOW_PROGRESS_DIALOG.ordinal() && msg.what != PlayerMessage.MSG_PLAYER_HIDE_PROGRESS_DIALOG.ordinal()) {
                        if (msg.what == PlayerMessage.MSG_ACTIVITY_SIMULATE_HOME_PRESSED.ordinal()) {
                            // Relayed only when a page is started or overlays are disabled;
                            // otherwise nothing happens.
                            if (service.startedPageCount > 0 || AppUtils.isOverlayDisabled(service)) {
                                service.sendMessage(PlayerMessage.MSG_ACTIVITY_SIMULATE_HOME_PRESSED.ordinal(), null);
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_EXPLORE.ordinal()) {
                            // Both explore and description requests need the window player to be
                            // active and present and a current song to exist.
                            if (service.getActivePlayer() != service.windowPlayerController || service.windowPlayerController == null || service.getCurrentSong() == null) {
                                return;
                            }

                            // The explore request includes the playlist id when there is one and
                            // null otherwise; it uses callback code 1, and the description request
                            // uses code 0.
                            if (service.currentPlaylist != null) {
                                String songId = service.getCurrentSong().ytId;
                                String playlistId = service.currentPlaylist.id;
                                WindowMusicService windowService = service.windowPlayerController.service;
                                ApiClient.enqueue(ApiClient.exploreRequest(songId, playlistId), new WindowApiCallback(windowService, windowService, 1));
                            } else {
                                String songId = service.getCurrentSong().ytId;
                                WindowMusicService windowService = service.windowPlayerController.service;
                                ApiClient.enqueue(ApiClient.exploreRequest(songId, null), new WindowApiCallback(windowService, windowService, 1));
                            }
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_REQUEST_DESCRIPTION.ordinal()) {
                            if (service.getActivePlayer() != service.windowPlayerController || service.windowPlayerController == null || service.getCurrentSong() == null) {
                                return;
                            }

                            WindowMusicService windowService = service.windowPlayerController.service;
                            // The description uses the window service's own current song id rather
                            // than the service's getCurrentSong().
                            ApiClient.enqueue(ApiClient.descriptionRequest(windowService.currentSong.ytId), new WindowApiCallback(windowService, windowService, 0));
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_DJ.ordinal()) {
                            Object data = msg.obj;
                            if (service.startedPageCount > 0 || AppUtils.isOverlayDisabled(service)) {
                                service.sendMessage(msg.what, data);
                                return;
                            }

                            // With no started page and overlays enabled, MainPage starts with
                            // playerAction 10 and the DJ JSON as a string extra.
                            JSONObject dj = (JSONObject) data;
                            Intent intent = new Intent();
                            intent.setClass(service, MainPage.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle extras = LayoutUtils.createIntBundle("playerAction", 10);
                            extras.putString("djJson", dj.toString());
                            intent.putExtras(extras);
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_PLAYLIST.ordinal()) {
                            MixerBoxMusicPlayerService.sendPlaylistMessage(service, msg.what, msg.obj);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_MUSIC.ordinal()) {
                            MixerBoxMusicPlayerService.playSingleSong(service, (JSONObject) msg.obj);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_LIKE_SONG.ordinal()) {
                            // Here the payload is a Boolean, while the mode 1 chain reads a
                            // SongItem for the same code.
                            boolean thumbsUp = (boolean) msg.obj;
                            MixerBoxMusicPlayerService.toggleLikeCurrentSong(service, thumbsUp);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_LIKE_SPECIFIC_SONG.ordinal()) {
                            int index = (Integer) msg.obj;
                            MixerBoxMusicPlayerService.likeSongAt(service, index);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_ADD_TO_YOUTUBE.ordinal()) {
                            MixerBoxMusicPlayerService.addCurrentSongToYoutube(service);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_PREPARE_DONE.ordinal()) {
                            // Stores the Boolean payload in resumePending, the same flag the
                            // state-change branch sets on code 1.
                            service.resumePending = (boolean) msg.obj;
                        } else if (msg.what == PlayerMessage.MSG_LOCAL_PLAYER_HAS_CHANGED_SONG.ordinal()) {
                            int index = (Integer) msg.obj;
                            MixerBoxMusicPlayerService.playEpisodeAt(service, index);
                        } else if (msg.what == PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_TIME.ordinal()) {
                            int positionSeconds = (Integer) msg.obj;
                            MixerBoxMusicPlayerService.setPlaybackPosition(service, positionSeconds);
                        } else if (msg.what == PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal()) {
                            boolean isPlaying = (boolean) msg.obj;
                            service.updatePlaybackState(isPlaying);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_SHOW.ordinal()) {
                            // The three promote-image codes are relayed unchanged, and the mode 1
                            // chain has a branch for each of them.
                            service.sendMessage(msg.what, msg.obj);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_PRELOAD.ordinal()) {
                            service.sendMessage(msg.what, msg.obj);
                        } else if (msg.what == PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_RESET.ordinal()) {
                            service.sendMessage(msg.what, msg.obj);
                        } else if (msg.what != PlayerMessage.MSG_PLAYER_HEARTBEAT.ordinal() && msg.what != PlayerMessage.MSG_LOCAL_PLAYER_HEARTBEAT.ordinal()) {
                            if (msg.what == PlayerMessage.MSG_PLAYER_LISTENING_DURATION.ordinal() || msg.what == PlayerMessage.MSG_LOCAL_PLAYER_LISTENING_DURATION.ordinal()) {
                                int state = (Integer) msg.obj;
                                MixerBoxMusicPlayerService.setCurrentSongState(service, state);
                            }
                        } else {
                            int duration = (Integer) msg.obj;
                            MixerBoxMusicPlayerService.sendSongUpdate(service, msg.what, duration);
                        }
                    } else if (service.musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                        service.sendMessage(msg.what, msg.obj);
                    }
                } else {
                    service.sendMessage(msg.what, msg.obj);
                }
            }
        }

    }

    /**
     * Starts an activity for a result after logging a fixed call string; a null intent is still
     * logged but nothing is started.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern for startActivity: the log line is written first, and a null intent returns
     * without starting anything. Callers here that start from the service context set
     * FLAG_ACTIVITY_NEW_TASK on the intent before calling.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
