package lanmevia.mb32;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.CallbackManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.x;

import io.sentry.d4;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Stack;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.model.BannerType;
import lanmevia.mb32.model.WebTabInfo;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AccountEvents;
import unnamed.AccountLoginCallback;
import unnamed.ActionRunnable;
import unnamed.ActivityInitializer;
import unnamed.AdHelperFragment;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdsFragment;
import unnamed.AlertHelper;
import unnamed.ApiCompat;
import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.ArtistFragment;
import unnamed.BottomTabBinding;
import unnamed.DraritraManager2;
import unnamed.CommentFieldController;
import unnamed.ConfigStore;
import unnamed.DefaultFlag;
import unnamed.DialogUtils;
import unnamed.DismissAction;
import unnamed.DisposableBag;
import unnamed.EmailAuthCallback;
import unnamed.GenreFragment;
import unnamed.ImageLoader2;
import unnamed.ImageType;
import unnamed.InitCallback;
import unnamed.LayoutMainpageBinding;
import unnamed.LeaderboardFragment;
import unnamed.LocalPlayerPanel;
import unnamed.LoginState;
import unnamed.MainPageAction;
import unnamed.MainPageConsumer;
import unnamed.MainPageHost;
import unnamed.MainPageListener;
import unnamed.MainPageObserver;
import unnamed.MainPageRunnable;
import unnamed.MainPageTask2;
import unnamed.MainTab;
import unnamed.MainViewModel;
import unnamed.MemoryCallbacks;
import unnamed.MixerBoxHandler;
import unnamed.MusicTabFragment;
import unnamed.MyPageFragment;
import unnamed.MyPodcastFragment;
import unnamed.Navigator2;
import unnamed.NoOpTouchListener;
import unnamed.NotificationFactory;
import unnamed.Observable2;
import unnamed.ObserverWrapper2;
import unnamed.PageController;
import unnamed.PageEvents;
import unnamed.PageResponseCallback;
import unnamed.PageStateObserver;
import unnamed.PermissionUtils;
import unnamed.PlaylistFragment2;
import unnamed.PlaylistViewModel;
import unnamed.PointsClubRewards;
import unnamed.PopupPanel;
import unnamed.PostCommentClickListener;
import unnamed.Prefs;
import unnamed.RadioFragment;
import unnamed.RewardsState;
import unnamed.SearchDropDownListener;
import unnamed.ServiceConnectionImpl;
import unnamed.ServiceRegistryHolder;
import unnamed.SettingsFragment;
import unnamed.ThemeManager;
import unnamed.ThreadPools;
import unnamed.ThumbnailClickListener;
import unnamed.ToolbarScrollController;
import unnamed.UiScheduler;
import unnamed.ViewLocation;

