package lanmevia.mb32;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.draritra.vlive.DraritraSDK;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.worker.SysInfoWorker;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AddToPlaylistDialog;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AlertHelper;
import unnamed.AppUtils;
import unnamed.ArtistFragment;
import unnamed.BackupLibraryFragment;
import unnamed.BadgeHelper;
import unnamed.BrowsingPage;
import unnamed.DraritraManager2;
import unnamed.ComposeHelper;
import unnamed.DialogUtils;
import unnamed.EmailAuthCallback;
import unnamed.ErrorReporter;
import unnamed.EventBus;
import unnamed.ForceEmsDialogFragment;
import unnamed.GenreFragment;
import unnamed.LeaderboardFragment;
import unnamed.MainPageAction;
import unnamed.MainPageCallback;
import unnamed.MainPageDialogListener;
import unnamed.MainPageListener;
import unnamed.MainPageReceiver;
import unnamed.MainPageRunnable;
import unnamed.MainPageTask;
import unnamed.MediaSummary;
import unnamed.MusicPlayer;
import unnamed.MusicServiceBinder;
import unnamed.MusicTabFragment;
import unnamed.MyPodcastFragment;
import unnamed.PendingMessageHandler;
import unnamed.PermissionUtils;
import unnamed.PlaySource;
import unnamed.PlayerBinder;
import unnamed.PlaylistDao;
import unnamed.PlaylistViewModel;
import unnamed.PopupPanel;
import unnamed.Preconditions2;
import unnamed.PreferenceCache;
import unnamed.RadioFragment;
import unnamed.RecognitionHandler;
import unnamed.ReminderScheduler;
import unnamed.SearchDropDownListener;
import unnamed.SongItemPosition;
import unnamed.SysInfoManager;
import unnamed.ThreadPools;
import unnamed.ToolbarScrollController;
import unnamed.UrlUtils;
import unnamed.UserFeedFragment;
import unnamed.ViewUtils2;
import unnamed.WindowPlayerState;

public class MainPage extends AppCompatActivity implements SearchDropDownListener, MainPageListener, AdListener, EmailAuthCallback {

    public PlaylistViewModel pageState;

    public ReminderScheduler backStackManager;

    public RadioFragment radioFragment;

    public BackupLibraryFragment downloadHelper;

    public MusicTabFragment homeFragment;

    public UserFeedFragment userFeedFragment;

    public long lastTimeMillis;

    public PopInfoView popInfoView;

    public ArrayList itemList;

    public AlertDialog webDialog;

    public ArrayList backupList;

    public ToolbarScrollController toolbarScrollController;

    public ArrayList songList;

    public RelativeLayout bannerLayout;

    public PopupPanel popupPanel;

    public Bundle savedState;

    public Menu optionsMenu;

    public RelativeLayout contentLayout;

    public FirebaseAnalytics firebaseAnalytics;

    public LeaderboardFragment leaderboardFragment;

    public RelativeLayout contentLayout2;

    public MyPodcastFragment myPodcastFragment;

    public GenreFragment genreFragment;

    public ArtistFragment artistFragment;

    public final RecognitionHandler clickHandler = new RecognitionHandler(0, this);

    public String pendingAction;

    public int value;

    public boolean isPageVisible;

    public boolean defaultPlaylistSelected;
    public boolean hasDefaultPlaylist;

    public boolean restoreReminderEnabled;

    public boolean hasResumedOnce;

    public boolean isActivityReady;

    public boolean hasSongs;

    public boolean isRestoring;

    public boolean pendingGoToSearch;

    public int pendingTabIndex;

    public boolean wasResumed;

    public MainPageReceiver centerOverlay;

    public MusicServiceBinder playerController;

    public AlertDialog alertDialog2;

    public boolean isAccountPending;

    public boolean isDialogPending;

    public boolean isTabRefreshNeeded;

    public final PendingMessageHandler pendingMessageHandler;

