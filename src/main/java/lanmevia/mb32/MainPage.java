package lanmevia.mb32;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.rec.sdk.LorvoVexClient;
import com.facebook.CallbackManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import lanmevia.mb32.classes.MyFocusableWebView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.search.SearchDropDownView;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdEventListener;
import unnamed.AdHelper;
import unnamed.AdLoader;
import unnamed.AlarmPromptListener;
import unnamed.ApiClient;
import unnamed.AppEventBus;
import unnamed.BackCallback;
import unnamed.BannerView;
import unnamed.BrowsingPage;
import unnamed.BusEvent;
import unnamed.CellItem;
import unnamed.ChannelExtras;
import unnamed.ChannelFactory;
import unnamed.ChannelSettings;
import unnamed.ChannelSupport;
import unnamed.ChartsFragment;
import unnamed.ClickActions;
import unnamed.DraritraManager;
import unnamed.ConfigManager;
import unnamed.ConfirmListener;
import unnamed.ContentFragment;
import unnamed.DelayedTask;
import unnamed.DialogHost;
import unnamed.DialogLauncher;
import unnamed.DialogType;
import unnamed.DialogUtils;
import unnamed.EpisodeFragment;
import unnamed.EpisodeItem;
import unnamed.ErrorReporter;
import unnamed.FaqWebViewFragment;
import unnamed.FragmentType;
import unnamed.HomeFragment;
import unnamed.IaaCallback;
import unnamed.IaaWebViewClient;
import unnamed.ImageLoader;
import unnamed.ImageType;
import unnamed.LibraryFragment;
import unnamed.MainBinding;
import unnamed.MediaSessionHelper;
import unnamed.MixerBoxHandler;
import unnamed.MusicPlayer;
import unnamed.NativeAdCache;
import unnamed.NotificationPanel;
import unnamed.OptionsMenu;
import unnamed.PackageDownloadListener;
import unnamed.PageCallback;
import unnamed.PageNavigator;
import unnamed.PageSection;
import unnamed.PageState;
import unnamed.PlayContentTask;
import unnamed.PlayerBinder;
import unnamed.PlayerConnection;
import unnamed.PlayerLayoutListener;
import unnamed.PlayerLayoutManager;
import unnamed.PlayerListener;
import unnamed.PlayerSheet;
import unnamed.PlaylistFragment;
import unnamed.PodcastFragment;
import unnamed.PreferenceCache;
import unnamed.ProfileFragment;
import unnamed.QueueManager;
import unnamed.RadioFragment;
import unnamed.RoomSession;
import unnamed.SearchFragment;
import unnamed.SearchSession;
import unnamed.SessionState;
import unnamed.SleepTimer;
import unnamed.SubscriptionUtils;
import unnamed.TaskQueue;
import unnamed.Tracker;
import unnamed.WebPageFragment;

/**
 * This is the main activity. It hosts the tab sections, the player sheet, ads, search and fragment
 * navigation. Most page changes go through replaceFragment, behind an isPageReady guard.
 */