public class MainPage extends AppCompatActivity implements SearchDropDownListener, MainPageHost, AdListener, EmailAuthCallback {
    public RadioFragment homeFeedLoaderB;
    public PlaylistViewModel pageState;
    public RadioFragment homeFeedLoaderC;
    public MainViewModel mainViewModel;
    public RadioFragment homeFeedLoaderD;
    public MixerBoxHandler startHandler;
    public RadioFragment homeFeedLoaderE;
    public FragmentManager fragmentManager;
    public AdHelperFragment adHelper;
    public AdsFragment adManager;
    public Stack backStack;
    public RelativeLayout bannerContainer;
    public MusicTabFragment homeFragment;
    public MyPodcastFragment bannerManager;
    public boolean showBannerWithPlayer;
    public PageController pageController;
    public Boolean bannerLoaded;
    public ArrayList reviewList;
    public CallbackManager facebookCallbackManager;
    public Toolbar toolbar;
    public PopInfoView popInfoView;
    public CardView addSuccessCard;
    public ArrayList songList;
    public LinearLayout bottomContainer;
    public View overlayView;
    public LocalPlayerPanel headerView;
    public ArrayList pendingItems;
    public ArrayList backupList;
    public ToolbarScrollController eventTracker;
    public ArrayList itemList;
    public ArrayList adminChannelIds;
    public RelativeLayout bannerLayout;
    public ArrayList bannerList;
    public RelativeLayout bottomLayout2;
    public RelativeLayout contentLayout4;
    public RelativeLayout contentLayout5;
    public AppFlags[] rowItems;
    public RelativeLayout bottomBannerLayout;
    public PopupPanel activityRegistry;
    public Bundle savedState;
    public RelativeLayout contentLayout7;
    public RelativeLayout bottomLayout;
    public RelativeLayout contentLayout;
    public RelativeLayout contentLayout11;
    public RelativeLayout contentLayout3;
    public LayoutMainpageBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public RelativeLayout contentLayout13;
    public GenreFragment adsManager;
    public RelativeLayout webTabLayout;
    public PlaylistFragment2 bannerAdFragment;
    public LinearLayout bottomBarLayout;
    public MyPageFragment contentFragment;
    public RelativeLayout adBannerContainer;
    public ArtistFragment cacheManager;
    public FrameLayout fragmentContainer;
    public SettingsFragment settingsFragment;
    public RelativeLayout contentLayout16;
    public LeaderboardFragment adCoordinator;
    public RelativeLayout contentLayout17;
    public LinearLayout topContentLayout;
    public RadioFragment homeFeedLoaderA;
    public HashMap cacheMap;
    public final MainPageListener pageListener = new MainPageListener(0, this);
    public boolean isActive;
    public int lastTabIndex;
    public int reviewGroupBThreshold;
    public int reviewGroupCThreshold;
    public boolean hasError;
    public String ownTrackInfo;
    public boolean isNewTabLayout;
    public int pageIndex;
    public int pageSize;
    public String autoCompleteApi;
    public final RecyclerView.RecycledViewPool homeRecycledViewPool;
    public final RecyclerView.RecycledViewPool secondaryViewPool;
    public boolean isPlayerViewAlive;
    public boolean isPlayerExpanded;
    public boolean isActivityReady;
    public boolean hasValidParams;
    public boolean showSponsorTab;
    public boolean isPlayerFrozen;
    public int pendingTabIndex;
    public boolean showThirdPartyAd;
    public boolean showBannerAndNative;
    public boolean isSocialGroup;
    public boolean jarvisEnabled;
    public long lastAdShownTime;
    public boolean addSuccessCardDismissed;
    public boolean autoPlayOnOpen;
    public boolean pendingRefresh;
    public boolean needsUserDataSync;
    public boolean openedFromExtras;
    public boolean isRecentInstall;
    public final DisposableBag disposables;
    public final MemoryCallbacks componentCallbacks;
    public final ServiceConnectionImpl serviceConnection;

    @Override
    public final void onCreate(Bundle bundle) {
        // Passing null instead of the bundle stops the FragmentManager from restoring old
        // fragments, so every fragment below is created fresh, even after the process was killed.
        super.onCreate(null);
        this.mainViewModel = (MainViewModel) new ViewModelProvider(this).get(MainViewModel.class);
        this.pageState = (PlaylistViewModel) new ViewModelProvider(this).get(PlaylistViewModel.class);
        this.startHandler = new MixerBoxHandler(this, 2);
        this.pageState.playlistUpdates.observe(this, new PageStateObserver(0, this));
        this.pageState.followUpdates.observe(this, new PageStateObserver(1, this));
        this.mainViewModel.homeContent.observe(this, new MainPageObserver(2, this));
        this.mainViewModel.sponsorContent.observe(this, new MainPageObserver(5, this));
        this.mainViewModel.profileState.observe(this, new MainPageObserver(3, this));
        this.mainViewModel.playlistState.observe(this, new MainPageObserver(4, this));
        this.mainViewModel.loginState.observe(this, new MainPageObserver(1, this));
        this.mainViewModel.navigationEvent.observe(this, new MainPageObserver(0, this));

        ThreadPools.execute(new MainPageRunnable(7, this));
        boolean shouldHandleInstanceBundle = MyApplication.isFreshStart;
        ActivityInitializer.init(this, new InitCallback(this));

        this.isNewTabLayout = Prefs.getBoolean(this, "newtabexp20210528", false);
        String name = Prefs.getString(this, "localgroupid", "");
        // Only the last character of the group id counts, relative to 'A'. "xA" gives 0 and "xC"
        // gives 2, both true; "xB" gives 1, false. Java's remainder keeps the sign, so '1' (-16)
        // is true and '0' (-17 % 2 == -1) is false. An empty id is false.
        this.isSocialGroup = name.length() > 0 && (name.charAt(name.length() - 1) - 65) % 2 == 0;

        ThreadPools.execute(new MainPageAction(4, this));

        long firstLaunchSeconds = Prefs.getLong(0L, "firstlaunchtime", this) / 1000L;
        // Stored in milliseconds and compared in seconds. The code only ever clears the flag here.
        // A stored 0 means no launch time was recorded, and then the flag keeps its current value.
        if (firstLaunchSeconds < 1600819200L && firstLaunchSeconds != 0L) {
            this.isRecentInstall = false;
        }

        ConfigStore.get().getLogPodcastBannerImpression();

        this.adminChannelIds = MixerBoxUtils.parseIdList(Prefs.getRaw(this, "adminchannelids"), false);

        // moveTaskToBack only hides the task. The rest of onCreate still runs.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("startInBackground")) {
            moveTaskToBack(true);
        }