    /**
     * Forwards the overall result to DraritraSDK when it can go back. Then, for each known request
     * code, acts only on the first result, and only when at least one result exists.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        DraritraManager2.getInstance();
        if (DraritraSDK.getInstance().canGoBack()) {
            // An empty grantResults array leaves allGranted true. Any entry other than 0
            // (PackageManager.PERMISSION_GRANTED) makes it false.
            int length = grantResults.length;
            int index = 0;
            boolean allGranted;
            while (true) {
                if (index >= length) {
                    allGranted = true;
                    break;
                }
                if (grantResults[index] != 0) {
                    allGranted = false;
                    break;
                }
                index++;
            }
            DraritraManager2.getInstance();
            DraritraSDK.getInstance().postRequestPermissionsResultEvent(requestCode, allGranted);
        }
        if (requestCode == 1) {
            if (grantResults.length <= 0) {
                return;
            }
            // Only the callers "post" and "podcastPagePost" open the image picker. They get result
            // codes 1003 and 1004 respectively.
            if (!PermissionUtils.pendingCaller.equals("post") && !PermissionUtils.pendingCaller.equals("podcastPagePost")) {
                if (grantResults[0] == 0) {
                    ViewUtils2.postEvent(22, EventBus.getDefault());
                }
            } else if (grantResults[0] == 0) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                safeStartActivityForResult(this, Intent.createChooser(intent, "Select Picture"), PermissionUtils.pendingCaller.equals("post") ? 1003 : 1004);
            } else if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(permissions[0])) {
                MainPageDialogListener listener = new MainPageDialogListener(this, 11);
                Dialog dialog = DialogUtils.createConfirmDialog(this, "", getResources().getString(R.string.dialog_open_image_permission_content), this.getResources().getString(R.string.dialog_ok), getResources().getString(R.string.dialog_cancel), listener, null);
                // A dialog shown on a finishing activity would fail to attach to a window, so it
                // is skipped.
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        } else {
            Handler handler = pendingMessageHandler;
            if (requestCode == 2) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == 0) {
                    handler.sendMessage(PermissionUtils.pendingMessage);
                }
            } else if (requestCode == 7) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == 0) {
                    ThreadPools.execute(new MainPageTask(6, this));
                }
            } else if (requestCode == 3) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == 0) {
                    handler.sendMessage(PermissionUtils.pendingMessage);
                }
            } else if (requestCode == 5) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == 0) {
                    if (this.downloadHelper != null) {
                        this.downloadHelper.updateChooseButton();
                        this.downloadHelper.launchFilePicker();
                    }
                }
            } else if (requestCode == 6) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == 0) {
                    // Any exception from the stored view's click, including a null view, is only
                    // logged.
                    try {
                        PermissionUtils.pendingView.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Resumes playback-related state, refreshes system info when stale, and runs the one-shot
     * prompts tied to a new user or a changed overlay permission.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
            ThreadPools.execute(new MainPageAction(18, this));
        }

        ThreadPools.execute(new MainPageTask(7, this));
        boolean promptGuestMode = PreferenceCache.getBoolean(this, "pormptnotificationguestmode", false);
        boolean isEmailLogin = PreferenceCache.getBoolean(this, "isemaillogin", false);
        // If a ForceEmsDialogFragment is anywhere in a stack deeper than one, its job is
        // cancelled. It is popped only in guest-prompt or email-login mode.
        if (this.pageState.fragmentStack.size() > 1) {
            Iterator it = this.pageState.fragmentStack.iterator();
            while (it.hasNext()) {
                if (((Fragment) it.next()) instanceof ForceEmsDialogFragment) {
                    this.backStackManager.cancelJob();
                    if (promptGuestMode) {
                        popFragment();
                        this.popInfoView.showTimedSuccessAlert();
                    } else if (isEmailLogin) {
                        popFragment();
                    }
                }
            }
        }
        ThreadPools.execute(new MainPageAction(19, this));
        this.popupPanel.pageList.add(this);

        if (playerController != null) {
            MixerBoxMusicPlayerService service = playerController.service;
            service.updateNotification();
        }

        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        long lastupdatesysinfo = PreferenceCache.getLong(0L, "lastupdatesysinfo", this);
        // Only the day of the month is compared, so the same day number in different months
        // compares equal. The 30-minute test already covers any gap that long.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(lastupdatesysinfo);
        String date2 = simpleDateFormat.format(calendar2.getTime());

        // Refresh system info at most every 30 minutes or once a new day starts
        if (hasSongs || timeInMillis - lastupdatesysinfo > TimeUnit.MINUTES.toMillis(30) || !date.equals(date2)) {
            // The worker is enqueued only while tabs are shown, but the hasSongs flag is cleared
            // either way.
            if (this.pageState.showTabs) {
                OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(SysInfoWorker.class).build();
                WorkManagerImpl.getInstance(getApplicationContext()).enqueue(build);
            }
            hasSongs = false;
        }

        if (playerController != null) {
            playerController.handleStateChange();
        }

        // A playing window player is paused while the page is in front. onStop resumes it when
        // shouldRestoreWindow allows.
        if (AppUtils.canAddOverlayView(this)) {
            if (playerController == null ? false : playerController.service.isWindowPlaying()) {
                playerController.service.pause();
            }
        }
        // These flags are set again here because onSaveInstanceState and onStop clear them.
        this.pageState.showTabs = true;
        this.wasResumed = true;
        this.isActivityReady = true;
        this.pendingTabIndex = 0;
        if (this.popInfoView != null) {
            MixerBoxUtils.runWhenPageReady(this,
                    new MainPageAction(20, this),
                    new MainPageAction(21, this));
        }

        // The restore reminder preference defaults to true, so it shows until explicitly turned
        // off.
        if (this.restoreReminderEnabled && PreferenceCache.getBoolean(this, "shouldremindrestore", true)) {
            showRestoreDialogIfNeeded(false);
        }
        this.hasResumedOnce = true;
        updateUnreadBadge();
        // The flag is cleared before the request, so the overlay request runs only once per
        // process.
        if (MyApplication.isNewUser) {
            MyApplication.isNewUser = false;
            AppUtils.requestOverlayPermission(1, this);
        }
        boolean overlayPermission = AppUtils.checkOverlayPermission(this);
        // isUpgradeUser holds the last seen overlay permission. The player overlay is rebuilt only
        // when that permission changes.
        if (MyApplication.isUpgradeUser != overlayPermission) {
            MyApplication.isUpgradeUser = overlayPermission;
            refreshPlayerOverlay();
        }
        MixerBoxUtils.runWhenMainPageReady(this);
        Preconditions2.reportAppState(this, false, 1);
        PreferenceCache.putString(this, "keynotificationforresending", "");
        new Handler().postDelayed(new MainPageAction(22, this), 1000L);
    }

    /**
     * The page is marked not ready before state is saved, so nothing counts on it being
     * interactive from here on.
     */
    @Override
    public final void onSaveInstanceState(Bundle saveState) {
        this.isActivityReady = false;
        super.onSaveInstanceState(saveState);
    }