public class MainPage extends AppCompatActivity implements PlayerListener, AdEventListener, PageNavigator, DialogHost {
    public static final int REQUEST_CODE = 0;
    public PageSection browseSection;
    public OptionsMenu sortMenu;
    public QueueManager queueManager;
    public PageSection librarySection;
    public OptionsMenu filterMenu;
    public PageState pageState;
    public PageSection searchSection;
    public SessionState sessionState;
    public PageSection profileSection;
    public FragmentManager fragmentManager;
    public AdHelper adHelper;
    public FragmentType fragmentType;
    public WebPageFragment webPageFragment;
    public Stack fragmentStack;
    public MusicPlayer musicPlayer;
    public RelativeLayout mainLayout;
    public NotificationPanel notificationPanel;
    public PlayerBinder playerBinder;
    public AlertDialog exitDialog;
    public MediaSessionHelper mediaSessionHelper;
    public boolean layoutReady;
    public EpisodeFragment episodeFragment;
    public Boolean toolbarHidden;
    public ArrayList genreList;
    public JSONObject pendingPayload;
    public CallbackManager callbackManager;
    public long lastBackPressTime;
    public LorvoVexClient lorvoVexClient;
    public Toolbar toolbar;
    public AdLoader adLoader;
    public PopInfoView popInfoView;
    public SearchDropDownView searchDropDownView;
    public CardView searchCard;
    public ArrayList songList;
    public LinearLayout bottomBar;
    public View overlayView;
    public SongItem currentSong;
    public JSONArray playlistArray;
    public Tracker tracker;
    public Handler uiHandler;
    public JSONArray recommendArray;
    public AlertDialog loginDialog;
    public ArrayList tabItems;
    public ProgressDialog progressDialog;
    public ArrayList historyList;
    public AlertDialog updateDialog;
    public BannerView bannerView;
    public ArrayList searchResults;
    public ArrayList menuItems;
    public RelativeLayout homeLayout;
    public ArrayList podcastList;
    public RelativeLayout libraryLayout;
    public RelativeLayout adLayout;
    public ArrayList radioList;
    public CellItem[][] cellGrid;
    public RelativeLayout searchLayout;
    public ArrayList channelList;
    public CellItem[] cellRow;
    public RelativeLayout profileLayout;
    public LibraryFragment libraryFragment;
    public JSONArray genreArray;
    public Bundle launchExtras;
    public RelativeLayout browseLayout;
    public Menu optionsMenu;
    public RelativeLayout radioLayout;
    public PlayerSheet playerSheet;
    public RelativeLayout podcastLayout;
    public RelativeLayout bannerLayout;
    public RelativeLayout roomLayout;
    public View dimView;
    public RelativeLayout videoLayout;
    public MainBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public Animation slideInAnimation;
    public RelativeLayout chartLayout;
    public SearchFragment searchFragment;
    public Animation slideOutAnimation;
    public RelativeLayout mailLayout;
    public HomeFragment homeFragment;
    public SleepTimer sleepTimer;
    public LinearLayout tabBar;
    public ChartsFragment chartsFragment;
    public PlaylistItem currentPlaylist;
    public RelativeLayout settingsLayout;
    public PodcastFragment podcastFragment;
    public ArrayList artistList;
    public FrameLayout fragmentContainer;
    public ArrayList pendingActions;
    public RadioFragment radioFragment;
    public RelativeLayout loadingLayout;
    public ProfileFragment profileFragment;
    public PlaylistFragment playlistFragment;
    public RelativeLayout emptyLayout;
    public LinearLayout nativeAdContainer;
    public PageSection homeSection;
    public HashMap viewCache;
    public final MixerBoxHandler mainHandler = new MixerBoxHandler(0, this);
    public final ArrayList listeners;
    public boolean isResumedState;
    public String currentQuery;
    public int currentTab;
    public boolean isSearching;
    public int pageSize;
    public int retryLimit;
    public boolean isLoading;
    public String searchKeyword;
    public String searchSource;
    public String searchType;
    public boolean showToolbar;
    public boolean isPlayerExpanded;
    public boolean firstLaunch;
    public boolean hasPendingIntent;
    public int selectedIndex;
    public int previousIndex;
    public String lastPageName;
    public int toolbarHeight;
    public int bottomBarHeight;
    public int statusBarHeight;
    public boolean isFullScreen;
    public boolean isLandscape;
    public final Messenger messenger;
    public final JSONObject pageLogData;
    public SearchSession searchSession;
    public final Stack titleStack;
    public String pendingUrl;
    public ArrayList hotKeywords;
    public ArrayList recentKeywords;
    public ArrayList suggestedKeywords;
    public final RecyclerView.RecycledViewPool songViewPool;
    public final RecyclerView.RecycledViewPool cardViewPool;
    public boolean isDragging;
    public boolean isPaused;
    public boolean canShowAd;
    public boolean isAdShowing;
    public boolean showBanner;
    public boolean showNativeAd;
    public boolean bannerLoaded;
    public boolean nativeLoaded;
    public boolean interstitialShown;
    public boolean splashShown;
    public boolean iaaShown;
    public int adCount;
    public boolean adClicked;
    public int playCount;
    public int skipCount;
    public boolean hasRated;
    public boolean isServiceBound;
    public boolean isReceiverRegistered;
    public boolean isInBackground;
    public boolean needRefresh;
    public boolean isFirstResume;
    public View loadingView;
    public SearchEditText searchEditText;
    public OptionsMenu moreMenu;
    public ContentFragment contentFragment;
    public boolean canGoBack;
    public long sessionStartTime;
    public int unreadCount;
    public int followCount;
    public int pendingPosition;
    public int pendingTab;
    public boolean isRecognizing;
    public Dialog recognitionDialog;
    public AlertDialog networkDialog;
    public AlertDialog permissionDialog;
    public WeakReference activityRef;
    public ProgressDialog loadingDialog;
    public boolean isLoggedIn;
    public boolean isLoggingIn;
    public ArrayList pendingSongs;
    public PlaylistItem pendingPlaylist;
    public boolean isShuffle;
    public boolean isRestoring;
    public boolean isRestored;
    public boolean isVideoMode;
    public boolean isCasting;
    public RoomSession roomSession;
    public boolean roomJoined;
    public String roomId;
    public String themeName;
    public boolean autoPlayNext;
    public String deepLink;
    public String referrer;
    public final TaskQueue taskQueue;
    public boolean isExiting;
    public final PageCallback pageCallback;
    public final DelayedTask delayedTask;
    public final BackCallback backCallback;
    public String lastSearchKeyword;

