/*
 * Runs a floating video player as an Android service. A WebView page sits in overlay windows
 * managed through WindowManager, and the player moves between hidden, shrunk, enlarged,
 * fullscreen, sub-fullscreen, custom-resize and lock layouts. Each layout change follows the same
 * order: setPlayerState records the new state, updateLayoutParams arranges the views inside the
 * root window, and updateWindowParams sizes, re-attaches or detaches that window through
 * attachView. Playback commands reach the page as javascript: strings through evaluateJs. Events
 * go back to the bound client as Message objects through sendToClient. Screen sizes, the portrait
 * flag and the pageLoaded/playerReady pair are shared fields that most methods read.
 */
package lanmevia.mb32.player;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.utils.Logger;
import com.woxthebox.draglistview.DragListView;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.OnlySeekableSeekBar;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.GuideView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConsumingGestureListener;
import unnamed.Preconditions2;
import unnamed.MenuId;
import unnamed.VolumeSeekListener;
import unnamed.FastBrowseTask;
import unnamed.WebAppInterface;
import unnamed.LongClickDispatcher;
import unnamed.CommonHelpers;
import unnamed.PlayerPagerPage;
import unnamed.PlayerHandler;
import unnamed.PlayerMessage;
import unnamed.LayoutUtils;
import unnamed.WindowDragTouchListener;
import unnamed.PlayerType;
import unnamed.SongListAdapter;
import unnamed.DialogUtils;
import unnamed.PlayTrigger;
import unnamed.PlayerBinder;
import unnamed.PlayerStatusTask;
import unnamed.WindowMusicTask;
import unnamed.WindowPlayerState;
import unnamed.ThreadPools;
import unnamed.KeyListener;
import unnamed.PlayerOverlayClickListener;
import unnamed.OrientationListener;
import unnamed.ReloadReason;
import unnamed.LockSeekBarListener;
import unnamed.PlayerCloseBindingImpl;
import unnamed.ApiClient;
import unnamed.EditorActionListener;
import unnamed.PlayerMenuListener;
import unnamed.ImageLoader2;
import unnamed.AppUtils;
import unnamed.PlayerButtonClickListener;
import unnamed.ErrorReporter;
import unnamed.OrientationWatchMode;
import unnamed.PreferenceCache;
import unnamed.PlayerPagerListener;
import unnamed.SysInfoManager;
import unnamed.ImageType;
import unnamed.PlayerWebViewClient;
import unnamed.DialogType;
import unnamed.TouchListener;
import unnamed.WindowDragListener;
import unnamed.NoOpTouchListener;
import unnamed.FocusChangeHandler;
import unnamed.DeferredAction2;
import unnamed.DispatchRunnable4;
import unnamed.MultiCallback;
import unnamed.ServiceActionTask;
import unnamed.SwitchablePagerAdapter;

public class WindowMusicService extends Service {

    /**
     * Six display labels, in the same positional order as the six quality names in QUALITY_LIST.
     */
    public static final String[] RESOLUTION_LABELS = new String[]{"144p", "240p", "360p", "480p", "720p", "1080p"};

    public static final List QUALITY_LIST = Arrays.asList("tiny", "small", "medium", "large", "hd720", "hd1080");

    /**
     * Set once in onCreate to 5dp in pixels. It is added on every side of the shrunk window, so
     * that window is twice this value larger than shrinkWidth by shrinkHeight in each dimension.
     */
    public static int shadowPadding = 0;
    /**
     * Written by setInvisibleState just before hiding, so it holds the last visible state. Hiding
     * an already hidden player returns early and leaves it unchanged.
     */
    public static int previousPlayerState = WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();

    /**
     * Message 1 is removed and re-queued after retryDelayMs in onCreate and reloadPlayer.
     * resumeIfNeeded removes it once the page is ready. Message 2 is sent once at the end of
     * onCreate.
     */
    public final PlayerHandler playerHandler = new PlayerHandler(this);
    public final Handler handler = new Handler();
    /**
     * Two seek slots that loadCurrentSong zeroes before a plain load that starts at second 0.
     */
    public final int[] seekPositions = {0, 0};

    public ViewGroup windowRootView;
    public RelativeLayout bottomTabContainer;
    public ViewGroup lockPanel;
    public View minimumPlayerButton;
    public View closePlayerButton;
    public View powerSaveButton;
    public View fullscreenButton;
    public View backToAppButton;
    public View moreButton;
    public View topPanel;
    public ViewGroup topButtonsPanel;
    public RelativeLayout middlePanel;
    public ViewGroup infoSectionPanel;
    public RelativeLayout videoPanel;
    public WebView webView;
    public View chromecastView;
    public View videoSwitchView;
    public View loadingView;
    public ViewGroup extendedPanel;
    /**
     * Set true in onCreate when the stored onboarding flag is set or the companion browser package
     * is installed. When false, a "new" marker shows on the lyrics search button and a badge on
     * the first info tab.
     */
    public boolean browserTabAvailable = true;
    public ViewPager infoPager;
    public TabLayout infoTabLayout;
    public View infoPageMainView;
    public View songsPageView;
    public View detailsPageView;
    public View explorePageView;
    public ListView exploreListView;
    public ProgressBar exploreProgressBar;
    public ProgressBar descriptionProgressBar;
    public TextView descriptionView;
    public View brandView;
    public View lyricsSectionContainer;
    public EditText lyricsSearchField;
    public View lyricsSearchButton;
    public ProgressBar lyricsProgressBar;
    public TextView lyricsHeaderView;
    public TextView lyricsTitleView;
    public TextView lyricsView;
    public DragListView songListView;
    public TextView videoNameView;
    public View makePlaylistButton;
    public View backToNormalContainer;
    public View backToNormalButton;
    public View addSongButton;
    public View alarmButton;
    public ViewGroup seekBarPanel;
    public SeekBar seekBar;
    public TextView startTimeView;
    public TextView endTimeView;
    public View settingsButton;
    public ViewGroup controlPanel;
    public ImageView shuffleButton;
    public ImageView repeatButton;
    public ImageView playButton;
    public View tapHintView;
    /**
     * Created only once and only for upgrade users by addBackDetector. Every other use checks for
     * null first.
     */
    public BackDetectorView backDetectorView;
    /**
     * Built lazily by resetPlayer the first time the leave questionnaire can be shown, then
     * reused.
     */
    public Dialog leaveQuestionnaireDialog = null;
    public TextView lockTitleView;
    public ViewGroup lockWebContainer;
    public View lockInfoContainer;
    public OnlySeekableSeekBar lockSeekBar;
    public TextView lockSliderText;
    public ImageView lockPlayPauseIcon;
    public View lockPrevIcon;
    public View lockNextIcon;
    public View lockCloseIcon;
    public RelativeLayout webContainer;
    public View subFullscreenTopButtons;
    public View noNetworkView;
    public View subFullscreenPowerSaveButton;
    public View subFullscreenAddSongButton;
    public View subFullscreenMoreButton;
    public TextView subFullscreenTitleView;
    public View subFullscreenBottomButtons;
    public View subFullscreenPreviousButton;
    public View subFullscreenPlayButton;
    public View subFullscreenNextButton;
    public View subFullscreenShuffleButton;
    public View subFullscreenRepeatButton;
    public View subFullscreenShrinkButton;
    public ImageView subFullscreenShuffleImage;
    public ImageView subFullscreenRepeatImage;
    public TextView subFullscreenStartTime;
    public TextView subFullscreenEndTime;
    public SeekBar subFullscreenSeekBar;
    public View closeRedView;
    public View closeBlackView;
    public FrameLayout blackOverlayFrame;
    /**
     * Stays null until a client supplies it. While it is null, sendToClient drops every message
     * without error.
     */
    public Messenger serviceMessenger = null;
    public WindowManager windowManager;
    public SongItem currentSong;
    public TouchListener lockTouchListener;
    public TouchListener customResizeTouchListener;
    public WindowDragTouchListener shrinkTouchListener;
    public WindowDragListener enlargeTouchListener;
    public TouchListener fullscreenTouchListener;
    public TouchListener subFullscreenTouchListener;
    public SongListAdapter songAdapter = null;
    public GestureDetector gestureDetector;
    public GestureDetector swipeGestureDetector;
    /**
     * When non-null, gives the custom-resize bounds. Width is right minus left and height is
     * bottom minus top. When null, the shrunk size is used instead.
     */
    public Rect cropRect;
    /**
     * Shrunk video size in pixels, fixed by updateDisplayMetrics: 202 high, and 202 or 359 wide
     * depending on screen density.
     */
    public int shrinkWidth;
    public int shrinkHeight;
    public int enlargeWidth;
    public int enlargeHeight;
    public int landscapeEnlargeWidth;
    public int landscapeEnlargeHeight;
    public int fullscreenWidth;
    public int fullscreenHeight;
    public int subFullscreenWidth;
    public int subFullscreenHeight;
    /**
     * Refreshed from the default display by updateDisplayMetrics. Every size below is derived from
     * these two values, so that method must run before any layout is computed.
     */
    public int screenHeight;
    public int screenWidth;
    public int statusBarHeight;
    public int tabBarHeight;
    /**
     * Long screen side and short side minus status bar, captured in onCreate after the first
     * updateDisplayMetrics call. updateWindowParams uses them for the enlarged window.
     */
    public int portraitMaxSize = 0;
    public int landscapeMaxSize = 0;
    public int landscapeHeight = 0;
    /**
     * Copy of windowX/windowY taken by resetPlayer just before the player is hidden.
     */
    public int savedX = 0;
    public int savedY = 0;
    /**
     * Top-left corner of the shrunk window. computeLayoutSizes resets it to the bottom-right
     * default, and clampWindowY writes back any clamp it applies.
     */
    public int windowX = 0;
    public int windowY = 0;
    /**
     * Candidate player page URLs. The last slot holds the built-in page built in onCreate.
     * urlIndex selects the loaded one, and reloadPlayer and loadCurrentSong advance it cyclically.
     */
    public String[] playerUrls;
    public int urlIndex;
    /**
     * Player type ordinal read from preferences in onCreate. An undefined stored value is replaced
     * there with the normal type and written back.
     */
    public String pendingUrl = null;
    public String[] pendingUrls = null;
    public int playerType = PlayerType.PLAYER_TYPE_UNDEFINED.ordinal();
    /**
     * One-shot start offset in seconds. loadCurrentSong consumes it and resets it to 0. Fast
     * browse sets it to 30% of the duration.
     */
    public int seekStartSeconds = 0;
    public int fastBrowseEndSeconds = 0;
    public int playPositionSeconds = 0;
    public int loadedSeconds = 0;
    public int lastSeekSeconds = 0;
    /**
     * Counts reloadPlayer attempts. After 10 attempts, further calls do nothing until
     * loadCurrentSong resets the count on a forced reload.
     */
    public int reloadRetryCount = 0;
    /**
     * Default 80, overridden by the stored preference in onCreate. It is appended to every player
     * URL and restored on the page when fast browse ends.
     */
    public int userVolume = 80;
    public WindowManager.LayoutParams playerLayoutParams;
    public WindowManager.LayoutParams closeLayoutParams;
    public WindowManager.LayoutParams blackOverlayLayoutParams;
    /**
     * Records which panel arrangement enlargePlayer last applied. It is compared with portrait, so
     * the arrangement is rebuilt only when the orientation differs.
     */
    public boolean isPortraitLayout = true;
    public int startedPageCount = 0;
    public boolean isRecentInstall = false;
    /**
     * Derived in updateDisplayMetrics as height greater than width. A square screen therefore
     * counts as landscape.
     */
    public boolean portrait = true;
    public boolean fastBrowsing = false;
    public boolean captionsEnabled = false;
    /**
     * Ordinal of WindowPlayerState. In this class only setPlayerState assigns it, so visibility
     * notifications stay in step with it.
     */
    public int playerState = WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
    /**
     * Numeric state reported by the page, -1 before anything loads. togglePlayPause pauses on 1,
     * resumes on 2 or 5, and loads on -1. pausePlayback defers a pause on 3.
     */
    public int playbackState = -1;
    public boolean lockButtonsEnabled = true;
    /**
     * Set when a play request arrives before the page is ready. resumeIfNeeded replays
     * loadCurrentSong once the page becomes ready.
     */
    public boolean pendingPlay = false;
    /**
     * Both flags are cleared whenever a new player URL is loaded. isPageReady needs both true, so
     * no video JS is sent while a page is still loading.
     */
    public boolean pageLoaded = false;
    public boolean playerReady = false;
    public boolean initializedFlag = false;
    public boolean fastBrowseJumpPending = true;
    public boolean progressReported = false;
    public boolean endReported = false;
    public boolean clickedOnce = false;
    public boolean hiddenByRequest = false;
    /**
     * Set when a pause is requested in state 3. loadCurrentSong, resumePlayback and resetPlayer
     * clear it.
     */
    public boolean pausePending = false;
    public boolean waitingForReload = false;
    /**
     * Set by enlargePlayer and enterFullscreen. Cleared by minimizePlayer, lockScreen and
     * resetPlayer.
     */
    public OrientationWatchMode orientationWatchMode;
    public OrientationListener orientationListener;
    public FastBrowseTask fastBrowseTask = null;
    public PlayerBinder serviceBinder;
    public boolean songLoaded;
    public boolean adapterNeedsRefresh;
    public boolean serviceReadyFlag = true;
    public RelativeLayout onboardingOverlay;
    public String userAgent = "";