        androidx.databinding.DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        setContentView(R.layout.layout_mainpage);
        // Must follow setContentView: the binding attaches to views that call has already inflated
        // under android.R.id.content.
        this.binding = (LayoutMainpageBinding) DataBindingUtil.b((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.layout_mainpage);

        if (Build.VERSION.SDK_INT >= 28) {
            ApiCompat.prepare();
            setTaskDescription(NotificationFactory.create(getString(R.string.app_name_display)));
        }

        Prefs.putLong(Calendar.getInstance().getTimeInMillis(), "lastactivetime", this);

        this.toolbar = this.binding.toolbar;

        this.toolbar.setContentInsetStartWithNavigation(0);

        setSupportActionBar(this.toolbar);

        this.fragmentContainer = this.binding.fragmentContainer;
        ActionBar actionBar = getSupportActionBar();
        actionBar.t(false);
        actionBar.v();
        actionBar.u();
        actionBar.w(0.0f);

        // Without acpsv2 a session-start interstitial is prepared. The loading overlay is shown at
        // once and MainPageRunnable(9) runs after the configured wait in milliseconds, e.g. 3000
        // gives a 3 s delay.
        if (!ConfigStore.get().getAcpsv2Enable()) {
            AdManager interstitialManager = AdManager.getInstance(this);
            // init() runs under the manager's own lock, so other threads using the shared instance
            // never see it half initialised.
            synchronized (interstitialManager) {
                interstitialManager.init();
            }
            int waitingTime = ConfigStore.get().getAd().getInterstitial().getInterstitialSessionStartWaitingTimeMillisecond();
            this.contentLayout4 = this.binding.interstitialLoading;
            this.contentLayout4.setVisibility(0);
            AdManager.getInstance(this).preload("placement_session_start");
            new Handler().postDelayed(new MainPageRunnable(9, this), (long) waitingTime);
        }

        // Stays false on both early-return paths below. It becomes true only once the login state
        // has been read.
        this.hasValidParams = false;

        this.savedState = getIntent().getExtras();
        if (this.savedState == null) {
            this.savedState = new Bundle();
        }

        // Without a pending fresh start and login state, hand over to the launcher activity
        if (!MyApplication.isFreshStart || this.savedState == null || !this.savedState.containsKey("isLogIn")) {
            Intent intent1 = new Intent(this, MixerBox.class);

            if (this.savedState != null) {
                intent1.putExtras(this.savedState);
            }

            // FLAG_ACTIVITY_CLEAR_TOP (67108864). Together with finish() and return, nothing below
            // runs for a redirected start.
            intent1.addFlags(67108864);
            startActivitySafely(this, intent1);
            finish();
            return;
        }
        String appTabTheme = Prefs.getString(this, "apptabtheme", "appThemeDefault");
        HashSet installedThemes = ThemeManager.installedThemes;
        String themeJson = AlertHelper.getThemeJson(this);
        boolean hasTheme = false;
        try {
            if (new JSONObject(themeJson).getJSONObject("appTheme").length() > 0)
                hasTheme = true;
        } catch (JSONException e2) {
            // no stored theme data
        }
        // Invalid theme JSON counts as no stored theme. The flag is written only when it is not
        // already set.
        if (!hasTheme && !Prefs.getBoolean(this, "allthemehasdownloaded", false)) {
            Prefs.putBoolean(this, "allthemehasdownloaded", true);
        }
        // "default" is an alias for the appThemeDefault theme.
        if (appTabTheme.equals("default")) {
            ThemeManager.applyTheme(this, "appThemeDefault");
        } else {
            ThemeManager.applyTheme(this, appTabTheme);
        }
        // The fresh-start flag is used only once per process. Once it is cleared here, a later
        // creation of this activity fails the check above and is sent back to MixerBox.
        MyApplication.isFreshStart = false;

        try {
            // A missing key reads as false. Any other failure reading the bundle sends the user
            // back through MixerBox instead of running with an unknown login state.
            this.mainViewModel.isLoggedIn = this.savedState.getBoolean("isLogIn");
        } catch (Exception unused) {
            Intent intent3 = new Intent(this, MixerBox.class);
            intent3.addFlags(67108864);
            startActivitySafely(this, intent3);
            finish();
            return;
        }

        LoginState.setLoggedIn(this.mainViewModel.isLoggedIn);
        this.showSponsorTab = ConfigStore.get().getShowSponsorTab();
        if (this.showSponsorTab) {
            setupSponsorTab();
        }

        this.autoPlayOnOpen = Prefs.getBoolean(this, "openappautoplay", false);

        this.isActivityReady = true;
        this.pendingTabIndex = 0;
        this.hasValidParams = true;
        // -1 marks that the app is not sitting in the background.
        Prefs.putLong(-1L, "laststartbackgroundtime", this);
        this.bottomContainer = this.binding.bottomContainer;
        this.overlayView = this.binding.miniPlayer.d;
        this.headerView = new LocalPlayerPanel(this, this.overlayView);

        // Posting to the view delays the task until the view is attached and laid out.
        this.overlayView.post(new MainPageTask2(0, this));

        Intent intent4 = new Intent(this, MixerBoxMusicPlayerService.class);
        // Below API 26 the service is also started, so it outlives the binding. From 26 on it is
        // only bound. 65 is BIND_AUTO_CREATE (1) | BIND_IMPORTANT (64).
        if (Build.VERSION.SDK_INT < 26)
            startService(intent4);
        bindService(intent4, this.serviceConnection, 65);

        this.bottomBarLayout = this.binding.bottomTab.tabBar;

        // Null means the banner state is not known yet. true and false are kept for a finished
        // outcome.
        this.bannerLoaded = null;

        this.jarvisEnabled = ConfigStore.get().getAd().getBanner().getJarvisEnabled();

        this.popInfoView = this.binding.popInfoView;

        this.pendingItems = new ArrayList<>();

        this.eventTracker = new ToolbarScrollController(this, this.bottomContainer, this.toolbar, this.popInfoView);
        this.pendingItems.add(this.eventTracker);

        this.contentLayout17 = this.binding.dragLayout;

        this.contentLayout17.setOnTouchListener(new NoOpTouchListener(2));

        this.showThirdPartyAd = ConfigStore.get().getShouldShowThirdPartyAd();
        this.showBannerAndNative = ConfigStore.get().getShouldShowBannerAndNative();

        this.contentLayout16 = this.binding.mainContent;
        this.bannerContainer = this.binding.bannerContainer;
        this.adBannerContainer = this.binding.adBannerContainer;
        // Player and banner views must be bound before refreshBanner touches them.
        initPlayerViews();
        initBannerViews();

        refreshBanner();

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        this.facebookCallbackManager = CallbackManager.Factory.create();
        // Trace events are sent only on the first day. On later days the leave questionnaire is
        // marked as already shown.
        if (((MyApplication) getApplicationContext()).isFirstDay) {
            MixerBoxUtils.sendTraceEvent(this, "StartSession", null);
            MixerBoxUtils.sendTraceEvent(this, "StartOnCreate", null);
        } else {
            Prefs.putBoolean(this, "hasshownleavequestionnaire", true);
        }

        initSessionState();

        CommentFieldController.getInstance().init(this, this.binding.commentField.d);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // A failure while cancelling is ignored, so it cannot stop the page from starting.
            notificationManager.cancel(12161);
        } catch (Exception e) {
        }