    public MainPage() {
        // This handler, with code 1, is used only by the messenger. Messages sent through
        // messenger reach it, not mainHandler.
        MixerBoxHandler handler = new MixerBoxHandler(1, this);
        listeners = new ArrayList<>();
        isResumedState = false;
        currentQuery = "";
        currentTab = 0;
        isSearching = false;
        pageSize = 10;
        retryLimit = 5;
        isLoading = false;
        searchKeyword = "";
        searchSource = "";
        searchType = "";
        showToolbar = true;
        isPlayerExpanded = false;
        firstLaunch = true;
        hasPendingIntent = false;
        selectedIndex = 0;
        previousIndex = 0;
        lastPageName = "";
        toolbarHeight = 0;
        bottomBarHeight = 0;
        statusBarHeight = 0;
        isFullScreen = false;
        isLandscape = false;
        messenger = new Messenger(handler);
        pageLogData = new JSONObject();
        searchSession = null;
        titleStack = new Stack<>();
        pendingUrl = "";
        hotKeywords = new ArrayList<>();
        recentKeywords = new ArrayList<>();
        // Unlike hotKeywords and recentKeywords, this list starts out null, so readers must check
        // for null.
        suggestedKeywords = null;
        songViewPool = new RecyclerView.RecycledViewPool();
        cardViewPool = new RecyclerView.RecycledViewPool();
        isDragging = false;
        isPaused = false;
        canShowAd = true;
        isAdShowing = false;
        showBanner = true;
        showNativeAd = true;
        bannerLoaded = false;
        nativeLoaded = false;
        interstitialShown = false;
        splashShown = false;
        iaaShown = false;
        adCount = 0;
        adClicked = false;
        playCount = 0;
        skipCount = 0;
        hasRated = false;
        isServiceBound = false;
        isReceiverRegistered = false;
        isInBackground = false;
        needRefresh = false;
        isFirstResume = true;
        loadingView = null;
        searchEditText = null;
        moreMenu = null;
        contentFragment = null;
        canGoBack = true;
        sessionStartTime = -1L;
        unreadCount = 0;
        followCount = 0;
        pendingPosition = -1;
        pendingTab = -1;
        isRecognizing = false;
        recognitionDialog = null;
        networkDialog = null;
        permissionDialog = null;
        activityRef = null;
        loadingDialog = null;
        isLoggedIn = false;
        isLoggingIn = false;
        pendingSongs = null;
        pendingPlaylist = null;
        isShuffle = false;
        isRestoring = false;
        isRestored = false;
        isVideoMode = false;
        isCasting = false;
        roomSession = null;
        roomJoined = false;
        roomId = "";
        themeName = "default";
        autoPlayNext = true;
        deepLink = "";
        referrer = "";
        taskQueue = new TaskQueue(0);
        isExiting = false;
        pageCallback = new PageCallback(this);
        delayedTask = new DelayedTask(this, 3);
        backCallback = new BackCallback(this);
        lastSearchKeyword = "";
    }