    /**
     * Builds up to two items: a captions toggle whose label shows the current on/off value, and
     * share, which is added only for playable songs. The dialog is created either way but shown
     * only when at least one item was added.
     */
    public static void showPlayerMenu(WindowMusicService service) {
        ArrayList menuItems = new ArrayList<>();
        if (SysInfoManager.loadSysInfo().getPlayerCCModeEnable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(service.getResources().getString(R.string.captions));
            sb.append(": ");
            sb.append(service.captionsEnabled ? service.getResources().getString(R.string.on) : service.getResources().getString(R.string.off));
            MixerBoxUtils.addMenuItem(menuItems, sb.toString(), R.drawable.ic_closed_caption_24dp, MenuId.MENU_ID_CC.ordinal());
        }
        if (service.currentSong.isPlayable) {
            MixerBoxUtils.addMenuItem(menuItems, service.getResources().getString(R.string.share_music), R.drawable.ic_share_24px, MenuId.MENU_ID_SHARE.ordinal());
        }
        Dialog menuDialog = DialogUtils.createMenuDialog(service, menuItems, new PlayerMenuListener(service), true);
        if (menuItems.size() != 0) {
            menuDialog.show();
        }
    }

    /**
     * Dispatches on playbackState. 1 pauses, 2 or 5 resumes, and -1 loads the current song as a
     * user play. Each of these paths also queues a status report on the thread pool. Any other
     * state forwards a play request to the client only when requestPlayOtherwise is true.
     */
    public static void togglePlayPause(WindowMusicService service, boolean requestPlayOtherwise) {
        int playbackState = service.playbackState;
        if (playbackState == 1) {
            service.pausePlayback();
            SongItem songItem = service.currentSong;
            ThreadPools.execute(new PlayerStatusTask(songItem, "pausePlayer", 1));
        } else if (playbackState == 2 || playbackState == 5) {
            service.resumePlayback();
            SongItem songItem = service.currentSong;
            ThreadPools.execute(new PlayerStatusTask(songItem, "resumePlayer", 1));
        } else if (playbackState == -1) {
            service.loadCurrentSong(PlayTrigger.USER_TRIGGER_PLAY_SPEC, false);
            SongItem songItem = service.currentSong;
            ThreadPools.execute(new PlayerStatusTask(songItem, "playPlayer", 1));
        } else if (requestPlayOtherwise) {
            service.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY.ordinal(), null);
        }
    }

    // Replaces a stale WebView data lock left behind by another process.
    public static void clearWebViewLock(Context context, String suffix) {
        // Path of the lock file inside the WebView data directory. The suffix is empty for the
        // main process and "_" plus the process name otherwise, matching the directory chosen in
        // onCreate.
        File lockFile = new File(context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock");
        if (lockFile.exists()) {
            try (RandomAccessFile raf = new RandomAccessFile(lockFile, "rw")) {
                // Getting the lock means no other process holds it, so it is released and the file
                // kept. A null result means it is held elsewhere, so the file is deleted and
                // recreated empty.
                FileLock lock = raf.getChannel().tryLock();
                if (lock != null) {
                    lock.close();
                } else if (lockFile.delete()) {
                    try {
                        if (!lockFile.exists()) {
                            lockFile.createNewFile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (lockFile.exists() && lockFile.delete()) {
                    try {
                        if (!lockFile.exists()) {
                            lockFile.createNewFile();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shrinks the player first, so the client gets the playlist while the window is in its small
     * state.
     */
    public final void sendExplorePlaylist(JSONObject playlist) {
        minimizePlayer();
        sendToClient(PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_PLAYLIST.ordinal(), playlist);
    }

    public final void searchLyrics() {
        try {
            // A configured URL has its {{TITLE}} placeholder replaced by the URL-encoded song
            // title, for example "My Song" becomes "My+Song". An empty configuration falls back to
            // a web search query with the same encoded title.
            String baseUrl = SysInfoManager.loadSysInfo().getSearchLyricConfig().getUrl();
            String query = URLEncoder.encode(currentSong.getNameOrEmpty(), "utf-8");
            String url = TextUtils.isEmpty(baseUrl) ? "https://www.google.com/search?q=" + query : baseUrl.replace("{{TITLE}}", query);
            if (!SysInfoManager.loadSysInfo().getSearchLyricConfig().getMbBrowser()) {
                openInChrome(url);
            } else {
                openInBrowserApp(url);
            }
        } catch (ActivityNotFoundException e) {
            // ignore
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * A pending play is cancelled in every case. Only state 1 pauses the page and switches the
     * icon. State 3 records a deferred pause. The client is told the new state regardless of which
     * branch ran.
     */
    public final void pausePlayback() {
        pendingPlay = false;
        int state = playbackState;
        if (state == 1) {
            broadcastMetaChanged(playPositionSeconds, 1, false);
            evaluateJs("javascript:pauseVideo()");
            setPlayIcon(true);
        } else if (state == 3) {
            pausePending = true;
        }
        sendToClient(PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal(), false);
    }

    /**
     * Loads currentSong into the page, or defers the load until the page is ready. trigger picks
     * the skip direction for unplayable songs and the user agent. isPausedMode cues the video
     * instead of playing it.
     */
    public final void loadCurrentSong(PlayTrigger trigger, boolean isPausedMode) {
        if (currentSong != null && currentSong.playlistIds != null) {
            ArrayList playlistIds = currentSong.playlistIds;
            // Start of the scan, taken modulo the URL count. The loop stops when it is back here.
            int initialUrlIndex = urlIndex % playerUrls.length;
            // Skip the player urls that this song excludes.
            while (true) {
                String url = playerUrls[urlIndex];
                boolean urlAllowed = true;
                for (Object playlistId : playlistIds) {
                    if (url.contains((String) playlistId)) {
                        urlAllowed = false;
                        break;
                    }
                }
                if (urlAllowed || (urlIndex = (urlIndex + 1) % playerUrls.length) == initialUrlIndex) {
                    break;
                }
            }

            if (SysInfoManager.loadSysInfo().getShowYoutubePlayerAd() && trigger != PlayTrigger.USER_TRIGGER_NO) {
                webView.getSettings().setUserAgentString("PC");
            } else {
                webView.getSettings().setUserAgentString(userAgent);
            }
            // The page is reloaded only if the scan moved to a different URL. The readiness flags
            // are cleared so isPageReady stays false until the new page reports in.
            if (urlIndex != initialUrlIndex) {
                pageLoaded = false;
                playerReady = false;
                String url = playerUrls[urlIndex];
                webView.loadUrl(url);
            }
        }
        pausePending = false;
        webView.getSettings().getUserAgentString();
        // A forced reload flag is consumed once: it is written back to false before reloading.
        // pendingPlay is set so the song plays after the reload, and the retry budget is reset so
        // reloadPlayer is allowed to run.
        if (PreferenceCache.getBoolean(this, "shouldforecereloadplayer", false)) {
            PreferenceCache.putBoolean(this, "shouldforecereloadplayer", false);
            pendingPlay = true;
            reloadRetryCount = 0;
            reloadPlayer(ReloadReason.PUSH_FORCE_RELOAD_PLAYER);
        } else if (PreferenceCache.getBoolean(this, "internetonreloadplayer", false)) {
            PreferenceCache.putBoolean(this, "internetonreloadplayer", false);
            pendingPlay = true;
            reloadRetryCount = 0;
            reloadPlayer(ReloadReason.INTERNET_ON_NOT_READY);
        } else if (currentSong == null || currentSong.ytId == null) {
            MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
        } else if (!currentSong.isPlayable && currentSong.statusCode != 3) {
            sendToClient(PlayerMessage.MSG_PLAYER_PLAY_ERROR.ordinal(), currentSong.ytId);
            if (trigger == PlayTrigger.USER_TRIGGER_PLAY_PREV) {
                sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal(), true);
            } else {
                sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), true);
            }
        } else {
            // Background play mode, default 2. It only gates the one-time multitasking hint below.
            int enableBackgroundMode = PreferenceCache.getInt(2, this, "enablebackgroundplayv2");
            // Paused mode cues without waiting, so the loading view is hidden and no play is
            // deferred.
            if (isPausedMode) {
                pendingPlay = false;
                loadingView.setVisibility(View.GONE);
            } else {

                // Without a network connection the method returns here, before any UI or state is
                // changed for the new song.
                if (!ApiClient.isNetworkAvailable(this)) {
                    MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.error_no_network), Toast.LENGTH_LONG);
                    return;
                }

                // If the page is not ready, the load is remembered and the spinner shown. The JS
                // calls further down are then skipped, and resumeIfNeeded repeats this whole
                // method later.
                if (!isPageReady()) {
                    pendingPlay = true;
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    pendingPlay = false;
                    loadingView.setVisibility(View.GONE);
                }
            }
            // One-time hint for background mode 1, gated by remote config. The shown-flag is
            // written only after show() succeeds, so a failed show is retried on the next load.
            if (enableBackgroundMode == 1 && SysInfoManager.loadSysInfo().getShowHintMultitasking() && !PreferenceCache.getBoolean(this, "hasshow1602abtesting", false)) {
                Dialog dialog = DialogUtils.createMessageDialog(this, null, getResources().getString(R.string.player_note_str_1) + getResources().getString(R.string.player_note_str_2) + getResources().getString(R.string.player_note_str_3), getResources().getString(R.string.dialog_ok), null, null, null);
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("MsgType", "HintFloatPlayer");
                } catch (JSONException unused) {
                }
                MixerBoxUtils.sendTraceEvent(this, "PopAlert", jsonObj);
                try {
                    dialog.show();
                    PreferenceCache.putBoolean(this, "hasshow1602abtesting", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // restoreLayout changes nothing unless the player is hidden or undefined, so an
            // already visible layout is kept.
            restoreLayout();
            // Position 0 with state type 0 sends the metadata-changed broadcast for the new track.
            broadcastMetaChanged(0, 0, true);
            progressReported = false;
            endReported = false;
            playPositionSeconds = 0;
            // A should-click-once player that has not been clicked yet shows the tap hint and
            // removes the WebView touch listener.
            if (playerType == PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal() && !clickedOnce) {
                updateTouchListener(true);
            } else if (playerType == PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
                hideVideoSwitch(true);
            }
            setPlayIcon(false);
            endTimeView.setText(MixerBoxUtils.formatDuration(currentSong.time));
            subFullscreenEndTime.setText(MixerBoxUtils.formatDuration(currentSong.time));
            videoNameView.setText(currentSong.getNameOrEmpty());
            currentSong.getNameOrEmpty();
            String fullTitle = currentSong.getNameOrEmpty();
            if (SysInfoManager.loadSysInfo().isSearchLyricsEnabled()) {
                setupLyricsSearch();
                // Removes non-empty bracketed parts before searching. "Song (Live) [HD]" becomes
                // "Song  " with trailing spaces. Empty brackets such as "()" are kept, because
                // each pattern needs at least one character inside.
                String cleanTitle = fullTitle.replaceAll("\\((.+?)\\)", "").replaceAll("\\[(.+?)]", "");
                lyricsSearchField.setText(cleanTitle);
            }
            subFullscreenTitleView.setText(currentSong.getNameOrEmpty());
            lockTitleView.setText(currentSong.getNameOrEmpty());
            // The song time is a whole number of seconds. A non-numeric time throws and falls back
            // to a 600-second maximum.
            try {
                seekBar.setMax(Integer.valueOf(currentSong.time));
                subFullscreenSeekBar.setMax(Integer.valueOf(currentSong.time));
            } catch (Exception e) {
                seekBar.setMax(600);
                subFullscreenSeekBar.setMax(600);
            }
            if (currentSong.isPlayable) {
                subFullscreenAddSongButton.setVisibility(View.VISIBLE);
                addSongButton.setVisibility(View.VISIBLE);
                makePlaylistButton.setVisibility(View.VISIBLE);
            } else {
                addSongButton.setVisibility(View.INVISIBLE);
                subFullscreenAddSongButton.setVisibility(View.INVISIBLE);
                makePlaylistButton.setVisibility(View.INVISIBLE);
            }

            if (isPageReady()) {
                // Fast browse starts 30% into the video and ends 20 seconds later, capped at the
                // duration. For 200 s this gives 60 to 80. For 10 s, the start is 3 and the end 23
                // is capped to 10.
                if (fastBrowsing) {
                    int duration = seekBar.getMax();
                    seekStartSeconds = (int) (((float) duration) * 0.3f);
                    fastBrowseEndSeconds = seekStartSeconds + 20;
                    if (fastBrowseEndSeconds > duration) {
                        fastBrowseEndSeconds = duration;
                    }
                    fastBrowseJumpPending = true;
                    evaluateJs("javascript:loadVideoById(" + jsString(currentSong.ytId) + "," + seekStartSeconds + "," + duration + ")");
                    MixerBoxUtils.showToast(0, this, "[ " + getResources().getString(R.string.fast_browse) + " ] " + currentSong.getNameOrEmpty());
                } else if (seekStartSeconds > 0) {
                    if (isPausedMode) {
                        evaluateJs("javascript:cueVideoById(" + jsString(currentSong.ytId) + "," + seekStartSeconds + ")");
                        setPlayIcon(true);
                    } else {
                        evaluateJs("javascript:loadVideoById(" + jsString(currentSong.ytId) + "," + seekStartSeconds + ")");
                    }
                    seekStartSeconds = 0;
                } else if (isPausedMode) {
                    evaluateJs("javascript:cueVideoById(" + jsString(currentSong.ytId) + ", 0)");
                    setPlayIcon(true);
                } else {
                    // A plain load from 0 also clears both seek slots.
                    seekPositions[0] = 0;
                    seekPositions[1] = 0;
                    evaluateJs("javascript:loadVideoById(" + jsString(currentSong.ytId) + ", 0)");
                }
            }
            songLoaded = true;

            // The adapter refreshes here, so its rows can reflect the new current song.
            adapterNeedsRefresh = true;
            if (songAdapter != null) {
                songAdapter.notifyDataSetChanged();
            }
            adapterNeedsRefresh = true;
            // A time of "0" leaves the seek bar maximum at 0 and triggers a delayed retry. A time
            // that fails to parse triggers the same retry through the catch.
            try {
                if (currentSong != null && !currentSong.time.isEmpty() && seekBar.getMax() == 0 && Integer.parseInt(currentSong.time) == 0) {
                    scheduleDelayedRetry();
                }
            } catch (Exception e) {
                scheduleDelayedRetry();
            }
            SongItem reportSong = currentSong;
            ThreadPools.execute(new PlayerStatusTask(reportSong, "playPlayer", 1));
        }
    }

    /**
     * Runs at most 10 times between resets. The count rises even when offline, and the handler's
     * message 1 is re-queued on every counted call.
     */
    public final void reloadPlayer(ReloadReason reason) {
        if (reloadRetryCount < 10) {
            PlayerHandler playerHandler = this.playerHandler;
            playerHandler.removeMessages(1);
            playerHandler.sendEmptyMessageDelayed(1, playerHandler.retryDelayMs);
            if (ApiClient.isNetworkAvailable(this)) {
                pageLoaded = false;
                playerReady = false;
                // Tries the next URL cyclically. With two URLs and index 1, the page switches to
                // index 0. The trace event records which reason caused the reload.
                urlIndex = (urlIndex + 1) % playerUrls.length;
                String url = playerUrls[urlIndex];
                webView.loadUrl(url);
                JSONObject params = new JSONObject();
                try {
                    params.put("source", reason.name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(this, "ReloadPlayer", params);
            }
            reloadRetryCount++;
        }
    }

    /**
     * Each of the three windows is removed only when its tag says it is attached. The tag is
     * cleared and the field nulled after removal.
     */
    public final void removeWindowViews() {
        if ((boolean) windowRootView.getTag(R.id.is_attached_flag_id)) {
            windowRootView.setTag(R.id.is_attached_flag_id, false);
            windowManager.removeView(windowRootView);
            windowRootView = null;
        }
        if ((boolean) bottomTabContainer.getTag(R.id.is_attached_flag_id)) {
            bottomTabContainer.setTag(R.id.is_attached_flag_id, false);
            windowManager.removeView(bottomTabContainer);
            bottomTabContainer = null;
        }
        if ((boolean) blackOverlayFrame.getTag(R.id.is_attached_flag_id)) {
            blackOverlayFrame.setTag(R.id.is_attached_flag_id, false);
            windowManager.removeView(blackOverlayFrame);
            blackOverlayFrame = null;
        }
    }

    // Default position of the shrunk player: bottom right, above the tab bar.
    public final void computeLayoutSizes() {
        // The padding and tab height are pixel values from resources. Example: a 1080x2340 screen
        // with a 359x202 window, padding 16, status bar 66 and tab 150 gives x = 705 and y = 1906.
        // Both values are clamped at 0.
        int pad = (int) getResources().getDimension(R.dimen.new_player_padding);
        float tabDp = portrait
                ? getResources().getDimension(R.dimen.mainpage_tab_height)
                : getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
        int tabHeight = (int) tabDp;
        windowX = Math.max(0, screenWidth - shrinkWidth - pad);
        windowY = Math.max(0, screenHeight - shrinkHeight - pad - statusBarHeight - tabHeight);
    }

    /**
     * With the feature off, the section is hidden. Otherwise only the search button stays visible,
     * with 25dp side padding and 15dp vertical margins. The button's layout params must be
     * ConstraintLayout params for the cast to succeed.
     */
    public final void setupLyricsSearch() {
        if (!SysInfoManager.loadSysInfo().isSearchLyricsEnabled()) {
            lyricsSectionContainer.setVisibility(View.GONE);
            return;
        }
        lyricsSectionContainer.setVisibility(View.VISIBLE);
        lyricsTitleView.setVisibility(View.GONE);
        lyricsView.setVisibility(View.GONE);
        lyricsProgressBar.setVisibility(View.GONE);
        lyricsHeaderView.setVisibility(View.GONE);
        lyricsSearchField.setVisibility(View.GONE);
        TextView searchText = lyricsSearchButton.findViewById(R.id.search_button_tv);
        searchText.setText(getResources().getString(R.string.search_for_lyrics));

        int hp = MixerBoxUtils.dpToPx(this, 25);
        lyricsSearchButton.setPadding(hp, 0, hp, 0);
        ViewGroup.MarginLayoutParams btnLp = (ConstraintLayout.LayoutParams) lyricsSearchButton.getLayoutParams();
        int vm = MixerBoxUtils.dpToPx(this, 15);
        btnLp.bottomMargin = vm;
        btnLp.topMargin = vm;
        lyricsSearchButton.setLayoutParams(btnLp);
    }

    /**
     * Clears any deferred pause, then resumes. In certain conditions it first shrinks the window
     * so the player can be seen.
     */
    public final void resumePlayback() {
        pausePending = false;
        // Outside background mode 2, with the keyguard showing and the player hidden, the window
        // is shrunk first. Because this can attach the window, the next check may then see it as
        // visible and take the plain playVideo path.
        if (PreferenceCache.getInt(2, this, "enablebackgroundplayv2") != 2
                && ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()
                && !isAttachedVisible()
                && playerState == WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            minimizePlayer();
        }
        // In background mode 1 with no visible window: a hidden player is shrunk and then played.
        // Otherwise restoreLayout is called, and no playVideo script is sent on that path.
        if (PreferenceCache.getInt(2, this, "enablebackgroundplayv2") == 1 && !isAttachedVisible()) {
            if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
                minimizePlayer();
                evaluateJs("javascript:playVideo()");
            } else {
                restoreLayout();
            }
        } else {
            evaluateJs("javascript:playVideo()");
        }
        broadcastMetaChanged(playPositionSeconds, 1, true);
        setPlayIcon(false);
        sendToClient(PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal(), true);
    }

    public final void openInChrome(String url) {
        // The target URL is appended to the scheme's url parameter as given, without further
        // encoding.
        Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(this, intent);
        minimizePlayer();
    }

    public final void openInBrowserApp(String url) {
        String packageName = "com.mixerbox.browser";
        // If the companion browser package can be launched, its home activity is opened with the
        // URL as an extra. Otherwise the user is sent to promotional text or the store listing.
        if (getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(packageName, "com.mixerbox.fenix.HomeActivity");
            intent.setComponent(componentName);
            intent.setAction("com.mixerbox.intent.open");
            intent.putExtra("url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityChecked(this, intent);
            minimizePlayer();
        } else {
            String promotionalText = SysInfoManager.loadSysInfo().getSearchLyricConfig().getPromotionalText();
            // With promotional text configured, a confirm dialog is shown and the player is not
            // shrunk. Without it, the player shrinks and the store listing opens directly.
            if (!TextUtils.isEmpty(promotionalText)) {
                Dialog dialog = DialogUtils.createConfirmDialog(this, null, promotionalText, getResources().getString(R.string.go_to_page), getResources().getString(R.string.later),
                        new DispatchRunnable4(25, this, this), new DeferredAction2(this, 14));
                dialog.show();
            } else {
                minimizePlayer();
                startActivityChecked(this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mixerbox.browser&referrer=utm_sour[\u2026]W%26utm_medium%3DLyricSearch%26utm_campaign%3D211127_MB_Lyric")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    /**
     * A null intent is ignored. Callers add FLAG_ACTIVITY_NEW_TASK, which Android requires when
     * starting an activity from a non-activity context such as this service.
     */
    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public final void sendToClient(int what, Object content) {
        if (serviceMessenger == null) {
            return;
        }
        // A pooled Message is used. Null content leaves obj unset. A send failure, such as a
        // client that has gone away, is swallowed.
        Message msg = Message.obtain((Handler) null, what);
        if (content != null) {
            msg.obj = content;
        }
        try {
            serviceMessenger.send(msg);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Broadcasts track metadata or play state in the common music-broadcast format. Artist and
     * track are split from the song name.
     */
    public final void broadcastMetaChanged(int positionSec, int stateType, boolean playing) {
        try {
            SongItem song = currentSong;
            Bundle bundle = new Bundle();
            // A dash splits "Artist-Title" into artist and track. With "A-B-C", the artist is "A"
            // and the track "B". A trailing dash gives an empty track. Only the first two parts
            // are used.
            if (song.getNameOrEmpty().contains("-")) {
                String[] value = song.getNameOrEmpty().split("-", -1);
                bundle.putString("track", value[1]);
                bundle.putString("artist", value[0]);
            } else if (song.getNameOrEmpty().contains(" ")) {
                // Without a dash, a name of exactly two space-separated words, such as "Foo Bar",
                // becomes artist "Foo" and track "Bar". Any other name is sent whole as the track.
                String[] value = song.getNameOrEmpty().split(" ");
                if (value.length == 2) {
                    bundle.putString("track", value[1]);
                    bundle.putString("artist", value[0]);
                } else {
                    bundle.putString("track", song.getNameOrEmpty());
                }
            } else {
                bundle.putString("track", song.getNameOrEmpty());
            }
            // Seconds become milliseconds by appending "000", so "215" gives 215000. A null or
            // non-numeric time throws, and the catch below then drops the whole broadcast.
            Long durationMs = Long.parseLong(song.time + "000", 10);

            Intent intent = new Intent();
            // State type 0 selects the metadata-changed action. Any other value selects the
            // play-state-changed action.
            intent.setAction(stateType == 0 ? "com.android.music.metachanged" : "com.android.music.playstatechanged");
            bundle.putLong("duration", durationMs);
            // A position of -1 leaves the position out of the broadcast.
            if (positionSec != -1) {
                bundle.putLong("position", Long.parseLong(positionSec + "000", 10));
            }
            bundle.putBoolean("playing", playing);
            bundle.putString("scrobbling_source", "lanmevia.mb32");
            intent.putExtras(bundle);
            sendBroadcast(intent);
        } catch (Exception exception) {
        }
    }

    /**
     * inPage controls only whether the page is told. The preference and the field are updated
     * either way, and onCreate passes false because no page is loaded yet at that point.
     */
    public final void setCaptionsEnabled(boolean enabled, boolean inPage) {
        if (enabled) {
            if (inPage) {
                webView.loadUrl("javascript:setCCOn(true)");
            }
            PreferenceCache.putBoolean(this, "playerpreferencescc", true);
            captionsEnabled = true;
        } else {
            if (inPage) {
                webView.loadUrl("javascript:setCCOn(false)");
            }
            PreferenceCache.putBoolean(this, "playerpreferencescc", false);
            captionsEnabled = false;
        }
    }

    public final void setInvisibleState(boolean keepHidden) {
        // Back detection is switched off even when the player is already hidden and the method
        // returns early.
        setBackDetection(false);
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            return;
        }
        hiddenByRequest = keepHidden;
        previousPlayerState = playerState;
        dismissPlayerDialog();
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal());
        updateLayoutParams();
        updateWindowParams();
    }

    /**
     * true shows the play arrow, for the paused state. false shows the pause icon. Both the main
     * player and the lock panel icon are updated.
     */
    public final void setPlayIcon(boolean show) {
        if (show) {
            ImageLoader2.loadImage(this, R.drawable.ic_play_arrow_24px, playButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            ImageLoader2.loadImage(this, R.drawable.ic_play_arrow_24px, playButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            ImageLoader2.loadImage(this, R.drawable.ic_play_arrow_24px, lockPlayPauseIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal());
        } else {
            ImageLoader2.loadImage(this, R.drawable.ic_pause_24px, playButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            ImageLoader2.loadImage(this, R.drawable.ic_pause_24px, playButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            ImageLoader2.loadImage(this, R.drawable.ic_pause_24px, lockPlayPauseIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }
    }

    /**
     * Sizes the video panel and web container for the current playerState and sets which panels
     * are visible. -1 means MATCH_PARENT. Padding and background are reset first, so a later state
     * does not keep fullscreen letterboxing.
     */
    public final void updateLayoutParams() {
        ViewGroup.LayoutParams panelParams = videoPanel.getLayoutParams();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
        webContainer.setPadding(0, 0, 0, 0);
        webContainer.setBackgroundColor(0);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, new Paint());
        // Hidden and undefined states hide every panel, including the web container.
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal() || playerState == WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            lockPanel.setVisibility(View.GONE);
            topPanel.setVisibility(View.GONE);
            videoPanel.setVisibility(View.GONE);
            extendedPanel.setVisibility(View.GONE);
            webContainer.setVisibility(View.GONE);
            subFullscreenTopButtons.setVisibility(View.GONE);
            subFullscreenBottomButtons.setVisibility(View.GONE);
        } else {
            if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal()) {
                // Custom resize uses the crop rectangle's size when one is set. Otherwise it falls
                // back to the shrunk size.
                int width = cropRect != null ? cropRect.right - cropRect.left : shrinkWidth;
                int height = cropRect != null ? cropRect.bottom - cropRect.top : shrinkHeight;
                lockPanel.setVisibility(View.GONE);
                topPanel.setVisibility(View.GONE);
                videoPanel.setVisibility(View.VISIBLE);
                panelParams.width = width;
                panelParams.height = height;
                extendedPanel.setVisibility(View.GONE);
                webContainer.setVisibility(View.VISIBLE);
                subFullscreenTopButtons.setVisibility(View.GONE);
                subFullscreenBottomButtons.setVisibility(View.GONE);
                contentParams.width = width;
                contentParams.height = height;
                contentParams.setMargins(0, 0, 0, 0);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                lockPanel.setVisibility(View.GONE);
                topPanel.setVisibility(View.GONE);
                videoPanel.setVisibility(View.VISIBLE);
                panelParams.width = shrinkWidth;
                panelParams.height = shrinkHeight;
                extendedPanel.setVisibility(View.GONE);
                webContainer.setVisibility(View.VISIBLE);
                subFullscreenTopButtons.setVisibility(View.GONE);
                subFullscreenBottomButtons.setVisibility(View.GONE);
                contentParams.width = shrinkWidth;
                contentParams.height = shrinkHeight;
                contentParams.setMargins(0, 0, 0, 0);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                lockPanel.setVisibility(View.GONE);
                topPanel.setVisibility(View.VISIBLE);
                videoPanel.setVisibility(View.VISIBLE);
                extendedPanel.setVisibility(View.VISIBLE);
                webContainer.setVisibility(View.VISIBLE);
                subFullscreenTopButtons.setVisibility(View.GONE);
                subFullscreenBottomButtons.setVisibility(View.GONE);
                // Portrait places the 16:9 video below the top panel. Landscape uses the smaller
                // landscape-enlarge size and no top margin.
                if (portrait) {
                    panelParams.width = enlargeWidth;
                    panelParams.height = enlargeHeight;
                    contentParams.width = enlargeWidth;
                    contentParams.height = enlargeHeight;
                    int topMargin = (int) getResources().getDimension(R.dimen.new_player_top_panel_height);
                    contentParams.setMargins(0, topMargin, 0, 0);
                } else {
                    panelParams.width = landscapeEnlargeWidth;
                    panelParams.height = landscapeEnlargeHeight;
                    contentParams.width = landscapeEnlargeWidth;
                    contentParams.height = landscapeEnlargeHeight;
                }
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                webContainer.setVisibility(View.VISIBLE);
                subFullscreenTopButtons.setVisibility(View.GONE);
                subFullscreenBottomButtons.setVisibility(View.GONE);
                contentParams.setMargins(0, 0, 0, 0);
                panelParams.width = -1;
                panelParams.height = -1;
                if (portrait) {
                    contentParams.width = -1;
                    contentParams.height = -1;
                } else {
                    webContainer.setBackgroundColor(Color.BLACK);
                    // Landscape fullscreen letterboxes a 16:9 area. On a 2340x1080 screen,
                    // fullscreenWidth is 1920, so each side gets (2340 - 1920) / 2 = 210 px of
                    // black padding.
                    int hPadding = (Math.max(screenHeight, screenWidth) - fullscreenWidth) / 2;
                    webContainer.setPadding(hPadding, 0, hPadding, 0);
                    contentParams.width = -1;
                    contentParams.height = fullscreenHeight;
                }
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
                webContainer.setVisibility(View.VISIBLE);
                subFullscreenTopButtons.setVisibility(View.VISIBLE);
                subFullscreenBottomButtons.setVisibility(View.VISIBLE);
                contentParams.setMargins(0, 0, 0, 0);
                panelParams.width = -1;
                panelParams.height = -1;
                if (portrait) {
                    contentParams.width = -1;
                    contentParams.height = -1;
                } else {
                    webContainer.setBackgroundColor(Color.BLACK);
                    // Same letterboxing as fullscreen, using the shorter sub-fullscreen height
                    // that leaves room for the button rows.
                    int hPadding = (Math.max(screenHeight, screenWidth) - subFullscreenWidth) / 2;
                    webContainer.setPadding(hPadding, 0, hPadding, 0);
                    contentParams.width = -1;
                    contentParams.height = subFullscreenHeight;
                }
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                lockPanel.setVisibility(View.VISIBLE);
                topPanel.setVisibility(View.GONE);
                videoPanel.setVisibility(View.GONE);
                extendedPanel.setVisibility(View.GONE);
                webContainer.setVisibility(View.VISIBLE);
                subFullscreenTopButtons.setVisibility(View.GONE);
                subFullscreenBottomButtons.setVisibility(View.GONE);
                // In lock mode the video keeps its shrunk size below the lock info, with a margin
                // that depends on orientation.
                contentParams.width = shrinkWidth;
                contentParams.height = shrinkHeight;
                int marginDim = portrait
                        ? (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top)
                        : (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top_landscape);
                contentParams.setMargins(0, marginDim, 0, 0);
            }
        }
        // Only the shrunk window gets the shadow background and the shadow padding that
        // updateWindowParams added to the window size.
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            windowRootView.setBackgroundResource(R.drawable.bg_shadow);
            windowRootView.setPadding(shadowPadding, shadowPadding, shadowPadding, shadowPadding);
        } else {
            windowRootView.setBackgroundResource(R.drawable.bg_gradient_dark_blue);
            windowRootView.setPadding(0, 0, 0, 0);
        }
        // addRule with 0 removes a rule. Each branch clears the rules set by the other branches
        // before adding its own. Landscape enlarge pins the video left and centres it vertically.
        // Sub-fullscreen places it between the two button rows. Every other state centres it at
        // the top.
        boolean isEnlargeLandscape = playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal() && !this.portrait;
        if (isEnlargeLandscape) {
            contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            contentParams.addRule(RelativeLayout.BELOW, 0);
            contentParams.addRule(RelativeLayout.ABOVE, 0);
            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            videoPanel.setBackgroundColor(0);
        } else if (playerState != WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            contentParams.addRule(RelativeLayout.BELOW, 0);
            contentParams.addRule(RelativeLayout.ABOVE, 0);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            videoPanel.setBackgroundColor(Color.BLACK);
        } else {
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            contentParams.addRule(RelativeLayout.BELOW, R.id.sub_fullscreen_top_buttons_set);
            contentParams.addRule(RelativeLayout.ABOVE, R.id.sub_fullscreen_bottom_buttons_set);
            videoPanel.setBackgroundColor(Color.BLACK);
        }
        // The edited layout params take effect only when set back on the views.
        videoPanel.setLayoutParams(panelParams);
        webContainer.setLayoutParams(contentParams);
    }

    /**
     * The Boolean tag on the repeat button records the current highlight. The blue tint marks
     * repeat-one.
     */
    public final void setRepeatState(boolean highlighted) {
        if (highlighted) {
            ImageLoader2.loadImage(this, R.drawable.ic_repeat_one_24px, repeatButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            ImageLoader2.loadImage(this, R.drawable.ic_repeat_one_24px, subFullscreenRepeatImage, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            repeatButton.setTag(true);
            repeatButton.setColorFilter(getResources().getColor(R.color.blue));
        } else {
            ImageLoader2.loadImage(this, R.drawable.ic_repeat_24px, repeatButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            ImageLoader2.loadImage(this, R.drawable.ic_repeat_24px, subFullscreenRepeatImage, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            repeatButton.setTag(false);
            repeatButton.setColorFilter(Color.WHITE);
        }
    }

    /**
     * The Boolean tag on the shuffle button records the current highlight, as with repeat.
     */
    public final void setShuffleState(boolean highlighted) {
        if (highlighted) {
            shuffleButton.setColorFilter(getResources().getColor(R.color.blue));
            shuffleButton.setTag(true);
            subFullscreenShuffleImage.setColorFilter(getResources().getColor(R.color.blue));
        } else {
            shuffleButton.setColorFilter(Color.WHITE);
            shuffleButton.setTag(false);
            subFullscreenShuffleImage.setColorFilter(Color.WHITE);
        }
    }

    /**
     * Must run before the layout methods, because they read playerState. The old state is compared
     * with the new one before playerState is overwritten.
     */
    public final void setPlayerState(int state) {
        boolean wasVisible;
        boolean isVisible;
        CommonHelpers.removeOverlays(this);
        // Leaving or re-entering lock detaches the black overlay and asks the client to restore
        // the status bar. lockScreen re-attaches the overlay after this call.
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
            attachView(blackOverlayFrame, null);
            sendToClient(PlayerMessage.MSG_PLAYER_RESTORE_STATUS_BAR.ordinal(), null);
        }
        // Invisible and undefined both count as hidden. The client hears of a state change only
        // when the player crosses between hidden and visible.
        wasVisible = playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
        isVisible = state != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()
                && state != WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
        if (!wasVisible && isVisible) {
            sendToClient(PlayerMessage.MSG_PLAYER_STATE_CHANGED.ordinal(), true);
        } else if (wasVisible && !isVisible) {
            sendToClient(PlayerMessage.MSG_PLAYER_STATE_CHANGED.ordinal(), false);
        }
        playerState = state;
    }

    public final void hideVideoSwitch(boolean showPlaceholder) {
        videoSwitchView.setVisibility(View.INVISIBLE);
        webView.setAlpha(1.0f);
    }

    public final void updateTouchListener(boolean showTapHint) {
        // With the tap hint showing, the WebView has no touch listener of its own. Otherwise the
        // listener matches playerState, and a no-op listener is used for the other states.
        if (showTapHint) {
            tapHintView.setVisibility(View.VISIBLE);
            webView.setOnTouchListener(null);
        } else {
            tapHintView.setVisibility(View.GONE);
            if (webView != null) {
                if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                    webView.setOnTouchListener(shrinkTouchListener);
                } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                    webView.setOnTouchListener(enlargeTouchListener);
                } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                    webView.setOnTouchListener(fullscreenTouchListener);
                } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
                    webView.setOnTouchListener(subFullscreenTouchListener);
                } else {
                    webView.setOnTouchListener(new NoOpTouchListener(6));
                }
            }
        }
    }

    /**
     * Sets the root window's position, size, flags and orientation from playerState. It then
     * attaches, updates or detaches the window through attachView.
     */
    public final void updateWindowParams() {
        boolean needsFocus;
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal()
                || playerState == WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            // Hidden states shrink the window to 1x1 at the origin.
            playerLayoutParams.x = 0;
            playerLayoutParams.y = 0;
            playerLayoutParams.width = 1;
            playerLayoutParams.height = 1;
            playerLayoutParams.screenOrientation = 3;
            playerLayoutParams.flags = 16777272;
            needsFocus = false;
            // A hidden 1x1 window stays attached only for background play mode 2.
            if (PreferenceCache.getInt(2, this, "enablebackgroundplayv2") == 2) {
                if (playerState != WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal()) {
                    needsFocus = true;
                }
            }
        } else {
            // The shrunk window adds the shadow padding on both sides. For example, 359x202 with 5
            // px padding gives a 369x212 window.
            if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                playerLayoutParams.x = windowX;
                playerLayoutParams.y = windowY;
                playerLayoutParams.width = shadowPadding * 2 + shrinkWidth;
                playerLayoutParams.height = shadowPadding * 2 + shrinkHeight;
                playerLayoutParams.flags = 16777736;
                playerLayoutParams.screenOrientation = 3;
                webView.setOnTouchListener(shrinkTouchListener);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal()) {
                // The window takes the crop rectangle directly, with width and height measured
                // from its left and top edges.
                if (cropRect != null) {
                    playerLayoutParams.x = cropRect.left;
                    playerLayoutParams.y = cropRect.top;
                    playerLayoutParams.width = cropRect.right - playerLayoutParams.x;
                    playerLayoutParams.height = cropRect.bottom - playerLayoutParams.y;
                } else {
                    playerLayoutParams.x = windowX;
                    playerLayoutParams.y = windowY;
                    playerLayoutParams.width = shadowPadding * 2 + shrinkWidth;
                    playerLayoutParams.height = shadowPadding * 2 + shrinkHeight;
                }
                playerLayoutParams.flags = 16777992;
                playerLayoutParams.screenOrientation = 3;
                webView.setOnTouchListener(customResizeTouchListener);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                // The enlarged window starts at the origin in both orientations. Portrait is the
                // short side wide and the long side high. Landscape is the long side wide and the
                // short side minus the status bar high.
                if (portrait) {
                    playerLayoutParams.x = 0;
                    playerLayoutParams.y = 0;
                    playerLayoutParams.width = enlargeWidth;
                    playerLayoutParams.height = portraitMaxSize;
                    playerLayoutParams.screenOrientation = 3;
                    playerLayoutParams.flags = 16777768;
                    webView.setOnTouchListener(enlargeTouchListener);
                } else {
                    playerLayoutParams.x = 0;
                    playerLayoutParams.y = 0;
                    playerLayoutParams.width = landscapeMaxSize;
                    playerLayoutParams.height = landscapeHeight;
                    playerLayoutParams.screenOrientation = 3;
                    playerLayoutParams.flags = 16777768;
                    webView.setOnTouchListener(enlargeTouchListener);
                }
                // When the overlay is disabled, the enlarged window is moved down below the status
                // bar.
                if (AppUtils.isOverlayDisabled(this)) {
                    playerLayoutParams.y += statusBarHeight;
                }
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                playerLayoutParams.x = 0;
                playerLayoutParams.y = 0;
                playerLayoutParams.width = -1;
                playerLayoutParams.height = -1;
                playerLayoutParams.flags = 16779016;
                playerLayoutParams.screenOrientation = 6;
                webView.setOnTouchListener(fullscreenTouchListener);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
                // Sub-fullscreen starts below the status bar and fills the short screen side minus
                // the status bar.
                playerLayoutParams.x = 0;
                playerLayoutParams.y = statusBarHeight;
                playerLayoutParams.width = -1;
                playerLayoutParams.height = Math.min(screenWidth, screenHeight) - statusBarHeight;
                playerLayoutParams.flags = 16779016;
                playerLayoutParams.screenOrientation = 6;
                webView.setOnTouchListener(subFullscreenTouchListener);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                playerLayoutParams.x = 0;
                playerLayoutParams.y = 0;
                playerLayoutParams.width = -1;
                playerLayoutParams.height = -1;
                playerLayoutParams.flags = 16777768;
                // Lock mode fixes the screen orientation value according to the current
                // orientation.
                if (portrait) {
                    playerLayoutParams.screenOrientation = 1;
                } else {
                    playerLayoutParams.screenOrientation = 0;
                }
                webView.setOnTouchListener(lockTouchListener);
            }
            needsFocus = true;
        }
        // The root view gets the same touch listener as the WebView for the draggable and
        // resizable states. Other states clear it.
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            windowRootView.setOnTouchListener(shrinkTouchListener);
        } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal()) {
            windowRootView.setOnTouchListener(customResizeTouchListener);
        } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            windowRootView.setOnTouchListener(enlargeTouchListener);
        } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
            windowRootView.setOnTouchListener(subFullscreenTouchListener);
        } else {
            windowRootView.setOnTouchListener(null);
        }

        // Visible states, and a hidden player in mode 2, are attached with the current params.
        // Everything else is detached.
        if (needsFocus) {
            webView.requestFocus();
            attachView(windowRootView, playerLayoutParams);
        } else {
            attachView(windowRootView, null);
        }
        // A follow-up WindowMusicTask runs 500 ms after every window update.
        new Handler().postDelayed(new WindowMusicTask(this, 0), 500L);
    }

    public final void addBackDetector() {
        // Creates the detector only once and only for upgrade users. It starts hidden with its
        // attached tag set to false, which attachView requires before it can add the view.
        if (backDetectorView != null) return;
        if (!MyApplication.isUpgradeUser) return;
        BackDetectorView view = new BackDetectorView(this);
        backDetectorView = view;
        int paramType = !MyApplication.isUpgradeUser ? WindowManager.LayoutParams.TYPE_APPLICATION_PANEL : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        view.setBackButtonListener(new MultiCallback(this, 15));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, paramType, 1072, -2);
        backDetectorView.setTag(R.id.is_attached_flag_id, false);
        backDetectorView.setVisibility(View.GONE);

        attachView(backDetectorView, params);
    }

    /**
     * Does nothing for non-upgrade users or before the detector exists. Failures are reported
     * instead of thrown.
     */
    public final void setBackDetection(boolean show) {
        if (!MyApplication.isUpgradeUser) return;
        BackDetectorView detector = this.backDetectorView;
        if (detector == null) return;

        try {
            detector.setShouldDetect(show);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Shows only the icon that matches the given view. Passing null hides all four.
     */
    public final void showLockHint(View view) {
        lockPlayPauseIcon.setVisibility(view == lockPlayPauseIcon ? View.VISIBLE : View.GONE);
        lockPrevIcon.setVisibility(view == lockPrevIcon ? View.VISIBLE : View.GONE);
        lockNextIcon.setVisibility(view == lockNextIcon ? View.VISIBLE : View.GONE);
        lockCloseIcon.setVisibility(view != lockCloseIcon ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds a full-screen guide overlay that highlights the shrunk player at its default position,
     * with hint bubbles and an add-to-playlist button.
     */
    public final void showOnboardingOverlay() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is read again here because this can run from attachView before
        // updateDisplayMetrics.
        statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;

        MixerBoxUtils.sendTraceEvent(this, "ShowSearchOnBoardingOverlay", null);

        computeLayoutSizes();

        // The bubble sits above the player by 0.8 of the player width, which is 287 px for a 359
        // px player.
        int topMargin = windowY - (int) (shrinkWidth * 0.8);

        onboardingOverlay = new RelativeLayout(this);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        onboardingOverlay.setLayoutParams(overlayParams);

        final int guideHeight = screenHeight + 300;
        // Circle centre is the centre of the default shrunk window, moved down by the status bar
        // height. Its radius is 0.8 of the player width.
        final View guideView = new GuideView(this, screenWidth, guideHeight, shrinkWidth / 2 + windowX, shrinkHeight / 2 + windowY + statusBarHeight, (int) (shrinkWidth * 0.8));
        guideView.invalidate();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        LayoutInflater inflater = LayoutInflater.from(this);
        View onboardingLayout = inflater.inflate(R.layout.layout_onboarding_overlay, null);
        View upperHint = onboardingLayout.findViewById(R.id.upper_hint_bubble);
        View bottomHint = onboardingLayout.findViewById(R.id.lower_hint_bubble);
        View overlayButtonContainer = (LinearLayout) onboardingLayout.findViewById(R.id.ll_overlay_button);

        TextView hintContent = upperHint.findViewById(R.id.tv_hint_content);
        hintContent.setTypeface(typeface);
        TextView bottomHintContent = bottomHint.findViewById(R.id.tv_hint_content);
        bottomHintContent.setText(getResources().getString(R.string.onboarding_click_player_hint));
        bottomHintContent.setTypeface(typeface);

        ImageView overlayButton = onboardingLayout.findViewById(R.id.iv_overlay_button);
        overlayButton.setImageResource(R.drawable.ic_add_circle_24px);
        ((TextView) onboardingLayout.findViewById(R.id.hint_content)).setText(getResources().getString(R.string.add_to_playlist));
        ((TextView) onboardingLayout.findViewById(R.id.hint_content)).setTypeface(typeface);
        ((ImageView) onboardingLayout.findViewById(R.id.iv_overlay_button)).setColorFilter(Color.WHITE);
        hintContent.setText(getResources().getString(R.string.onboarding_add_to_playlist_hint));
        overlayButtonContainer.setOnClickListener(new PlayerOverlayClickListener(this, 1));

        int pad = (int) getResources().getDimension(R.dimen.new_player_padding);
        // Portrait uses half of the player width plus padding, capped at the screen width.
        // Landscape places the bubble 1.5 player widths from the right and 50dp below the window
        // top.
        int rightMargin = Math.min(screenWidth, shrinkWidth + pad) / 2;
        if (!portrait) {
            rightMargin = (int) (shrinkWidth * 1.5);
            topMargin = windowY + MixerBoxUtils.dpToPx(this, 50);
        }
        ViewGroup.MarginLayoutParams hintLp = (RelativeLayout.LayoutParams) bottomHint.getLayoutParams();
        hintLp.setMargins(0, topMargin, rightMargin, 0);
        bottomHint.setLayoutParams(hintLp);

        onboardingOverlay.addView(guideView);
        onboardingOverlay.addView(onboardingLayout);

        int windowType = AppUtils.getOverlayWindowTypeFallback();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, 0, 0, windowType, 138938112, 1);

        // Upgrade users who can draw overlays add the window without a token. Everyone else uses
        // the app's window token.
        if (MyApplication.isUpgradeUser && DialogUtils.canDrawOverlays(this)) {
            params.token = null;
        } else {
            params.token = MyApplication.appToken;
        }

        onboardingOverlay.setSystemUiVisibility(5122);
        // A true tag marks the overlay as attached. dismissOnboarding and isOnboardingShown read
        // this tag.
        onboardingOverlay.setTag(true);
        windowManager.addView(onboardingOverlay, params);
    }

    public final void setSeekBarPanelVisible(boolean visible) {
        // During fast browse the seek bar panel stays hidden even when it is asked to show.
        if (visible && !fastBrowsing) {
            seekBarPanel.setVisibility(View.VISIBLE);
        } else {
            seekBarPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Pulls the shrunk window up so its bottom stays above screenHeight minus offsetY minus the
     * status bar. For example, 2340 - 800 - 212 - 66 = 1262 clamps y = 1906 to 1262. windowY is
     * updated so later layouts keep the clamp.
     */
    public final void clampWindowY(int offsetY) {
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            int screenLimit = screenHeight - offsetY;
            if (playerLayoutParams.y > screenLimit - playerLayoutParams.height - statusBarHeight) {
                playerLayoutParams.y = Math.max(0, screenLimit - playerLayoutParams.height - statusBarHeight);
                windowY = playerLayoutParams.y;
                attachView(windowRootView, playerLayoutParams);
            }
        }
    }

    /**
     * Same sequence as the other state changes. It also stops orientation watching by clearing the
     * mode.
     */
    public final void minimizePlayer() {
        setBackDetection(false);
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal());
        updateLayoutParams();
        updateWindowParams();
        orientationWatchMode = null;
    }

    /**
     * Recomputes screen sizes, orientation and every derived player size, then moves the windows
     * that depend on them.
     */
    public final void updateDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        portrait = screenHeight > screenWidth;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        float density = getResources().getDisplayMetrics().density;
        shrinkHeight = 202;
        shrinkWidth = density <= 2.0f ? 202 : 359;
        int minSize = Math.min(screenWidth, screenHeight);
        enlargeWidth = minSize;
        // The enlarged video is 16:9 on the short side, so 1080 gives 607.
        enlargeHeight = minSize * 9 / 16;
        // Landscape enlarge height is the short side minus the landscape panels, capped at 3/8 of
        // the long side. The width is 16:9 of that height.
        landscapeEnlargeHeight = Math.min((int) (minSize - getResources().getDimension(R.dimen.new_player_top_panel_height_landscape) - getResources().getDimension(R.dimen.new_player_control_panel_height_landscape) - getResources().getDimension(R.dimen.new_player_margin_bottom) - getResources().getDimension(R.dimen.new_player_seekbar_rough_height)), Math.max(screenWidth, screenHeight) * 3 / 8);
        landscapeEnlargeWidth = landscapeEnlargeHeight * 16 / 9;
        Math.min(screenWidth, screenHeight);
        int enlargeVideoHeight = enlargeWidth * 9 / 16;
        fullscreenHeight = Math.min(screenWidth, screenHeight);
        fullscreenWidth = fullscreenHeight * 16 / 9;
        int height = fullscreenHeight - statusBarHeight - ((int) getResources().getDimension(R.dimen.new_player_sub_fullscreen_btn_container_size) * 2);
        subFullscreenHeight = height;
        // Sub-fullscreen height is the short side minus the status bar and two button rows. The
        // width is 16:9 of that height.
        subFullscreenWidth = height * 16 / 9;
        computeLayoutSizes();
        // Only a shrunk window is moved right away. Other states are repositioned the next time
        // updateWindowParams runs.
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            playerLayoutParams.x = windowX;
            playerLayoutParams.y = windowY;
            attachView(windowRootView, playerLayoutParams);
        }
        tabBarHeight = (int) getResources().getDimension(R.dimen.mainpage_tab_height);
        if (!portrait) {
            tabBarHeight = (int) getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
        }
        // The close target is a band at the bottom of the screen, as tall as the tab bar.
        if (closeLayoutParams != null) {
            closeLayoutParams.y = screenHeight - tabBarHeight;
            closeLayoutParams.height = tabBarHeight;
        }
        if (bottomTabContainer != null) {
            ViewGroup.LayoutParams tabLp = bottomTabContainer.getLayoutParams();
            if (tabLp == null) {
                tabLp = new ViewGroup.LayoutParams(-1, tabBarHeight);
            } else {
                tabLp.height = tabBarHeight;
            }
            bottomTabContainer.setLayoutParams(tabLp);
        }
        dismissPlayerDialog();
    }

    public final void dismissPlayerDialog() {
        if (Preconditions2.isDialogShowing(DialogType.DIALOG_PLAYER_NOTE_GENERAL)) {
            sendToClient(PlayerMessage.MSG_PLAYER_DESTROY_DIALOG.ordinal(), null);
        }
    }

    /**
     * Pauses playback, clears pending play and pause, hides the player and ends fast browse. It
     * may also show the leave questionnaire.
     */
    public final void resetPlayer() {
        sendToClient(PlayerMessage.MSG_PLAYER_PREPARE_DONE.ordinal(), Boolean.FALSE);
        evaluateJs("javascript:pauseVideo()");
        pausePending = false;
        pendingPlay = false;
        updateTouchListener(false);
        // The shrunk position is saved before the player is hidden.
        savedX = windowX;
        savedY = windowY;
        setInvisibleState(false);
        hiddenByRequest = false;
        dismissPlayerDialog();
        if (fastBrowsing) {
            endFastBrowse();
        }
        computeLayoutSizes();
        String url = SysInfoManager.loadSysInfo().getLeaveQuestionnaire().getUrl();
        // The questionnaire is shown only when no page has been started, the configured URL is
        // non-empty, and it has never been shown. The shown-flag is written even if show() then
        // fails.
        if (startedPageCount == 0 && url.length() > 0 && !PreferenceCache.getBoolean(this, "hasshownleavequestionnaire", false)) {
            if (leaveQuestionnaireDialog == null) {
                String dialogUrl = SysInfoManager.loadSysInfo().getLeaveQuestionnaire().getUrl();
                if (dialogUrl.length() > 0 && !PreferenceCache.getBoolean(this, "hasshownleavequestionnaire", false)) {
                    leaveQuestionnaireDialog = DialogUtils.createWebDialog(this, null, dialogUrl, null, getResources().getString(R.string.dialog_cancel), true, true);
                    leaveQuestionnaireDialog.getWindow().setType(AppUtils.getOverlayWindowType());
                    // Without upgrade status, the dialog window gets the app's token.
                    if (!MyApplication.isUpgradeUser) {
                        WindowManager.LayoutParams params = leaveQuestionnaireDialog.getWindow().getAttributes();
                        params.token = MyApplication.appToken;
                        leaveQuestionnaireDialog.getWindow().setAttributes(params);
                    }
                }
            }
            PreferenceCache.putBoolean(this, "hasshownleavequestionnaire", true);
            try {
                if (leaveQuestionnaireDialog != null && !leaveQuestionnaireDialog.isShowing()) leaveQuestionnaireDialog.show();
            } catch (Exception e) {
                // ignore
            }
        }
        orientationWatchMode = null;
    }

    /**
     * Once the page is ready, the retry message is removed and any deferred load runs as a user
     * play.
     */
    public final void resumeIfNeeded() {
        if (isPageReady()) {
            this.playerHandler.removeMessages(1);
            if (pendingPlay) {
                pendingPlay = false;
                loadCurrentSong(PlayTrigger.USER_TRIGGER_PLAY_SPEC, false);
            }
        }
    }

    /**
     * Restores normal controls, asks a running fast-browse task to stop by setting its flag, and
     * puts the page volume back to userVolume.
     */
    public final void endFastBrowse() {
        if (fastBrowsing) {
            fastBrowsing = false;
            setSeekBarPanelVisible(true);
            backToNormalContainer.setVisibility(View.GONE);
            shuffleButton.setVisibility(View.VISIBLE);
            repeatButton.setVisibility(View.VISIBLE);
            FastBrowseTask task = fastBrowseTask;
            if (task != null && !task.isFinished) {
                task.stopRequested = true;
            }
            webView.clearAnimation();
            webView.loadUrl("javascript:setPlayerVolume(" + userVolume + ")");
            sendToClient(PlayerMessage.MSG_PLAYER_UPDATE_FAST_BROWSE_STATE.ordinal(), fastBrowsing);
            MixerBoxUtils.sendTraceEvent(this, "stopFastBrowse", null);
        }
    }

    /**
     * Runs from both onUnbind and onDestroy. Each removal is wrapped in its own try, so
     * stopForeground is still reached.
     */
    public final void destroyWindow() {
        resetPlayer();
        evaluateJs("about:blank");
        if (orientationListener != null) {
            orientationListener.disable();
        }
        dismissOnboarding();
        if (backDetectorView != null) {
            try {
                backDetectorView.setTag(R.id.is_attached_flag_id, false);
                this.windowManager.removeView(backDetectorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            removeWindowViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopForeground(true);
    }

    public final void dismissOnboarding() {
        if (onboardingOverlay == null) return;
        // The tag guards against removing the overlay twice. The client is told only on the
        // removal that actually happens.
        if ((boolean) onboardingOverlay.getTag()) {
            onboardingOverlay.setTag(false);
            windowManager.removeView(onboardingOverlay);
            sendToClient(PlayerMessage.MSG_PLAYER_ONBOARDING_DISMISSED.ordinal(), null);
        }
    }

    /**
     * Acts only when the player is hidden or undefined. Then the stored player type decides
     * between shrinking and enlarging. A should-click-once player shrinks only after it has been
     * clicked.
     */
    public final void restoreLayout() {
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) return;
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) return;
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) return;
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) return;
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) return;
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal()) return;

        if (PreferenceCache.getInt(0, this, "playertype") == PlayerType.PLAYER_TYPE_NORMAL.ordinal()) {
            minimizePlayer();
        } else if (PreferenceCache.getInt(0, this, "playertype") == PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal()) {
            if (clickedOnce) {
                minimizePlayer();
            } else {
                enlargeDefault();
            }
        } else {
            enlargeDefault();
        }
    }

    public final void loadFastBrowseAsync(boolean isStart) {
        // Only one task is started. The field is not cleared here, so later calls return early
        // while it is set.
        if (fastBrowseTask != null) return;
        try {
            fastBrowseTask = new FastBrowseTask(this, this);
            fastBrowseTask.execute(new Boolean[]{isStart});
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Adds, updates or removes view in the window manager, using its is-attached tag as the
     * record. Every view passed here needs that tag set to a Boolean beforehand. A null
     * layoutParams means detach.
     */
    public final void attachView(View view, WindowManager.LayoutParams layoutParams) {
        int defaultType = 1000;
        try {
            boolean attached = (boolean) view.getTag(R.id.is_attached_flag_id);
            if (layoutParams == null) {
                if (attached) {
                    windowManager.removeView(view);
                    view.setTag(R.id.is_attached_flag_id, false);
                }
            } else {
                if (MyApplication.isUpgradeUser && DialogUtils.canDrawOverlays(this)) {
                    layoutParams.token = null;
                } else {
                    layoutParams.token = MyApplication.appToken;
                }
                int newParamType;
                // The type depends on overlay permission. A change of type requires removing and
                // re-adding the view.
                if (DialogUtils.canDrawOverlays(this)) {
                    newParamType = AppUtils.getOverlayWindowTypeFallback();
                } else {
                    newParamType = 1000;
                }
                // The window type can't be updated in place, so re-add the view.
                if (layoutParams.type != newParamType) {
                    if (attached) {
                        windowManager.removeView(view);
                        view.setTag(R.id.is_attached_flag_id, false);
                        attached = false;
                    }
                    layoutParams.type = newParamType;
                }
                if (attached) {
                    windowManager.updateViewLayout(view, layoutParams);
                } else {
                    // The preference defaults to true, so the onboarding overlay appears only when
                    // the key was explicitly stored as false. It is then set to true, so the
                    // overlay is shown once.
                    if (view == windowRootView && !PreferenceCache.getBoolean(this, "showsearchonboardingoverlay", true)) {
                        showOnboardingOverlay();
                        PreferenceCache.putBoolean(this, "showsearchonboardingoverlay", true);
                    }
                    windowManager.addView(view, layoutParams);
                    view.setTag(R.id.is_attached_flag_id, true);
                }
            }
        } catch (Exception e) {
            JSONObject data = new JSONObject();
            try {
                data.put("exception", e.getMessage());
                data.put("type", DialogUtils.canDrawOverlays(this) ? AppUtils.getOverlayWindowTypeFallback() : defaultType);
                MixerBoxUtils.sendTraceEvent(this, "updateWindowError", data);
            } catch (Exception ignore) {
            }
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Builds a player URL from a template: quality by density, an optional HD entry from the short
     * screen side, optional captions, and the volume. For a template T, density 3, HD and captions
     * off, and volume 80, the result is "T?qua=medium&defaultVolume=80".
     */
    public final String buildPlayerUrl(String urlTemplate) {
        int dimension = Math.min(screenWidth, screenHeight);
        String baseUrl = getResources().getDisplayMetrics().density <= 2.0f
                ? urlTemplate + "?qua=small"
                : urlTemplate + "?qua=medium";
        String withQuality = new StringBuilder().append(baseUrl)
                .append(PreferenceCache.getBoolean(this, "playerpreferenceshd", false) ? LayoutUtils.concatInt("&lastQ_L=", dimension) : "")
                .toString();
        String withCaptions = new StringBuilder().append(withQuality)
                .append(PreferenceCache.getBoolean(this, "playerpreferencescc", false) ? "&lastCC=1" : "")
                .toString();
        return new StringBuilder().append(withCaptions).append("&defaultVolume=").append(userVolume).toString();
    }

    /**
     * page selects the info pager tab to show. Onboarding is traced if showing and then dismissed
     * before the layout changes.
     */
    public final void enlargePlayer(int page) {
        if (isOnboardingShown()) {
            MixerBoxUtils.sendTraceEvent(this, "SearchOnBoardingEnlargePlayer", null);
        }
        dismissOnboarding();
        setBackDetection(true);
        dismissPlayerDialog();
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal());
        // The panel arrangement is rebuilt only when the orientation differs from the last one
        // applied. Landscape puts the info section to the right of the video; portrait puts it
        // below.
        boolean needLayoutChange = isPortraitLayout != portrait;
        if (needLayoutChange) {
            if (!this.portrait) {
                LinearLayout.LayoutParams controlPanelLp = (LinearLayout.LayoutParams) controlPanel.getLayoutParams();
                controlPanelLp.height = (int) getResources().getDimension(R.dimen.new_player_control_panel_height_landscape);
                controlPanelLp.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.new_player_margin_bottom_landscape));
                controlPanel.setLayoutParams(controlPanelLp);
                RelativeLayout.LayoutParams topPanelLp = (RelativeLayout.LayoutParams) topPanel.getLayoutParams();
                topPanelLp.height = (int) getResources().getDimension(R.dimen.new_player_top_panel_height_landscape);
                topPanel.setLayoutParams(topPanelLp);
                RelativeLayout.LayoutParams sectionLp = (RelativeLayout.LayoutParams) infoSectionPanel.getLayoutParams();
                sectionLp.addRule(RelativeLayout.BELOW, 0);
                sectionLp.addRule(RelativeLayout.RIGHT_OF, R.id.rl_video_panel);
                infoSectionPanel.setLayoutParams(sectionLp);
                isPortraitLayout = false;
            } else {
                LinearLayout.LayoutParams controlPanelLp = (LinearLayout.LayoutParams) controlPanel.getLayoutParams();
                controlPanelLp.height = (int) getResources().getDimension(R.dimen.new_player_enlarge_control_panel_height);
                controlPanelLp.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.new_player_margin_bottom));
                controlPanel.setLayoutParams(controlPanelLp);
                RelativeLayout.LayoutParams topPanelLp = (RelativeLayout.LayoutParams) topPanel.getLayoutParams();
                topPanelLp.height = (int) getResources().getDimension(R.dimen.new_player_top_panel_height);
                topPanel.setLayoutParams(topPanelLp);
                RelativeLayout.LayoutParams sectionLp = (RelativeLayout.LayoutParams) infoSectionPanel.getLayoutParams();
                sectionLp.addRule(RelativeLayout.RIGHT_OF, 0);
                sectionLp.addRule(RelativeLayout.BELOW, R.id.rl_video_panel);
                infoSectionPanel.setLayoutParams(sectionLp);
                isPortraitLayout = true;
            }
        }
        updateLayoutParams();
        updateWindowParams();
        setSeekBarPanelVisible(!fastBrowsing);
        if (infoPager != null) {
            infoPager.setCurrentItem(page, false);
        }
        // Orientation watching is switched on here. The listener is created on first use and
        // enabled only when system auto-rotate is on.
        orientationWatchMode = OrientationWatchMode.WATCH_FOR_POTRAIT_CHANGES;
        if (orientationListener == null) {
            orientationListener = new OrientationListener(this, this);
            if (!isAutoRotateOff()) {
                orientationListener.enable();
            }
        } else {
            if (!isAutoRotateOff()) {
                orientationListener.enable();
            }
        }
    }

    /**
     * followRotation decides whether the orientation listener is enabled. When it is false, or
     * auto-rotate is off, an existing listener is disabled.
     */
    public final void enterFullscreen(boolean followRotation) {
        if (AppUtils.isOverlayDisabled(this)) {
            sendToClient(PlayerMessage.MSG_CHANGE_ORIENTATION.ordinal(), 6);
        }
        setBackDetection(true);
        dismissPlayerDialog();
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal());
        updateLayoutParams();
        updateWindowParams();
        orientationWatchMode = OrientationWatchMode.WATCH_FOR_LANDSCAPE_CHANGES;
        if (orientationListener == null) {
            orientationListener = new OrientationListener(this, this);
            if (followRotation && !isAutoRotateOff()) {
                orientationListener.enable();
            }
        } else {
            if (followRotation && !isAutoRotateOff()) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }
        // The WebView fills the height and wraps its width within the letterboxed container.
        RelativeLayout.LayoutParams webViewLp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        webViewLp.setMargins(0, 0, 0, 0);
        webViewLp.width = -2;
        webViewLp.height = -1;
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        updateDisplayMetrics();
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            if (!portrait) {
                enterFullscreen(true);
            } else {
                enlargeDefault();
            }
        } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
            if (portrait) {
                exitFullscreen();
            } else {
                enterFullscreen(false);
            }
        }
    }

    /**
     * Returns the WebView to wrap-content and centred, then re-enters the enlarged layout on the
     * main page.
     */
    public final void exitFullscreen() {
        if (AppUtils.isOverlayDisabled(this)) {
            sendToClient(PlayerMessage.MSG_CHANGE_ORIENTATION.ordinal(), 2);
        }
        RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        webViewParams.setMargins(0, 0, 0, 0);
        webViewParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        webViewParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        webViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        webView.setLayoutParams(webViewParams);
        enlargeDefault();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        startedPageCount = 0;
        userVolume = PreferenceCache.getInt(80, this, "userpreferencevolume");
        // Views are inflated through an AppCompat theme wrapper, because a service context has no
        // theme of its own.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(this, R.style.Theme_AppCompat));
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        shadowPadding = MixerBoxUtils.dpToPx(this, 5);
        playerType = PreferenceCache.getInt(0, this, "playertype");

        this.playerHandler.removeMessages(1);
        this.playerHandler.sendEmptyMessageDelayed(1, this.playerHandler.retryDelayMs);
        long firstLaunchTime = PreferenceCache.getLong(0L, "firstlaunchtime", this);
        // Both launch-time thresholds are compared against the stored first launch time, which
        // defaults to 0.
        if (firstLaunchTime > 1487692800000L) {
            isRecentInstall = true;
        }
        if (firstLaunchTime > 1497929014394L) {
            lockButtonsEnabled = SysInfoManager.loadSysInfo().getLockButtonsInLockMode();
        } else {
            lockButtonsEnabled = true;
        }
        String processName = null;

        windowRootView = (ViewGroup) inflater.inflate(R.layout.layout_window_player_exp, null);
        // The is-attached tag has to exist before attachView or removeWindowViews casts it to
        // boolean.
        windowRootView.setTag(R.id.is_attached_flag_id, false);
        infoPageMainView = inflater.inflate(R.layout.layout_new_player_info_page_main, null);
        songsPageView = infoPageMainView.findViewById(R.id.player_songs_page);
        detailsPageView = inflater.inflate(R.layout.layout_player_info_page_details, null);
        explorePageView = inflater.inflate(R.layout.layout_player_info_page_explore, null);

        topPanel = windowRootView.findViewById(R.id.rl_top_panel);
        topButtonsPanel = topPanel.findViewById(R.id.ll_top_buttons_set);
        middlePanel = windowRootView.findViewById(R.id.rl_middle_panel);
        videoPanel = windowRootView.findViewById(R.id.rl_video_panel);
        extendedPanel = infoPageMainView.findViewById(R.id.ll_player_extended_panel);
        powerSaveButton = topPanel.findViewById(R.id.btn_power_save);
        backToAppButton = topPanel.findViewById(R.id.btn_back_to_app);
        fullscreenButton = topPanel.findViewById(R.id.btn_fullscreen);
        minimumPlayerButton = topPanel.findViewById(R.id.btn_minumum_player);
        closePlayerButton = topPanel.findViewById(R.id.btn_close_player);

        chromecastView = videoPanel.findViewById(R.id.tv_chromecast);
        videoSwitchView = videoPanel.findViewById(R.id.mainpage_videoplayer_switch);
        loadingView = videoPanel.findViewById(R.id.rl_player_loading);

        infoSectionPanel = middlePanel.findViewById(R.id.rl_info_section);
        infoPager = infoSectionPanel.findViewById(R.id.player_info_pager);
        infoTabLayout = infoSectionPanel.findViewById(R.id.player_info_tab);
        descriptionView = detailsPageView.findViewById(R.id.tv_song_description);
        brandView = detailsPageView.findViewById(R.id.iv_brand);

        lyricsSectionContainer = detailsPageView.findViewById(R.id.lyrics_section_container);
        lyricsSearchField = detailsPageView.findViewById(R.id.lyrics_search_field);
        lyricsSearchButton = detailsPageView.findViewById(R.id.lyrics_search_button);
        lyricsProgressBar = detailsPageView.findViewById(R.id.lyrics_search_progress_bar);
        lyricsHeaderView = detailsPageView.findViewById(R.id.search_lyrics_header);
        lyricsTitleView = detailsPageView.findViewById(R.id.lyrics_title);
        lyricsView = detailsPageView.findViewById(R.id.lyrics);
        descriptionProgressBar = detailsPageView.findViewById(R.id.song_description__progress_bar);

        exploreListView = explorePageView.findViewById(R.id.lv_explore);
        exploreProgressBar = explorePageView.findViewById(R.id.progress_bar);

        videoNameView = infoPageMainView.findViewById(R.id.mainpage_videoplayer_tv_name);

        LinearLayout infoCenter = infoPageMainView.findViewById(R.id.ll_info_center);

        backToNormalContainer = infoPageMainView.findViewById(R.id.rl_back_to_normal_container);
        backToNormalButton = backToNormalContainer.findViewById(R.id.btn_back_to_normal);
        TextView backToNormalText = backToNormalContainer.findViewById(R.id.tv_btn_back_to_normal);
        String backToNormalString = backToNormalText.getText().toString();
        MixerBoxUtils.setSpacedUpperText(backToNormalText, backToNormalString, 0.4F);

        addSongButton = infoPageMainView.findViewById(R.id.mainpage_videoplayer_btn_add);

        moreButton = topPanel.findViewById(R.id.btn_more);
        makePlaylistButton = infoPageMainView.findViewById(R.id.btn_make_playlist);
        alarmButton = infoPageMainView.findViewById(R.id.mainpage_videoplayer_btn_alarm);

        songListView = songsPageView.findViewById(R.id.lv_current_playing_song_list);

        seekBarPanel = extendedPanel.findViewById(R.id.rl_seekbar_panel);
        seekBar = seekBarPanel.findViewById(R.id.mainpage_videoplayer_seekbar);
        startTimeView = seekBarPanel.findViewById(R.id.mainpage_videoplayer_tv_start);
        endTimeView = seekBarPanel.findViewById(R.id.mainpage_videoplayer_tv_end);
        settingsButton = seekBarPanel.findViewById(R.id.btn_video_settings);
        TextView videoSettingsString = settingsButton.findViewById(R.id.tv_video_settings);
        String videoSettingsText = getResources().getString(R.string.settings);
        MixerBoxUtils.setSpacedUpperText(videoSettingsString, videoSettingsText, 0.4F);

        seekBar.setPadding(0, 0, 0, 0);

        controlPanel = extendedPanel.findViewById(R.id.rl_control_panel);
        playButton = controlPanel.findViewById(R.id.mainpage_videoplayer_btn_play);
        shuffleButton = controlPanel.findViewById(R.id.mainpage_videoplayer_btn_shuffle);
        repeatButton = controlPanel.findViewById(R.id.mainpage_videoplayer_btn_repeat);

        tapHintView = windowRootView.findViewById(R.id.mainpage_hint_tap);
        webContainer = windowRootView.findViewById(R.id.fullscreen_player_wv_container);

        noNetworkView = windowRootView.findViewById(R.id.mainpage_videoplayer_nonet);
        noNetworkView.setVisibility(ApiClient.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);

        subFullscreenTopButtons = windowRootView.findViewById(R.id.sub_fullscreen_top_buttons_set);
        subFullscreenPowerSaveButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_power_save);
        subFullscreenAddSongButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_add_song);
        subFullscreenMoreButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_more);
        subFullscreenTitleView = windowRootView.findViewById(R.id.sub_fullscreen_title_view);

        subFullscreenBottomButtons = windowRootView.findViewById(R.id.sub_fullscreen_bottom_buttons_set);
        subFullscreenPreviousButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_previous);
        subFullscreenPlayButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_play);
        subFullscreenNextButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_next);
        subFullscreenShuffleButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_shuffle);
        subFullscreenRepeatButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_repeat);
        subFullscreenShrinkButton = windowRootView.findViewById(R.id.sub_fullscreen_btn_shrink);

        subFullscreenShuffleImage = windowRootView.findViewById(R.id.sub_fullscreen_btn_shuffle_image);
        subFullscreenRepeatImage = windowRootView.findViewById(R.id.sub_fullscreen_btn_repeat_image);

        subFullscreenStartTime = windowRootView.findViewById(R.id.sub_fullscreen_tv_start);
        subFullscreenEndTime = windowRootView.findViewById(R.id.sub_fullscreen_tv_end);
        subFullscreenSeekBar = windowRootView.findViewById(R.id.sub_fullscreen_seekbar);
        subFullscreenSeekBar.setPadding(0, 0, 0, 0);
        setShuffleState(false);
        setRepeatState(false);

        gestureDetector = new GestureDetector(this, new ConsumingGestureListener(0));
        swipeGestureDetector = new GestureDetector(this, new ConsumingGestureListener());

        lockTouchListener = new TouchListener(this, 0);
        customResizeTouchListener = new TouchListener(this, 1);
        shrinkTouchListener = new WindowDragTouchListener(this);
        enlargeTouchListener = new WindowDragListener(this);
        fullscreenTouchListener = new TouchListener(this, 2);
        subFullscreenTouchListener = new TouchListener(this, 3);

        PlayerButtonClickListener menuClick = new PlayerButtonClickListener(this, null);
        PlayerButtonClickListener playbackClick = new PlayerButtonClickListener(this);
        subFullscreenAddSongButton.setOnClickListener(menuClick);
        subFullscreenMoreButton.setOnClickListener(menuClick);
        subFullscreenPowerSaveButton.setOnClickListener(menuClick);
        subFullscreenPreviousButton.setOnClickListener(playbackClick);
        subFullscreenPlayButton.setOnClickListener(playbackClick);
        subFullscreenNextButton.setOnClickListener(playbackClick);
        subFullscreenShuffleButton.setOnClickListener(playbackClick);
        subFullscreenRepeatButton.setOnClickListener(playbackClick);
        subFullscreenShrinkButton.setOnClickListener(menuClick);

        this.closePlayerButton.setOnClickListener(menuClick);
        this.powerSaveButton.setOnClickListener(menuClick);
        this.fullscreenButton.setOnClickListener(menuClick);
        this.backToAppButton.setOnClickListener(menuClick);

        if (AppUtils.isOverlayDisabled(this)) {
            this.backToAppButton.setVisibility(View.GONE);
        }

        this.minimumPlayerButton.setOnClickListener(menuClick);
        this.moreButton.setOnClickListener(menuClick);
        this.settingsButton.setOnClickListener(menuClick);
        this.videoSwitchView.setOnClickListener(new PlayerButtonClickListener(this, 0));
        this.makePlaylistButton.setOnClickListener(menuClick);
        this.backToNormalButton.setOnClickListener(menuClick);
        this.alarmButton.setOnClickListener(menuClick);
        // The alarm-button task runs once, 2 seconds after creation.
        this.alarmButton.postDelayed(new ServiceActionTask(this, 4), 2000L);

        this.addSongButton.setOnClickListener(menuClick);
        this.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        this.subFullscreenSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        this.playButton.setOnClickListener(playbackClick);
        shuffleButton.setOnClickListener(playbackClick);
        this.repeatButton.setOnClickListener(playbackClick);
        this.extendedPanel.findViewById(R.id.mainpage_videoplayer_btn_next).setOnClickListener(playbackClick);
        this.extendedPanel.findViewById(R.id.mainpage_videoplayer_btn_previous).setOnClickListener(playbackClick);
        this.brandView.setOnClickListener(new PlayerButtonClickListener(this, 1));

        SwitchablePagerAdapter pagerAdapter = new SwitchablePagerAdapter(this, 2);

        infoPager.setAdapter(pagerAdapter);
        infoTabLayout.setupWithViewPager(infoPager, true);

        browserTabAvailable = PreferenceCache.getBoolean(this, "showbrowsertabonboarding", false);
        if (getPackageManager().getLaunchIntentForPackage("com.mixerbox.browser") != null) {
            browserTabAvailable = true;
        }
        if (!browserTabAvailable) {
            lyricsSearchButton.findViewById(R.id.iv_search_button_new).setVisibility(View.VISIBLE);
        }
        final int[] tabIcon = new int[]{R.drawable.ic_info_24px, R.drawable.ic_queue_music_24px, R.drawable.ic_library_music_24px};
        final int totalTab = infoTabLayout.getTabCount();
        String[] tabNames = {"Info", "Player", "Related"};
        int i = 0;
        // For each tab, a custom view is inflated and its four required children are checked. id
        // tracks the child last looked up, so a missing child throws an exception that names it.
        while (i < totalTab) {
            TabLayout.Tab tab = infoTabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(this).inflate(R.layout.player_tab_custom_view, null, false);
            int id = R.id.divider;
            View divider = ViewBindings.findChildViewById(tabView, R.id.divider);
            if (divider != null) {
                id = R.id.player_tab_badge;
                CardView badge = (CardView) ViewBindings.findChildViewById(tabView, R.id.player_tab_badge);
                if (badge != null) {
                    id = R.id.tab_icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(tabView, R.id.tab_icon);
                    if (icon != null) {
                        id = R.id.tab_text;
                        TextView text = (TextView) ViewBindings.findChildViewById(tabView, R.id.tab_text);
                        if (text != null) {
                            ImageView tabIconView = icon;
                            tabIconView.setImageResource(tabIcon[i]);
                            tabIconView.setColorFilter(Color.WHITE);
                            // The first tab gets a badge when the browser tab is unavailable. The
                            // last tab has no divider.
                            if (i == 0 && !browserTabAvailable) {
                                ((CardView) badge).setVisibility(View.VISIBLE);
                            }
                            if (i == totalTab - 1) {
                                ((View) divider).setVisibility(View.GONE);
                            }
                            // Only the en-us locale adds text labels and shrinks the icons to
                            // 16dp.
                            if (PreferenceCache.getStringOrDefault(this, "locale", "").equals("en-us")) {
                                text.setVisibility(View.VISIBLE);
                                text.setText(tabNames[i % 3]);
                                ViewGroup.LayoutParams iconLayoutParams = tabIconView.getLayoutParams();
                                iconLayoutParams.width = iconLayoutParams.height = MixerBoxUtils.dpToPx(this, 16);
                                tabIconView.setLayoutParams(iconLayoutParams);
                            }
                            tab.setCustomView((RelativeLayout) tabView);
                            i++;
                            continue;
                        }
                    }
                }
            }
            String resourceName = tabView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        setupLyricsSearch();
        lyricsSearchField.setOnFocusChangeListener(new FocusChangeHandler(this, 6));
        lyricsSearchField.setOnKeyListener(new KeyListener());
        lyricsSearchField.setOnEditorActionListener(new EditorActionListener(this, 6));
        lyricsSearchButton.setOnClickListener(new PlayerOverlayClickListener(this, 0));
        infoPager.setCurrentItem(PlayerPagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal());
        infoPager.addOnPageChangeListener(new PlayerPagerListener(this));
        // Must run before closeLayoutParams is built below, because that reads tabBarHeight and
        // screenHeight.
        updateDisplayMetrics();
        ViewDataBinding content = new PlayerCloseBindingImpl(inflater.inflate(R.layout.layout_new_window_player_close, null));
        Boolean notAttached = Boolean.FALSE;
        PlayerCloseBindingImpl closeBinding = (PlayerCloseBindingImpl) content;
        // Marks the close binding inactive and dirty, then executes it, so the bound state is
        // applied before the root is used as the bottom tab container.
        closeBinding.closeActive = false;
        synchronized (closeBinding) {
            closeBinding.dirtyFlags |= 1L;
        }
        closeBinding.invalidateAll();
        closeBinding.executePendingBindings();
        bottomTabContainer = (RelativeLayout) content.getRoot();
        TextView closeTabLabel = bottomTabContainer.findViewById(R.id.tv_player_close);
        String closeTabText = closeTabLabel.getText().toString().toUpperCase();
        closeTabLabel.setText(closeTabText);
        closeRedView = bottomTabContainer.findViewById(R.id.player_close_view_red);
        closeBlackView = bottomTabContainer.findViewById(R.id.player_close_view_black);
        int paramType = !MyApplication.isUpgradeUser ? WindowManager.LayoutParams.TYPE_APPLICATION_PANEL : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        closeLayoutParams = new WindowManager.LayoutParams(-1, tabBarHeight, paramType, 16777224, -3);
        closeLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        closeLayoutParams.x = 0;
        closeLayoutParams.y = screenHeight - tabBarHeight;
        bottomTabContainer.setTag(R.id.is_attached_flag_id, notAttached);

        lockPanel = windowRootView.findViewById(R.id.rl_lock_panel);
        lockPanel.setTag(R.id.is_attached_flag_id, notAttached);
        lockPanel.setOnClickListener(null);
        lockInfoContainer = lockPanel.findViewById(R.id.lock_info_container);
        lockTitleView = lockPanel.findViewById(R.id.lock_title);
        lockWebContainer = lockPanel.findViewById(R.id.lock_wv_container);

        lockSeekBar = lockPanel.findViewById(R.id.seekbar_lock_slider);
        lockSliderText = lockPanel.findViewById(R.id.tv_lock_slider);
        MixerBoxUtils.setWideSpacedUpperText(lockSliderText, lockSliderText.getText().toString());

        View lockHintLayout = lockPanel.findViewById(R.id.ll_extra_control);

        lockHintLayout.setVisibility(View.VISIBLE);
        lockPlayPauseIcon = lockPanel.findViewById(R.id.iv_lock_hint_play_pause);
        lockPrevIcon = lockPanel.findViewById(R.id.iv_lock_hint_prev);
        lockNextIcon = lockPanel.findViewById(R.id.iv_lock_hint_next);
        lockCloseIcon = lockPanel.findViewById(R.id.iv_lock_hint_close);
        showLockHint(null);
        // The lock-mode video container matches the shrunk window, shadow padding included.
        ViewGroup.LayoutParams wvParams = lockWebContainer.getLayoutParams();
        wvParams.width = shrinkWidth + shadowPadding * 2;
        wvParams.height = shadowPadding * 2 + shrinkHeight;
        lockWebContainer.setLayoutParams(wvParams);
        lockSeekBar.setOnSeekBarChangeListener(new LockSeekBarListener(this));
        blackOverlayFrame = new FrameLayout(this);
        blackOverlayFrame.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        blackOverlayFrame.setBackgroundColor(Color.parseColor("#77000000"));
        blackOverlayLayoutParams = new WindowManager.LayoutParams(-1, -1,
                AppUtils.getOverlayWindowTypeFallback(),
                16779032, -3);
        blackOverlayLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        blackOverlayLayoutParams.x = 0;
        blackOverlayLayoutParams.y = 0;
        blackOverlayFrame.setTag(R.id.is_attached_flag_id, notAttached);
        // Each process needs its own WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String suffix = "";
                // Finds this process's name by matching its pid. Any process other than the main
                // package process gets its own WebView data directory suffix. An empty name falls
                // back to the package name.
                for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        processName = processInfo.processName;
                        break;
                    }
                }

                if (!TextUtils.equals(this.getPackageName(), processName)) {
                    if (TextUtils.isEmpty(processName)) {
                        processName = this.getPackageName();
                    }
                    // WebView.setDataDirectorySuffix must be called before the first WebView is
                    // created in the process, so this block runs before the new WebView below.
                    WebView.setDataDirectorySuffix(processName);
                    suffix = "_" + processName;
                }
                clearWebViewLock(this, suffix);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webView = new WebView(this);
        RelativeLayout.LayoutParams webLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        webLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        webView.setLayoutParams(webLayoutParams);

        webContainer.addView(webView, 0);
        // An undefined player type becomes the normal type and is saved.
        if (playerType == PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
            hideVideoSwitch(false);
            playerType = PlayerType.PLAYER_TYPE_NORMAL.ordinal();
            PreferenceCache.putInt(playerType, this, "playertype");
        }
        String youtubeUrl = PreferenceCache.getStringOrDefault(this, "playerurl", "");
        // The stored value is a space-separated list. The array gets one extra slot for the
        // built-in page, so "u1 u2" becomes three built URLs. An empty value leaves only the
        // built-in page.
        if (!youtubeUrl.equals("")) {
            String[] urls = youtubeUrl.split(" ");
            playerUrls = new String[(urls.length + 1)];
            for (int partIndex = 0; partIndex < urls.length; partIndex++) {
                playerUrls[partIndex] = buildPlayerUrl(urls[partIndex]);
            }
        } else {
            playerUrls = new String[1];
        }
        boolean shouldClick = playerType == PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal();
        // The built-in page variant depends on whether the player type needs one click first.
        String urlToUse = buildPlayerUrl(shouldClick ?
                "https://static.player.example/android/yt_android.min.b.v13.html" :
                "https://static.player.example/android/yt_android.min.a.v13.html");
        playerUrls[playerUrls.length - 1] = urlToUse;

        urlIndex = 0;
        if (playerType == PlayerType.PLAYER_TYPE_NORMAL.ordinal()) {
            powerSaveButton.setVisibility(View.VISIBLE);
        } else {
            powerSaveButton.setVisibility(View.GONE);
        }
        // The HD flag is written back with its current value, so the key holds an explicit value
        // from here on.
        if (PreferenceCache.getBoolean(this, "playerpreferenceshd", false)) {
            PreferenceCache.putBoolean(this, "playerpreferenceshd", true);
        } else {
            PreferenceCache.putBoolean(this, "playerpreferenceshd", false);
        }
        setCaptionsEnabled(PreferenceCache.getBoolean(this, "playerpreferencescc", false), false);
        addBackDetector();
        portraitMaxSize = Math.max(screenWidth, screenHeight);
        landscapeMaxSize = Math.max(screenWidth, screenHeight);
        landscapeHeight = Math.min(screenWidth, screenHeight) - statusBarHeight;
        // The window starts 1x1 at the top-left. Its type depends on overlay permission, and
        // attachView may change it later.
        playerLayoutParams = new WindowManager.LayoutParams(1, 1, DialogUtils.canDrawOverlays(this) ? AppUtils.getOverlayWindowTypeFallback() : 1000, 16777736, -3);
        playerLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        playerLayoutParams.x = 0;
        playerLayoutParams.y = 0;
        // Needs playerUrls filled in, because it loads playerUrls[0].
        setupWebView();
        // The first layout pass happens in the hidden state. updateWindowParams then attaches the
        // 1x1 window only in background mode 2.
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal());
        updateLayoutParams();
        updateWindowParams();
        initializedFlag = true;
        serviceReadyFlag = true;
        this.playerHandler.sendEmptyMessage(2);
    }

    public final void setupWebView() {
        // Enables JavaScript and storage, allows autoplay without a gesture, and exposes
        // WebAppInterface to the page as AndroidFunction.
        WebSettings webSettings = webView.getSettings();
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptEnabled(true);
        WebAppInterface appInterface = new WebAppInterface(this);
        webView.addJavascriptInterface(appInterface, "AndroidFunction");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // A non-empty configured user agent replaces the default. loadCurrentSong later switches
        // between it and another value.
        userAgent = SysInfoManager.loadSysInfo().getUserAgent();
        if (!userAgent.isEmpty()) {
            webView.getSettings().setUserAgentString(userAgent);
        }
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new PlayerWebViewClient(this));
        // Loading restarts from the first URL, which matches the urlIndex reset.
        urlIndex = 0;
        String url = playerUrls[0];
        webView.loadUrl(url);
        if (PreferenceCache.getBoolean(this, "shouldreloadplayer", false)) {
            PreferenceCache.putBoolean(this, "shouldreloadplayer", false);
        }
        webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        try {
            int textSize = MixerBoxUtils.dpToPx(this, 20);
            webView.getSettings().setDefaultFontSize(textSize);
        } catch (Exception ignore) {
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(new LongClickDispatcher(this, 4));
    }

    @Override
    public final void onDestroy() {
        destroyWindow();
        super.onDestroy();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        destroyWindow();
        return super.onUnbind(intent);
    }

    public final boolean isOnboardingShown() {
        if (onboardingOverlay == null) return false;
        return (boolean) onboardingOverlay.getTag();
    }

    /**
     * A new PlayerBinder is created on each bind and kept in serviceBinder.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        serviceBinder = new PlayerBinder(this);
        return serviceBinder;
    }

    /**
     * setPlayerState runs first, since it detaches the black overlay when lock is re-entered. The
     * overlay is re-attached at the end, after the player window.
     */
    public final void lockScreen() {
        setBackDetection(true);
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal());
        ViewGroup.MarginLayoutParams lockInfoParams = (RelativeLayout.LayoutParams) lockInfoContainer.getLayoutParams();
        if (portrait) {
            lockInfoParams.setMargins(0, (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top), 0, 0);
            lockInfoContainer.setLayoutParams(lockInfoParams);
            ViewGroup.MarginLayoutParams webContainerParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
            webContainerParams.setMargins(0, (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top), 0, 0);
            webContainer.setLayoutParams(webContainerParams);
        } else {
            lockInfoParams.setMargins(0, (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top_landscape), 0, 0);
            lockInfoContainer.setLayoutParams(lockInfoParams);
            ViewGroup.MarginLayoutParams webContainerParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
            webContainerParams.setMargins(0, (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top_landscape), 0, 0);
            webContainer.setLayoutParams(webContainerParams);
        }
        updateLayoutParams();
        updateWindowParams();
        webView.requestFocus();

        attachView(blackOverlayFrame, blackOverlayLayoutParams);
        sendToClient(PlayerMessage.MSG_PLAYER_BLACK_STATUS_BAR.ordinal(), null);
        orientationWatchMode = null;
    }

    /**
     * The page must report both a loaded page and a ready player before video JS is sent.
     */
    public final boolean isPageReady() {
        return playerReady && pageLoaded;
    }

    public final boolean isAttachedVisible() {
        return webView != null && (boolean) windowRootView.getTag(R.id.is_attached_flag_id) && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal();
    }

    public final void addSong() {
        dismissPlayerDialog();
        sendToClient(PlayerMessage.MSG_PLAYER_ADD_SONG.ordinal(), null);
    }

    public final void sendExploreDj(JSONObject dj) {
        minimizePlayer();
        sendToClient(PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_DJ.ordinal(), dj);
    }

    public final void sendExploreMusic(JSONObject music) {
        sendToClient(PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_MUSIC.ordinal(), music);
        infoPager.setCurrentItem(PlayerPagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal());
    }

    /**
     * Returns true when the back press was handled. With the window detached or hidden, nothing is
     * handled. An enlarged player whose overlays were removed and whose lock buttons are disabled
     * also returns false.
     */
    public final boolean handleBackPressed() {
        if (isWindowAttached()) {
            if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                // If removeOverlays removed nothing, back shrinks the enlarged player. Otherwise,
                // with lock buttons enabled, back detection is re-armed.
                if (!CommonHelpers.removeOverlays(this)) {
                    minimizePlayer();
                    return true;
                } else if (lockButtonsEnabled) {
                    setBackDetection(true);
                    return true;
                }
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                exitFullscreen();
                return true;
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
                exitFullscreen();
                return true;
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                // In lock mode, back re-arms detection when lock buttons are enabled, and
                // otherwise shrinks the player.
                if (lockButtonsEnabled) {
                    setBackDetection(true);
                } else {
                    minimizePlayer();
                }
                return true;
            }
        }
        return false;
    }

    public final void enlargeDefault() {
        enlargePlayer(PlayerPagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal());
    }

    public final boolean isWindowAttached() {
        return webView != null && (boolean) windowRootView.getTag(R.id.is_attached_flag_id) && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal();
    }

    public final void scheduleDelayedRetry() {
        // Runs WindowMusicTask variant 1 after 2 seconds on a new handler.
        new Handler().postDelayed(new WindowMusicTask(this, 1), 2000L);
    }

    public final void evaluateJs(String script) {
        // Does nothing without a WebView. Dispatch is posted to the WebView's queue rather than
        // run directly.
        View overlay = this.webView;
        if (overlay != null) {
            overlay.post(new DispatchRunnable4(24, this, script));
            try {
                // Same check as in loadCurrentSong: a zero-length song with a zero seek maximum,
                // or an unparsable time, schedules a delayed retry.
                if (currentSong != null && !currentSong.time.isEmpty()) {
                    if (seekBar.getMax() == 0 && Integer.parseInt(currentSong.time) == 0) {
                        scheduleDelayedRetry();
                    }
                }
            } catch (Exception e) {
                scheduleDelayedRetry();
            }
        }
    }

    /**
     * Auto-rotate counts as off unless the system setting is exactly 1. A missing setting reads as
     * 0.
     */
    public final boolean isAutoRotateOff() {
        return Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) != 1;
    }

    // Encodes a value as a JavaScript string literal for use in a javascript: URL.
    private static String jsString(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }
}