        x.g();
        ((MyApplication) getApplicationContext()).groupId = ConfigStore.get().getGroupId();

        Observable2 observable = getApi().requestStartup();
        UiScheduler scheduler = ServiceRegistryHolder.registry;
        Observable2 mainObservable = observable.observeOn(scheduler);
        MainPageConsumer startupConsumer = new MainPageConsumer(1, this);
        DefaultFlag errorHandler = AppUtils.defaultErrorHandler;
        ObserverWrapper2 disposable = new ObserverWrapper2(startupConsumer, errorHandler);
        // Each subscription goes into the bag so it can be disposed with the activity and cannot
        // deliver results to a dead page.
        mainObservable.subscribe(disposable);

        DisposableBag disposableBag = this.disposables;
        disposableBag.add(disposable);

        MixerBoxUtils.onMainPageCreated(this);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        ThreadPools.execute(new d4(12, this, connectivityManager));

        ConfigStore.get().getCloseReviewExp();
        // A nonpositive configured threshold falls back to a default: group B config 0 gives 10,
        // config 7 stays 7; group C falls back to 5.
        this.reviewGroupBThreshold = ConfigStore.get().getReviewExpGroupbThres() > 0 ? ConfigStore.get().getReviewExpGroupbThres() : 10;
        this.reviewGroupCThreshold = ConfigStore.get().getReviewExpGroupcThres() > 0 ? ConfigStore.get().getReviewExpGroupcThres() : 5;