    /**
     * Counts the open, trims the seven-day open history, sends the daily trace event, registers
     * the receiver and consumes onboarding extras from savedState.
     */
    @Override
    public final void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
        // This cancels the message 4 that onStop schedules 300000 ms (five minutes) out. It only
        // goes through if no start happens within that time.
        this.clickHandler.removeMessages(4);
        if (playerController != null) {
            MixerBoxMusicPlayerService service = playerController.service;
            // This counter is raised on every start and lowered in onStop with a floor of 0. The
            // window service gets a copy of the value each time it changes.
            int level = ++service.membershipLevel;
            PlayerBinder binder = service.windowPlayerController;
            if (binder != null) {
                binder.windowService.leaveQuestionnaireShown = level;
            }
        }
        // The stored count defaults to -1, so the very first start writes 0.
        int openTimeCount = PreferenceCache.getInt(-1, this, "opentimecount") + 1;
        PreferenceCache.putInt(openTimeCount, this, "opentimecount");
        // noValue is filled once per process, with the count just written above. Later starts
        // leave it unchanged.
        if (PreferenceCache.noValue == -1) {
            PreferenceCache.noValue = PreferenceCache.getInt(-1, this, "opentimecount");
        }
        this.pageState.showTabs = true;
        this.isActivityReady = true;
        this.pendingTabIndex = 0;
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        long lastlaunchtime = PreferenceCache.getLong(0L, "launchtime", this);
        // On the first ever launch the stored time defaults to 0, so this equals the current epoch
        // time in ms.
        this.lastTimeMillis = timeInMillis - lastlaunchtime;
        PreferenceCache.putLong(timeInMillis, "launchtime", this);
        long timeInMillis2 = Calendar.getInstance().getTimeInMillis();
        JSONArray jSONArray = PreferenceCache.getJsonArray(this, "openapprecords");
        JSONArray recentRecords = new JSONArray();