    /**
     * The event is posted sticky, so subscribers that register later still receive it.
     */
    public static void postEventA() {
        BusEvent event = new BusEvent(35);
        event.flag = true;
        AppEventBus.getInstance().postSticky(event);
    }

    /**
     * The event is posted sticky, like postEventA, so late subscribers still see it.
     */
    public static void postEventB() {
        BusEvent event = new BusEvent(30);
        event.flag = true;
        AppEventBus.getInstance().postSticky(event);
    }

    /**
     * The channels are created in a fixed sequence, with ChannelSupport.verify called before each
     * one. Every setting is applied before createNotificationChannel, because the system stores
     * the channel as it is at creation. Calling this again with existing channel ids does not
     * reset settings the user has changed.
     */
    public static void createNotificationChannels(NotificationManager manager) {
        ChannelSupport.verify();
        NotificationChannel channel = ChannelFactory.createPrimaryChannel();
        ChannelSettings.applyPrimarySettings(channel);
        ChannelFactory.applyDefaults(channel);
        ChannelSettings.applyExtraSettings(channel);
        ChannelSettings.applyBadgeSettings(channel);
        manager.createNotificationChannel(channel);
        ChannelSupport.verify();
        NotificationChannel channel1 = ChannelFactory.createSecondaryChannel();
        ChannelSettings.applyCommonSettings(channel1);
        ChannelFactory.applyDefaults(channel1);
        ChannelSettings.applyBadgeSettings(channel1);
        manager.createNotificationChannel(channel1);
        ChannelSupport.verify();
        NotificationChannel channel2 = ChannelSettings.createAuxiliaryChannel();
        ChannelSettings.applyCommonSettings(channel2);
        ChannelFactory.applyDefaults(channel2);
        ChannelExtras.applyAlternateSettings(channel2);
        manager.createNotificationChannel(channel2);
        ChannelSupport.verify();
        NotificationChannel channel3 = ChannelSettings.createBackgroundChannel();
        ChannelSettings.applyCommonSettings(channel3);
        ChannelSettings.applyBadgeSettings(channel3);
        manager.createNotificationChannel(channel3);
        ChannelSupport.verify();
        NotificationChannel channel4 = ChannelSettings.createSystemChannel();
        ChannelSettings.applyCommonSettings(channel4);
        ChannelExtras.applyAlternateSettings(channel4);
        manager.createNotificationChannel(channel4);
    }