        this.reviewList = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.backupList = new ArrayList<>();
        this.itemList = new ArrayList<>();
        new ArrayList<>();
        this.bannerList = new ArrayList<>();

        initReviewFlow();

        DraritraManager2.getInstance().register(this);

        this.topContentLayout = this.binding.topContent;

        // Guests load both playlist sets themselves, each with its own success and error consumer.
        // Logged-in users get their data through loadUserData instead.
        if (this.mainViewModel.isLoggedIn) {
            MixerBoxUtils.loadUserData(this, false);
        } else {
            Observable2 playlistsObservable = getApi().requestPlaylists(true).observeOn(scheduler);
            ObserverWrapper2 disposable3 = new ObserverWrapper2(new MainPageConsumer(2, this), new MainPageConsumer(3, this));
            playlistsObservable.subscribe(disposable3);
            disposableBag.add(disposable3);

            Observable2 otherPlaylistsObservable = getApi().requestPlaylists(false).observeOn(scheduler);
            ObserverWrapper2 disposable4 = new ObserverWrapper2(new MainPageConsumer(4, this), new MainPageConsumer(5, this));
            otherPlaylistsObservable.subscribe(disposable4);
            disposableBag.add(disposable4);
        }

        setupHomeFeed();

        BottomTabBinding bottomTab = this.binding.bottomTab;
        this.bannerLayout = bottomTab.bannerLayout;
        this.bottomLayout2 = bottomTab.bottomLayout2;
        this.contentLayout5 = bottomTab.contentLayout5;
        this.bottomBannerLayout = bottomTab.bottomBannerLayout;
        this.contentLayout7 = bottomTab.contentLayout7;
        this.bottomLayout = bottomTab.bottomLayout;
        this.contentLayout = bottomTab.contentLayout;
        this.contentLayout11 = bottomTab.contentLayout11;
        this.contentLayout3 = bottomTab.contentLayout3;
        this.contentLayout13 = bottomTab.contentLayout13;
        this.webTabLayout = bottomTab.webTabLayout;

        // Each layout hides the other layout's tab cells. The music badge appears only once the
        // music tab impression pref has turned false.
        if (isNewTabLayout) {
            this.contentLayout7.setVisibility(8);
            this.bottomBannerLayout.setVisibility(8);
            this.bottomLayout2.setVisibility(8);
            this.contentLayout5.setVisibility(8);
            this.contentLayout13.setVisibility(8);
            if (!Prefs.getBoolean(this, "musicshowtabimpression", true)) {
                this.binding.bottomTab.musicTabBadge.setVisibility(0);
                this.binding.bottomTab.musicTabBadge.setCardBackgroundColor(ThemeManager.themeColor);
            }
        } else {
            this.contentLayout.setVisibility(8);
            this.bottomLayout.setVisibility(8);
            this.contentLayout11.setVisibility(8);
            this.contentLayout3.setVisibility(8);
        }
        // Runs after the layout switch, so both sponsor cells stay hidden in either layout when
        // the sponsor tab is off.
        if (!this.showSponsorTab) {
            this.contentLayout3.setVisibility(8);
            this.contentLayout13.setVisibility(8);
        }

        this.addSuccessCard = this.binding.bottomTab.addSuccessCard;
        this.addSuccessCard.setCardBackgroundColor(ThemeManager.themeColor);

        this.backStack = new Stack<>();
        this.fragmentManager = getSupportFragmentManager();
        this.bannerAdFragment = new PlaylistFragment2();
        this.adsManager = new GenreFragment();
        this.cacheManager = new ArtistFragment();
        this.settingsFragment = new SettingsFragment();
        this.homeFeedLoaderA = new RadioFragment();
        this.homeFeedLoaderB = new RadioFragment();
        this.homeFeedLoaderC = new RadioFragment();
        this.homeFeedLoaderD = new RadioFragment();
        this.homeFeedLoaderE = new RadioFragment();
        this.contentFragment = new MyPageFragment();
        this.adHelper = new AdHelperFragment();
        this.homeFragment = new MusicTabFragment();
        this.bannerManager = new MyPodcastFragment();
        this.adCoordinator = new LeaderboardFragment();
        this.adManager = new AdsFragment();

        // Both counts default to 1 when the pref has never been written.
        this.mainViewModel.homePageRequestCount = Prefs.getInt(1, this, "homepagerequestcount");
        this.mainViewModel.sponsorPageRequestCount = Prefs.getInt(1, this, "sponsorpagerequestcount");