        // Keep only the app-open records of the last seven days
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                long j = jSONArray.getLong(i);
                // 604800000 ms is 7 × 24 × 3600 × 1000. A record exactly seven days old is still
                // kept because the test is >=.
                if (604800000L + j >= timeInMillis2) {
                    recentRecords.put(j);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The current open time is appended after filtering, so the stored list is never empty and
        // always ends with this start.
        recentRecords.put(timeInMillis2);
        PreferenceCache.putJsonArray(this, "openapprecords", recentRecords);

        // The openApp interstitial is shown here only when acpsv2 is disabled. onResume checks the
        // same flag.
        if (!SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
            AdManager.getInstance(this).showInterstitialIfReady("openApp");
        }

        AdManager.getInstance(this).prepareInterstitial("switchTab");
        PreferenceCache.putLong(-1L, "laststartbackgroundtime", this);
        long timeInMillis3 = Calendar.getInstance().getTimeInMillis();
        long kibanalastsenttime = PreferenceCache.getLong(0L, "kibanalastsenttime", this);
        long firstlaunchtime = PreferenceCache.getLong(timeInMillis3, "firstlaunchtime", this);
        // Day indexes counted from the first launch are compared, so this sends at most once per
        // such day. Example: first launch at T, last send at T+1.5 days (index 1), now T+2.1 days
        // (index 2), so it sends. With no stored first-launch time the current index is 0. With no
        // stored last-send time the other index is negative, so the event is sent.
        if (((int) TimeUnit.MILLISECONDS.toDays((kibanalastsenttime - firstlaunchtime)))
                != ((int) TimeUnit.MILLISECONDS.toDays((timeInMillis3 - firstlaunchtime)))) {
            WindowManager windowManager = (WindowManager) getSystemService("window");
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            JSONObject params = new JSONObject();
            try {
                params.put("openTimeCount", PreferenceCache.getInt(-1, this, "opentimecount"));
                params.put("playType", PreferenceCache.getInt(2, this, "enablebackgroundplayv2"));
                params.put("SDKVersion", Build.VERSION.SDK_INT);
                params.put("deviceWidth", displayMetrics.widthPixels);
                params.put("deviceHeight", displayMetrics.heightPixels);
                params.put("deviceDensity", getResources().getDisplayMetrics().density);
                params.put("themeId", PreferenceCache.getStringOrDefault(this, "apptabtheme", "appThemeDefault"));
                // The raw offset ignores daylight saving. Example: 28800000 / 3600000 = 8.0 for
                // UTC+8, and 19800000 / 3600000 = 5.5 for UTC+5:30.
                params.put("timezone", ((double) TimeZone.getDefault().getRawOffset()) / ((double) TimeUnit.HOURS.toMillis(1)));
                try {
                    // An encoding failure skips the remaining fields, from the model onward. The
                    // event is still sent with what was already put.
                    params.put("deviceBrand", URLEncoder.encode(Build.BRAND, "utf-8"));
                    params.put("deviceModel", URLEncoder.encode(Build.MODEL, "utf-8"));
                    params.put("coins", AlertHelper.getCoins(this));
                    params.put("subsNum", this.pageState.youtubeIds.size());
                    params.put("tabExp20210528", PreferenceCache.getBoolean(this, "newtabexp20210528", false));
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            } catch (JSONException e3) {
                ErrorReporter.getInstance().recordException(e3);
            }
            MixerBoxUtils.sendTraceEvent(this, "DailyOpen", params);
            // The send time is recorded only after the event, so the day comparison above sees it
            // on the next start.
            PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "kibanalastsenttime", this);
            PreferenceCache.putBoolean(this, "canshowratingdialog", true);
            PreferenceCache.putInt(0, this, "canshowratingactivitycount");
        }

        // One receiver instance is reused. It is registered on every start and unregistered on
        // every stop.
        if (this.centerOverlay == null) {
            this.centerOverlay = new MainPageReceiver(2, this);
        }
        // On API 26 and above the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.registerReceiver(this, this.centerOverlay, new IntentFilter("RECEIVE_MESSAGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.centerOverlay, new IntentFilter("RECEIVE_MESSAGE"));
        }
        // The transfer dialog is one-shot. The flag is cleared right after showing it.
        if (PreferenceCache.getBoolean(this, "shouldshowdonetransferdialog", false)) {
            DialogUtils.createMessageDialog(this, getResources().getString(R.string.data_transfer), getResources().getString(R.string.transfer_success),
                    getResources().getString(R.string.dialog_ok), null).show();
            PreferenceCache.putBoolean(this, "shouldshowdonetransferdialog", false);
        }
        initTabs();
        playDefaultPlaylist();