    /**
     * A missing binder or connection makes this a no-op. Any exception from reset, including a
     * null controller, is reported and not rethrown.
     */
    public static void resetPlayerState(MainPage page) {
        PlayerBinder binder = page.playerBinder;
        if (binder != null) {
            PlayerConnection connection = binder.connection;
            if (connection != null) {
                try {
                    connection.controller.reset();
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
            }
        }
    }

    /**
     * The click is logged before the install check, so it is recorded whether or not the alarm app
     * exists. For example, source 2 logs "GOODNIGHT_PROMPT_2". A logging failure is ignored.
     */
    public static void openAlarmClock(int source, MainPage page) {
        String packageName = "com.mixerbox.android.clock";
        Intent launchIntent = page.getPackageManager().getLaunchIntentForPackage(packageName);

        try {
            JSONObject logData = new JSONObject();
            logData.put("source", "GOODNIGHT_PROMPT_" + source);
            MixerBoxUtils.sendTraceEvent(page, "ClickMusicAlarmBtn", logData);
        } catch (Exception e) {
        }

        if (launchIntent == null) {
            // The alarm app is not installed: offer to download it
            try {
                DialogUtils.createAlertDialog(page, null, page.getResources().getString(R.string.alarm_clock_download_hint),
                        page.getResources().getString(R.string.dialog_ok),
                        page.getResources().getString(R.string.later),
                        new PackageDownloadListener(page, packageName, source, 3),
                        new AlarmPromptListener(page, source, 0)).show();
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
            return;
        }

        // This is reached only when the package manager returned a launch intent for the alarm
        // app.
        safeStartActivity(page, launchIntent);
    }

    /**
     * This is a plain post, not sticky, so only subscribers registered at the time of the call
     * receive the value.
     */
    public static void reschedulePendingAlarm(int value) {
        BusEvent event = new BusEvent(31);
        event.value = value;
        AppEventBus.getInstance().post(event);
    }

    /**
     * The method returns false when remote config disables native ads and never touches the cache
     * in that case. It locks on the shared cache instance, so the read cannot overlap with
     * preloadNativeAd or preloadBackfillBanner.
     */
    public final boolean isNativeAdReady() {
        boolean shouldShowNativeAd = ConfigManager.getConfig().getAd().getNative().getShouldShowNativeAd();
        boolean hasAd = false;
        if (!shouldShowNativeAd) {
            return false;
        }
        NativeAdCache cache = NativeAdCache.getInstance(this);
        synchronized (cache) {
            if (cache.getNativeAd() != null) {
                hasAd = true;
            }
        }
        return hasAd;
    }

    /**
     * The method runs only when native ads are enabled and the user is not ad-free. The value
     * returned by getNativeAd is discarded.
     */
    public final void preloadNativeAd() {
        if (ConfigManager.getConfig().getAd().getNative().getShouldShowNativeAd() && !SubscriptionUtils.isAdFree(this)) {
            NativeAdCache cache = NativeAdCache.getInstance(this);
            synchronized (cache) {
                cache.getNativeAd();
            }
        }
    }

    public final void showEpisodePage(JSONObject object, boolean autoPlay, boolean restoreState, String source) {
        if (!isPageReady()) {
            return;
        }
        closeOverlays();
        fragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
        EpisodeFragment fragment = new EpisodeFragment(this, object);
        episodeFragment = fragment;
        fragment.source = source;
        fragment.autoPlay = autoPlay;
        // When the player sheet is collapsed, the player is marked hidden before the episode page
        // opens. When it is expanded, it is marked visible. With no sheet, the flag keeps its
        // previous value.
        PlayerSheet sheet = this.playerSheet;
        if (sheet != null) {
            if (!sheet.isExpanded) {
                PlayerLayoutManager.getInstance().playerHidden = true;
                collapsePlayer();
            } else {
                PlayerLayoutManager.getInstance().playerHidden = false;
            }
        }
        PlayerLayoutManager manager = PlayerLayoutManager.getInstance();
        View anchor = binding.anchorView;
        // PlayerLayoutManager is a shared instance. The anchor view and container are set only on
        // the first call, and later calls keep the views that were stored first.
        if (manager.anchorView == null) {
            manager.anchorView = anchor;
        }
        PlayerLayoutManager.getInstance().autoPlay = autoPlay;
        PlayerLayoutManager.getInstance().restoreState = restoreState;
        PlayerLayoutManager layoutManager = PlayerLayoutManager.getInstance();
        FrameLayout container = this.fragmentContainer;
        if (layoutManager.container == null) {
            layoutManager.container = container;
        }
        // A new global layout listener is registered on every call. The manager keeps a reference
        // only to the most recent one.
        PlayerLayoutListener listener = new PlayerLayoutListener(layoutManager, 1);
        layoutManager.container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        layoutManager.layoutListener = listener;
        // The fragment is replaced before logging. A failure while parsing or logging the episode
        // is swallowed, so it cannot stop the navigation.
        replaceFragment(episodeFragment, true, BrowsingPage.BROWSING_PAGE_EPISODE);
        try {
            EpisodeItem episode = EpisodeItem.fromJson(this, object);
            JSONObject logData = new JSONObject();
            logData.put("podcast_id", episode.podcastId);
            logData.put("mbId", episode.mbId);
            logData.put("guid", episode.guid);
            logData.put("redirectFrom", episode.redirectFrom);
            logData.put("episodeName", episode.episodeName);
            logData.put("podcastId", episode.mbId);
            logData.put("episode_id", episode.episodeId);
            logData.put("autoPlay", autoPlay);
            MixerBoxUtils.sendTraceEvent(this, "showEpisodePage", logData);
        } catch (Exception e) {}
    }

    public final void startPlayback(String content, boolean leaveRoom, boolean extra) {
        if (!isPageReady()) {
            return;
        }
        // The task is built before the room check so that the same instance can run directly or be
        // handed to the confirm listener.
        PlayContentTask task = new PlayContentTask(this, content, leaveRoom, extra);
        // Playing while inside a club room needs confirmation to leave the room first
        if (leaveRoom && DraritraManager.getInstance().inRoom) {
            ConfirmListener listener = new ConfirmListener(this, task, 0);
            Dialog dialog = DialogUtils.createConfirmDialog(this, "",
                    getResources().getString(R.string.leave_cr_room_before_play_content),
                    getResources().getString(R.string.leave_cr_room_before_play_positive_btn),
                    getResources().getString(R.string.dialog_cancel), listener, null);
            // When the activity is finishing, the dialog is not shown and the task is not run.
            if (!isFinishing()) {
                dialog.show();
            }
        } else {
            task.run();
        }
    }

    public final void checkInAppAd() {
        BaseBundle extras = launchExtras;
        // Skip when an in-app ad was already passed with the launch extras
        if (extras != null) {
            // Both iaaUrl and iaaId must be non-empty to skip the check. A read failure leaves the
            // value as "", so the check still runs.
            String iaaUrl = "";
            try {
                iaaUrl = extras.getString("iaaUrl", "");
            } catch (Exception e) {}
            if (iaaUrl.length() > 0) {
                BaseBundle extras1 = launchExtras;
                String iaaId = "";
                try {
                    iaaId = extras1.getString("iaaId", "");
                } catch (Exception e) {}
                if (iaaId.length() > 0) {
                    return;
                }
            }
        }
        try {
            // With ACPS v2 disabled, the decision is made by the server through
            // ApiClient.checkIaa. Otherwise it is made locally from cached preferences. Any
            // exception in either branch is swallowed, so a failed check never interrupts the
            // caller.
            if (!ConfigManager.getConfig().getAcpsv2Enable()) {
                ConfigManager.getConfig().getShowACPSIaaWithPlayer();
                boolean adFree = SubscriptionUtils.isAdFree(this);
                MixerBoxUtils.sendTraceEvent(this, "checkACPSIaa", null);
                String groupId = PreferenceCache.getString(this, "localgroupid", "");
                JSONObject object = MixerBoxUtils.getBaseLogData(this);
                // Only the two known group ids add an ABTestingGroup key. Any other stored value,
                // including the empty default, sends the base log data unchanged.
                if (groupId.equals("20161116groupA")) {
                    object.put("ABTestingGroup", "A");
                } else if (groupId.equals("20161116groupB")) {
                    object.put("ABTestingGroup", "B");
                }
                ApiClient.checkIaa(this, adFree, object, new IaaCallback(0, this));
            } else {
                int threshold = PreferenceCache.getInt(3, this, "iaasessionthreshold");
                int openCount = PreferenceCache.getInt(-1, this, "opentimecount");
                // The full-page announcement needs a stored open count of at least the session
                // threshold and a non-empty "lastad". With nothing stored, the count defaults to
                // -1 and the threshold to 3, so the check fails until both values have been
                // written.
                if (openCount >= threshold && !PreferenceCache.getString(this, "lastad", "").equals("")) {
                    try {
                        JSONObject lastAd = new JSONObject(PreferenceCache.getString(this, "lastad", ""));
                        // The ad is shown only when its id is non-empty, differs from
                        // "previousadid", and its "open" flag is true. A missing "id", "open" or
                        // "link" key throws JSONException, which is caught below, so no dialog is
                        // built.
                        if (!lastAd.getString("id").equals("")
                                && !lastAd.getString("id").equals(PreferenceCache.getString(this, "previousadid", ""))
                                && lastAd.getBoolean("open")) {
                            String link = lastAd.getString("link");
                            JSONObject logData = new JSONObject();
                            try {
                                logData.put("iaaURL", link);
                            } catch (JSONException e) {}
                            MixerBoxUtils.sendTraceEvent(this, "PopFullPage", logData);
                            String adId = lastAd.getString("id");
                            MyFocusableWebView webView = new MyFocusableWebView(this);
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.getSettings().setCacheMode(2);
                            webView.getSettings().setDomStorageEnabled(true);
                            webView.setWebChromeClient(new WebChromeClient());
                            webView.setWebViewClient(new IaaWebViewClient(adId, this, openCount));
                            // The header height is 40 dp converted to pixels. The close button is
                            // a square of the same size, so it spans the full header height.
                            int headerHeight = MixerBoxUtils.dpToPx(this, 40);
                            RelativeLayout layout = new RelativeLayout(this);
                            layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                            // The web view fills the layout but starts headerHeight below the top.
                            // The header is added after it, so the header is drawn above the web
                            // view and does not hide page content.
                            ViewGroup.MarginLayoutParams webParams = new RelativeLayout.LayoutParams(-1, -1);
                            webParams.setMargins(0, headerHeight, 0, 0);
                            webView.setLayoutParams(webParams);
                            RelativeLayout header = new RelativeLayout(this);
                            header.setBackgroundColor(getResources().getColor(R.color.blue));
                            RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(-1, headerHeight);
                            headerParams.addRule(10);
                            header.setLayoutParams(headerParams);
                            ImageView closeView = new ImageView(this);
                            closeView.setId(R.id.iaa_iv_dialog_close);
                            ImageLoader.loadImage(this, 2131231503, closeView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(headerHeight, headerHeight);
                            // These margins and the title's left margin are raw pixels, not dp, so
                            // they look smaller on dense screens.
                            closeParams.setMargins(10, 10, 10, 10);
                            closeParams.addRule(11);
                            closeView.setLayoutParams(closeParams);
                            TextView titleView = new TextView(this);
                            titleView.setText(getResources().getString(R.string.mixerbox_announcement));
                            titleView.setTextSize(18.0F);
                            titleView.setGravity(16);
                            titleView.setTextColor(-1);
                            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, headerHeight);
                            titleParams.setMargins(20, 0, 0, 0);
                            // The title is placed left of the close button by id. The close view
                            // must keep R.id.iaa_iv_dialog_close for this rule to resolve.
                            titleParams.addRule(0, R.id.iaa_iv_dialog_close);
                            titleView.setLayoutParams(titleParams);
                            header.addView(closeView);
                            header.addView(titleView);
                            layout.addView(webView);
                            layout.addView(header);
                            // This method never calls show() on the dialog. It is reachable only
                            // through webView.dialog and the close button's listener.
                            Dialog dialog = new Dialog(this);
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(layout);
                            dialog.getWindow().setSoftInputMode(16);
                            dialog.getWindow().setSoftInputMode(2);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            webView.dialog = dialog;
                            closeView.setOnClickListener(new ClickActions(dialog, 28));
                            webView.loadUrl(link);
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * All three conditions must hold: banners are enabled, the user is not ad-free, and config
     * allows backfilling banners with native ads.
     */
    public final void preloadBackfillBanner() {
        if (ConfigManager.getConfig().getAd().getBanner().getShouldShowAd() && !SubscriptionUtils.isAdFree(this) && ConfigManager.getConfig().getBackfillBannerWithNative()) {
            NativeAdCache cache = NativeAdCache.getInstance(this);
            synchronized (cache) {
                cache.getBackfillAd();
            }
        }
    }

    public final void showFaqPage(Bundle bundle) {
        if (!isPageReady()) {
            return;
        }
        MixerBoxUtils.sendTraceEvent(this, "FAQWebViewFragment", null);
        fragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
        Fragment fragment = new FaqWebViewFragment();
        // The arguments are attached before the replace, so the fragment has them when it is
        // created.
        fragment.setArguments(bundle);
        replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
    }

    public final void showWebPage(String url) {
        // When a WebPageFragment is already current, the call does nothing and the new url is
        // ignored.
        if (!pageState.getCurrentFragmentName().equals(WebPageFragment.class.getName())) {
            // A single WebPageFragment instance is reused. Its url is set before the replace so
            // that the fragment loads the new address.
            if (webPageFragment == null) {
                webPageFragment = new WebPageFragment();
            }
            WebPageFragment fragment = webPageFragment;
            fragment.url = url;
            replaceFragment(webPageFragment, false, BrowsingPage.BROWSING_PAGE_PAGE);
            // Full-screen mode is set after the fragment replacement.
            setFullScreenPage(Boolean.TRUE);
        }
    }

    public final void checkNewMessage() {
        // The flag is only read here and defaults to false. Nothing in this method clears it.
        if (PreferenceCache.getBoolean(this, "hasnewmessage", false)) {
            DialogLauncher.showDialog(this, DialogType.DIALOG_DAILY_PUSH, 1, null);
        }
    }
}