        if (!Prefs.getBoolean(this, "onboardingfinish", false)) {
            DialogUtils.showOnboarding(this);
            if (isNewTabLayout) {
                showHomeTab();
                onTabSelected("home");
            } else {
                showSearchTab();
                onTabSelected("search");
            }
            Prefs.putBoolean(this, "onboardingfinish", true);
        } else if (!(this.savedState == null || (this.savedState.getInt("tab", 0) == 0 && !this.savedState.containsKey("data") && !this.savedState.containsKey("widgetTrigger") && !this.savedState.containsKey("notificationTrigger") && !this.savedState.containsKey("showRecognitionHint")))) {
            showHomeTab();
            onTabSelected("home");
            updateBanner(false);
            this.openedFromExtras = true;
        } else {
            this.openedFromExtras = false;
            // Matches the For You tab selected on the next line.
            showForYouContent();
            ViewLocation location = ViewLocation.AT_PLAYLISTS;
            selectTab(MainTab.TAB_FOR_YOU.ordinal());
        }
        Bundle bundle2 = this.savedState;
        // The key is removed once it has been acted on, so the user-data sync starts only once for
        // this bundle.
        if (bundle2 != null && bundle2.containsKey("syncFromLite")) {
            this.needsUserDataSync = true;
            ThreadPools.execute(new MainPageAction(8, this));
            this.savedState.remove("syncFromLite");
        }
        if (!this.mainViewModel.isLoggedIn) {
            loadGuestContent();
        }

        boolean shouldCopyUserData = Prefs.getBoolean(this, "shouldcopyuserdata", false);
        // The copy dialog cannot be cancelled, so it must be answered before the page can be used.
        if ((MixerBoxUtils.isPremium(this) || Navigator2.hasSubscription(this)) && shouldCopyUserData) {
            Dialog copyDialog = SettingsFragment.createCopyUserDataDialog(this, new MainPageTask2(10, this), false);
            copyDialog.setCancelable(false);
            copyDialog.show();
        }

        this.bannerLayout.setOnClickListener(new ThumbnailClickListener(0, this));
        this.bottomLayout2.setOnClickListener(new ThumbnailClickListener(1, this));
        this.contentLayout.setOnClickListener(new ThumbnailClickListener(2, this));
        this.bottomLayout.setOnClickListener(new ThumbnailClickListener(3, this));
        this.contentLayout3.setOnClickListener(new ThumbnailClickListener(4, this));
        this.contentLayout13.setOnClickListener(new ThumbnailClickListener(5, this));
        this.contentLayout5.setOnClickListener(new ThumbnailClickListener(6, this));

        WebTabInfo show_web_tab = ConfigStore.get().getShowWebTab();
        if (show_web_tab.getEnable()) {
            this.webTabLayout.setVisibility(View.VISIBLE);

            this.binding.bottomTab.webTabName.setText(show_web_tab.getTabName());
            if (!TextUtils.isEmpty(show_web_tab.getTabIcon())) {
                ImageView tabWebIconImg = this.binding.bottomTab.webTabIcon;
                ImageLoader2.loadImage(this, show_web_tab.getTabIcon(), tabWebIconImg, ImageType.IMAGE_TYPE_ROUNDED_GRAY.ordinal(), true);
            }
        } else {
            this.webTabLayout.setVisibility(8);
        }
        this.webTabLayout.setOnClickListener(new PostCommentClickListener(5, this, show_web_tab));

        ThreadPools.executeSerial(new MainPageAction(3, this));
        // Compares against the stored last launch version. The default 0 counts as another
        // version, so the content-limited layout below applies only when the stored value equals
        // 2003.
        boolean isOtherVersion = Prefs.getInt(0, this, "lastlaunchversion") != 2003;

        if (ConfigStore.get().getContentLimited() && !isOtherVersion) {
            this.bottomLayout2.setVisibility(8);
            this.contentLayout7.setVisibility(8);
            showPodcastTab();
            onTabSelected("podcast");
        }

        // This runs after the tab-layout switch, so hiding contentLayout11 here wins over that
        // switch. The social feed cell's final visibility comes from config alone.
        this.bottomBannerLayout.setOnClickListener(new ThumbnailClickListener(7, this));
        this.contentLayout11.setOnClickListener(new ThumbnailClickListener(8, this));
        this.contentLayout11.setVisibility(8);
        if (ConfigStore.get().getShowSocialFeedTab()) {
            this.bottomBannerLayout.setVisibility(View.VISIBLE);
        } else {
            this.bottomBannerLayout.setVisibility(8);
        }
        this.contentLayout7.setOnClickListener(new ThumbnailClickListener(9, this));