        PreferenceCache.putInt(0, this, "currentbadgecount");
        try {
            BadgeHelper.applyCount(0, this);
        } catch (ShortcutBadgeException e10) {
            Log.isLoggable("ShortcutBadger", 3);
        }
        updateAdVisibility();

        // The first four keys are handled as alternatives, with only the first one found consumed.
        // Each key is removed once read, so a later onStart does not repeat it. artist_json is
        // handled independently.
        if (savedState != null) {
            if (savedState.containsKey("first_playlist")) {
                ArrayList list = savedState.getParcelableArrayList("first_playlist");
                savedState.remove("first_playlist");
                // This flag makes the playlist creation happen at most once, however often the key
                // arrives.
                if (!PreferenceCache.getBoolean(this, "hasshowmyplaylistonboarding", false)) {
                    PreferenceCache.putBoolean(this, "hasshowmyplaylistonboarding", true);
                    MixerBoxUtils.createPlaylistWithSongs(this, "My Playlist", list);
                }
            } else if (savedState.containsKey("use_default_playlist")) {
                savedState.remove("use_default_playlist");
                if (!PreferenceCache.getBoolean(this, "hasshowtopchartonboarding", false)) {
                    PreferenceCache.putBoolean(this, "hasshowtopchartonboarding", true);
                    this.defaultPlaylistSelected = true;
                    this.hasDefaultPlaylist = true;
                    openBrowsingPage(getResources().getString(R.string.default_playlist), true, null, BrowsingPage.BROWSING_PAGE_PLAYLISTS);
                }
            } else if (savedState.containsKey("discover_onboarding")) {
                savedState.remove("discover_onboarding");
                showRecommendPage();

                // The pager is switched only when the home fragment is on top, since its binding
                // is used directly.
                if (pageState.getCurrentFragment() == this.homeFragment) {
                    PlaylistDao backStackEntryData = this.homeFragment.binding;
                    ViewPager viewPager = (ViewPager) backStackEntryData.publicSeed;
                    viewPager.setCurrentItem(1, false);
                }
                this.pageState.showHeader = false;
                this.pageState.showSearch = false;
            } else if (savedState.containsKey("go_to_search")) {
                savedState.remove("go_to_search");
                // If the options menu does not exist yet, the search jump is deferred through
                // pendingGoToSearch.
                if (this.optionsMenu == null) {
                    this.pendingGoToSearch = true;
                } else {
                    runOnUiThread(new MainPageRunnable(13, this));
                }
            }
            if (savedState.containsKey("artist_json")) {
                String str2 = savedState.getString("artist_json");
                savedState.remove("artist_json");
                try {
                    JSONArray artists = new JSONObject(str2).getJSONArray("artists");

                    for (int i = 0; i < artists.length(); i++) {
                        JSONObject obj = artists.getJSONObject(i);
                        String mediaId = obj.getString("name");
                        String coverUrl = obj.getString("id");
                        String followedCount = obj.getString("cover");

                        // MediaSummary receives the JSON "id", "name", "cover" and "albumCount" in
                        // that order.
                        MediaSummary artist = new MediaSummary(coverUrl, mediaId, followedCount, obj.getInt("albumCount"));
                        MixerBoxUtils.followArtist(this, artist, false, new MainPageRunnable(14, this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        FlurryAgent.onStartSession(this);
        MixerBoxUtils.runWhenPageReady(this,
                new MainPageCallback(this, 18),
                new MainPageCallback(this, 19));
    }

    /**
     * Dismisses any window onboarding, lets the window player resume if it may, and closes the web
     * dialog. It then undoes the start-time registrations and saves page counters.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.isActivityReady = false;
        // This prepares the interstitial that the next onStart may show under the name "openApp".
        AdManager.getInstance(this).prepareInterstitial("openApp");

        if (playerController != null) {
            PlayerBinder windowController = playerController.service.windowPlayerController;
            if ((windowController == null ? false : windowController.windowService.isOnboardingShown())) {
                MixerBoxUtils.sendTraceEvent(this, "OnStopDismissOnBoardingOverlay", null);
                MixerBoxMusicPlayerService service = playerController.service;
                MusicPlayer activePlayer = service.getActivePlayer();
                PlayerBinder binder = service.windowPlayerController;
                if (activePlayer == binder && binder != null) {
                    WindowMusicService windowService = binder.windowService;
                    if (windowService.isOnboardingShown()) {
                        windowService.dismissOnboarding();
                    }
                }
            }

            if (AppUtils.canAddOverlayView(this)) {
                MusicServiceBinder binderController = playerController;
                boolean windowPlaying = binderController == null ? false : binderController.service.isWindowPlaying();

                if (windowPlaying && shouldRestoreWindow()) {
                    playerController.service.resume();
                    MixerBoxMusicPlayerService service = playerController.service;
                    MusicPlayer activePlayer = service.getActivePlayer();
                    PlayerBinder binder = service.windowPlayerController;
                    if (activePlayer == binder && binder != null) {
                        WindowMusicService windowService = binder.windowService;
                        if (windowService.floatingView != null) {
                            windowService.restoreWindow(true);
                        }
                    }
                }
            }
        }

        AlertDialog alertDialog = this.webDialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            // The page is replaced with about:blank before cancel, so it does not keep running
            // behind a closed dialog.
            WebView webView = (WebView) this.webDialog.findViewById(R.id.wv_dialog);
            webView.loadUrl("about:blank");
            this.webDialog.cancel();
        }
        Preconditions2.onAppStopped();
        this.pageState.showTabs = false;
        FlurryAgent.onEndSession(this);

        MixerBoxUtils.runWhenPageReady(this,
                new MainPageCallback(this, 17),
                null);
        updateAdVisibility();

        try {
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // recorded instead of crashing onStop.
            if (this.centerOverlay != null) {
                MainPageReceiver receiver = this.centerOverlay;
                unregisterReceiver(receiver);
            }
        } catch (Exception e2) {
            ErrorReporter.getInstance().recordException(e2);
        }

        if (this.playerController != null) {
            MixerBoxMusicPlayerService service = playerController.service;
            boolean hasShownListeningDialog = PreferenceCache.getBoolean(service, "hasshownlisteningdialog", false);
            if (!hasShownListeningDialog) {
                ArrayList songs = new ArrayList();
                String strLog = "";

                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) ((HashMap) service.requestState.songCounts).clone()).entrySet()) {
                    SongItemPosition songItemPosition = (SongItemPosition) entry.getValue();

                    if (songItemPosition.position >= 2) {
                        SongItem songItem = songItemPosition.song;
                        String name = songItem.getNameOrEmpty();

                        songs.add(songItem);
                        if (songs.size() < 5) {
                            strLog = ComposeHelper.concatThree(strLog, name, "\n");
                        } else if (songs.size() == 5) {
                            strLog = UrlUtils.concat(strLog, "...\n");
                        }
                    }
                }
            }
        }
        if (this.playerController != null) {
            // The floor of 0 keeps an extra stop from making the counter negative.
            this.playerController.service.membershipLevel--;
            if (this.playerController.service.membershipLevel < 0) {
                this.playerController.service.membershipLevel = 0;
            }

            if (this.playerController.service.windowPlayerController != null) {
                PlayerBinder playerBinder = this.playerController.service.windowPlayerController;
                int membershipLevel = this.playerController.service.membershipLevel;
                playerBinder.windowService.leaveQuestionnaireShown = membershipLevel;
                if (AppUtils.canAddOverlayView(playerBinder.windowService)) {
                    playerBinder.windowService.waitingForReload = false;
                }
                if (PreferenceCache.getInt(2, this.playerController.service, "enablebackgroundplayv2") == 1 && this.playerController.service.windowPlayerController != null && (this.playerController.service.getActivePlayer() == this.playerController.service.windowPlayerController || !this.playerController.service.isPlaying())) {
                    // isPageReady is skipped while the window player is in the lock state.
                    if (!(this.playerController.service.windowPlayerController.windowService.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal())) {
                        this.playerController.service.windowPlayerController.windowService.isPageReady();
                    }
                }
            }
        }

        this.clickHandler.removeMessages(4);
        // This is cancelled by the next onStart if the app returns within five minutes.
        this.clickHandler.sendEmptyMessageDelayed(4, 300000L);
        Preconditions2.reportAppState(this, true, 3);
        EventBus.getDefault().unregister(this);
        FlurryAgent.onEndSession(this);
        PreferenceCache.putLong(-1L, "laststartbackgroundtime", this);
        PreferenceCache.putInt(this.pageState.scrollPosition, this, "homepagerequestcount");
        PreferenceCache.putInt(this.pageState.pageOffset, this, "sponsorpagerequestcount");
    }

    /**
     * On leaving, any window onboarding is dismissed first, so that picture-in-picture is not
     * entered with it still showing. PiP is entered only when a player controller exists.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();

        if (this.playerController != null) {
            PlayerBinder binder = this.playerController.service.windowPlayerController;
            if ((binder == null ? false : binder.windowService.isOnboardingShown())) {
                MixerBoxUtils.sendTraceEvent(this, "onUserLeaveHintDismissOnBoardingOverlay", null);
                MixerBoxMusicPlayerService service = this.playerController.service;
                MusicPlayer activePlayer = service.getActivePlayer();
                PlayerBinder windowController = service.windowPlayerController;
                if (activePlayer == windowController && windowController != null) {
                    WindowMusicService windowService = windowController.windowService;
                    if (windowService.isOnboardingShown()) {
                        windowService.dismissOnboarding();
                    }
                }
            }
            enterPipMode();
        }
    }

    /**
     * A null song does nothing. The dialog is built before the finishing check, but it is only
     * shown while the activity is not finishing.
     */
    public final void showAddToPlaylistDialog(SongItem songItem, PlaySource pv) {
        if (songItem == null) {
            return;
        }
        AddToPlaylistDialog player = new AddToPlaylistDialog(this, songItem, pv, false);
        if (isFinishing()) {
            return;
        }
        player.showDialogAgain();
    }

    public final void openPlayStorePage(String str) {
        String concat = ViewUtils2.concat("details?id=", str);
        try {
            // The https fallback runs only if safeStartActivity lets ActivityNotFoundException
            // escape.
            safeStartActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + concat)));
        } catch (ActivityNotFoundException e) {
            safeStartActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + concat)));
        }
        // alertDialog2 is dismissed whichever store link was used, so it must be set before this
        // is called.
        this.alertDialog2.dismiss();
    }

    public final void logCreatePlaylist(String playlistId, String playlistName) {
        JSONObject params = new JSONObject();
        try {
            params.put("playlistId", playlistId);
            // URLEncoder.encode throws on a null name. The exception is swallowed, and the event
            // is still sent without playlistName.
            params.put("playlistName", URLEncoder.encode(playlistName, "utf-8"));
        } catch (Exception ignored) {
        }
        MixerBoxUtils.sendTraceEvent(this, "CreatePlaylist", params);
    }
}