        // Discover is offered only in the old tab layout.
        if (DialogUtils.isDiscoverEnabled() && !isNewTabLayout) {
            this.contentLayout5.setVisibility(0);
        } else {
            this.contentLayout5.setVisibility(8);
        }

        Prefs.putBoolean(this, "showd0guidediscover", true);
        Prefs.putBoolean(this, "showd0guideforyou", true);
        this.autoCompleteApi = ConfigStore.get().getSearchAutoCompleteApi();
        this.showBannerWithPlayer = ConfigStore.get().getAd().getBanner().getShowWithPlayer();
        registerComponentCallbacks(this.componentCallbacks);
        CookieSyncManager.createInstance(getApplication());
        initSearchBar();
        initShortcuts();

        ThreadPools.execute(new MainPageAction(5, this));
        registerReceivers();

        checkPendingActions();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannels(notificationManager);
        }

        // Guests fetch songs from the API. Logged-in users start with an empty list, so songList
        // is never left null on either path.
        if (!this.mainViewModel.isLoggedIn) {
            Observable2 songsObservable = getApi().requestSongs().observeOn(scheduler);
            ObserverWrapper2 disposable5 = new ObserverWrapper2(new MainPageConsumer(0, this), new io.sentry.android.core.a(9));
            songsObservable.subscribe(disposable5);
            disposableBag.add(disposable5);
        } else {
            this.songList = new ArrayList<>();
        }

        // 2 is Configuration.ORIENTATION_LANDSCAPE. Starting in landscape raises no configuration
        // change, so the handler is called directly.
        if (getResources().getConfiguration().orientation == 2) {
            onOrientationChanged(getResources().getConfiguration().orientation);
        }

        if (AppFlags.statusActive) {
            AppFlags.cancelStatus(this, false, "CancelStatusWhenOnCreate");
        }

        this.activityRegistry = new PopupPanel(this);
        this.binding.d.post(new MainPageAction(6, this));
        setupLayoutListeners();
        initObservers();
        int randomPercent = Math.abs(new Random().nextInt() % 100);
        shouldHandleInstanceBundle = MyApplication.isFreshStart;

        if (((MyApplication) getApplicationContext()).isFirstDay) {
            MixerBoxUtils.sendTraceEvent(this, "EndOnCreate", null);
        }
        // The hint is shown on at most three counted occasions (count 0, 1, 2), and never while
        // the activity is finishing.
        if (!isFinishing() && isNewTabLayout && Prefs.getBoolean(this, "canshowswitchlayouthint", false) && Prefs.getInt(0, this, "showswitchlayouthintcount") < 3) {
            DialogUtils.createSwitchLayoutHintDialog(this).show();
        }

        Bundle extras2 = getIntent().getExtras();
        if (extras2 != null) {
            String from = extras2.getString("from", "");
            // A missing or empty "from" shows nothing, and so does "onboarding". Any other source
            // gets the registration success dialog.
            if (!"".equals(from) && !"onboarding".equals(from)) {
                Dialog registrationDialog = DialogUtils.createMessageDialog(this, getResources().getString(R.string.email_registration_success_title),
                        getResources().getString(R.string.email_registration_success_promote_vip_letter_message),
                        getResources().getString(R.string.dialog_ok), new ActionRunnable(20));
                registrationDialog.setOnDismissListener(new DismissAction(this, from, 0));
                registrationDialog.show();
            }
        }

        // Written only once. 0 means the timestamp has never been recorded.
        if (Prefs.getLong(0L, "forceondayfirst", this) == 0L) {
            Prefs.putLong(Calendar.getInstance().getTimeInMillis(), "forceondayfirst", this);
        }

        int appThemeColor = ThemeManager.getThemeColor(this);
        int white = ContextCompat.getColor(this, R.color.white);
        if (ConfigStore.get().getAuthConnectMbIdBannerContent() != null) {
            // SQUARE banners use the theme color as background. On a dark theme the texts turn
            // white and the button text black. Multiplying the button background by opaque white
            // (-1) keeps its colors. The margins are zeroed.
            if (BannerType.SQUARE.getTypeStr().equals(ConfigStore.get().getAuthConnectMbIdBannerContent().getType())) {
                this.binding.connectBanner.setBackgroundColor(appThemeColor);
                if (MixerBoxUtils.isDarkColor(appThemeColor)) {
                    this.binding.connectBannerTitle.setTextColor(white);
                    this.binding.connectBannerMessage.setTextColor(white);
                    this.binding.connectBannerButton.setTextColor(ContextCompat.getColor(this, R.color.black));
                    this.binding.connectBannerButton.getBackground().setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.MULTIPLY));
                    ((ConstraintLayout.LayoutParams) this.binding.connectBannerContent.getLayoutParams()).setMargins(0, 0, 0, 0);
                }
            } else {
                // Non-square banners draw the bundled background image instead of the theme color.
                ImageLoader2.loadDrawable(this, R.drawable.mb_connect_banner_bg, this.binding.connectBanner, new int[]{12, 12, 12, 12},
                        getResources().getColor(R.color.transparent), ImageType.IMAGE_TYPE_AD_PLACEHOLDER.ordinal());
            }
        }
        // Runs after the connect banner's colors are set, so the update sees the final styling.
        updateConnectBanner();
        this.binding.connectBannerTitle.setTypeface(null, Typeface.BOLD);
        this.binding.connectBannerButton.setTypeface(null, Typeface.BOLD);
        this.binding.connectBannerButton.setOnClickListener(new ThumbnailClickListener(10, this));

        if (ConfigStore.get().getLoginBannerContent() != null) {
            if (BannerType.SQUARE.getTypeStr().equals(ConfigStore.get().getLoginBannerContent().getType())) {
                this.binding.loginBanner.setBackgroundColor(appThemeColor);
                if (MixerBoxUtils.isDarkColor(appThemeColor)) {
                    this.binding.loginBannerTitle.setTextColor(white);
                    this.binding.loginBannerMessage.setTextColor(white);
                    this.binding.loginBannerButton.setTextColor(ContextCompat.getColor(this, R.color.black));
                    this.binding.loginBannerButton.getBackground().setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.MULTIPLY));
                    ((ConstraintLayout.LayoutParams) this.binding.loginBannerContent.getLayoutParams()).setMargins(0, 0, 0, 0);
                }
            } else {
                ImageLoader2.loadDrawable(this, R.drawable.mb_login_banner_bg, this.binding.loginBanner, new int[]{12, 12, 12, 12},
                        getResources().getColor(R.color.transparent), ImageType.IMAGE_TYPE_AD_PLACEHOLDER.ordinal());
            }
        }
        this.binding.loginBannerTitle.setTypeface(null, Typeface.BOLD);
        this.binding.loginBannerButton.setTypeface(null, Typeface.BOLD);
        this.binding.loginBannerButton.setOnClickListener(new ThumbnailClickListener(11, this));

        if (ConfigStore.get().getPromoteEMSBannerContent() != null) {
            // The EMS banner has no non-square branch, so it keeps its layout background in that
            // case.
            if (BannerType.SQUARE.getTypeStr().equals(ConfigStore.get().getPromoteEMSBannerContent().getType())) {
                this.binding.emsBanner.setBackgroundColor(appThemeColor);
                if (MixerBoxUtils.isDarkColor(appThemeColor)) {
                    this.binding.emsBannerTitle.setTextColor(white);
                    this.binding.emsBannerMessage.setTextColor(white);
                    this.binding.emsBannerButton.setTextColor(ContextCompat.getColor(this, R.color.black));
                    this.binding.emsBannerButton.getBackground().setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.MULTIPLY));
                    ((ConstraintLayout.LayoutParams) this.binding.emsBanner.getLayoutParams()).setMargins(0, 0, 0, 0);
                }
            }
        }
        this.binding.emsBannerTitle.setTypeface(null, Typeface.BOLD);
        this.binding.emsBannerButton.setTypeface(null, Typeface.BOLD);
        this.binding.emsBannerButton.setOnClickListener(new ThumbnailClickListener(12, this));

        // Subscribed before updateLoginBanner, so a login event raised after that refresh still
        // reaches this page.
        AccountEvents.subscribe(new AccountLoginCallback(this, 0));

        updateLoginBanner(false);

        updateEmsBanner();

        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.requestPermission(this);
        }
        ThreadPools.execute(new MainPageAction(7, this));
        RewardsState rewardsState = PointsClubRewards.state;
        // The rewards card is shown only when the rewards flag is on and the user is premium or
        // subscribed. It starts out not dismissed.
        if ((Boolean) PointsClubRewards.enabledFlag().getValue() && (MixerBoxUtils.isPremium(this) || Navigator2.hasSubscription(this))) {
            PointsClubRewards.markShown();
            this.addSuccessCardDismissed = false;
            this.addSuccessCard.setVisibility(View.VISIBLE);
        }

        PageEvents.instance.register(new PageResponseCallback(this, this, 6));
    }
}
