package lanmevia.mb32;

import android.accounts.Account;
import android.graphics.Color;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentCallbacks2;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.draritra.vlive.DraritraSDK;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.CallbackManager;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorvovex.rec.sdk.LorvoVexClient;
import com.lorvovex.rec.sdk.utils.LorvoVexException;
import com.onesignal.x;
import com.safedk.android.utils.Logger;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import io.sentry.TargetArgumentRunnable;
import java.util.concurrent.ConcurrentHashMap;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import android.app.PictureInPictureParams;
import java.util.Random;
import java.util.Set;
import java.util.Stack;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import me.leolin.shortcutbadger.ShortcutBadgeException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import me.leolin.shortcutbadger.ShortcutBadger;
import okhttp3.FormBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.account.EmailLoginActivity;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.classes.MyFocusableWebView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.model.BannerContent;
import lanmevia.mb32.model.BannerType;
import lanmevia.mb32.model.CustomizeBannerButtonInfo;
import lanmevia.mb32.model.CustomizeBannerModel;
import lanmevia.mb32.model.CustomizeBannerTheme;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.model.WebTabInfo;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.search.SearchDropDownView;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.worker.SysInfoWorker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.AccountLoginCallback;
import unnamed.AchievementHelper;
import unnamed.AcpsEnableAction;
import unnamed.AcpsHelper;
import unnamed.DialogFactory;
import unnamed.ActionEvent;
import unnamed.ActionRunnable3;
import unnamed.ActionRunnable;
import unnamed.AdEventLogger;
import unnamed.AdHelperFragment;
import unnamed.AdHost;
import unnamed.AdHostAware;
import unnamed.AdManager;
import unnamed.AddToPlaylistDialog;
import unnamed.AdsFragment;
import unnamed.AlarmPromptListener;
import unnamed.AlbumFragment;
import unnamed.AlertHelper;
import unnamed.AliasType;
import unnamed.ApiClient;
import unnamed.ApiCompat;
import unnamed.ApiResponseCallback2;
import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.AppendSongsEvent;
import unnamed.ArtistFragment;
import unnamed.AvatarLoadTask;
import unnamed.BackCallback;
import unnamed.BackupLibraryFragment;
import unnamed.BannerHolder;
import unnamed.BannerButtonClickListener;
import unnamed.BannerType2;
import unnamed.BaseListFragment;
import unnamed.BothRecognizer;
import unnamed.BottomTabBinding;
import unnamed.BrowsingPage;
import unnamed.BusEvent;
import unnamed.CacheManager;
import unnamed.CampaignTask;
import unnamed.CarouselItem2;
import unnamed.ChannelSettings;
import unnamed.ChartsFragment;
import unnamed.ClickActions;
import unnamed.CloseListener;
import unnamed.CommentFieldController;
import unnamed.ConfigCallback;
import unnamed.ConfigResultCombiner;
import unnamed.ConfirmListener;
import unnamed.ConsumerAdapter;
import unnamed.ContinuePlayHelper;
import unnamed.SearchFragment;
import unnamed.DatabaseHelper;
import unnamed.DatabaseTask;
import unnamed.DeepLinkRouter;
import unnamed.DelayedTask;
import unnamed.DelayedViewTask;
import unnamed.DialogType;
import unnamed.DialogUtils;
import unnamed.DiscoverHeader;
import unnamed.DismissAction;
import unnamed.DismissListener;
import unnamed.DispatchRunnable6;
import unnamed.DividerItem;
import unnamed.EmptyItem;
import unnamed.DjContentBinding;
import unnamed.DjData;
import unnamed.DjPageListFragment;
import unnamed.DraritraManager2;
import app.draritra.vlive.DraritraManager;
import unnamed.EditProfileFragment;
import unnamed.AuthCallback;
import unnamed.EmailAuthCallback;
import unnamed.EpisodeFragment;
import unnamed.EpisodeItem2;
import unnamed.ErrorReporter;
import unnamed.EventMessage;

import unnamed.ExpandedFragmentFilter;
import unnamed.FaqWebviewFragment;
import unnamed.FavoriteFragment;
import unnamed.FeedItemFactory;
import unnamed.FeedPresenter;
import unnamed.FindMissingSongsFragment;
import unnamed.FolderItem;
import unnamed.ForceEmsDialogFragment;
import unnamed.FragmentType;
import unnamed.GenreFragment;
import unnamed.GlobalLayoutListener;
import unnamed.GuidanceType;
import unnamed.HiddenAdSongFragment;
import unnamed.HistoryCountConsumer;
import unnamed.IaaCallback;
import unnamed.IaaEventListener;
import unnamed.IaaLoadEvent;
import unnamed.InterstitialDialogFragment;
import unnamed.IaaLoadingThread;
import unnamed.AnnouncementWebViewClient;
import unnamed.IdMatchPredicate;
import unnamed.IdentifierType;
import unnamed.ImageLoader2;
import unnamed.JsonSerializer;
import unnamed.ImageType;
import unnamed.ImagesSelectedEvent;
import unnamed.ImportDialogListener;
import unnamed.ImportFragment;
import unnamed.IndicatorListFragment;
import unnamed.InnerPageIds;
import unnamed.InterstitialAdState;
import unnamed.ListAdapter2;
import unnamed.ItemListFragment;
import unnamed.ItemRecord;
import unnamed.ItemUpdateEvent;
import unnamed.ItemsCallback;
import unnamed.LargeNativeAdItem;
import unnamed.LayoutMainpageBinding;
import unnamed.LayoutUtils;
import unnamed.LayoutVariant;
import unnamed.LeaderboardFragment;
import unnamed.LeaderboardPage;
import unnamed.ListItem;
import unnamed.ListeningEntry;
import unnamed.LoaderThread;
import unnamed.LocalPlayerPanel;
import unnamed.LocalRecognizer;
import unnamed.LocationRequestHelpers;
import unnamed.LoginPromptDialogFragment;
import unnamed.LoginState;
import unnamed.LoginTracker;
import unnamed.LoginType;
import unnamed.MailboxFragment;
import unnamed.MainPageAction;
import unnamed.MainPageAnimationListener;
import unnamed.DeferredAction2;
import unnamed.MainPageConsumer;
import unnamed.MainPageApi;
import unnamed.MbidAccounts;
import unnamed.MainPageDialogListener;
import unnamed.MainPageEvent;
import unnamed.MainPageLauncher;
import unnamed.MainPageReceiver;
import unnamed.MainPageRunnable;
import unnamed.MainPageStringTask;
import unnamed.MainPageTask2;
import unnamed.MainPageTask3;
import unnamed.MainPageTask;
import unnamed.MainTab;
import unnamed.MainViewModel;
import unnamed.MediaItemAdapter;
import unnamed.EventObserver;
import unnamed.OnboardingMode;
import unnamed.ProtocolType;
import unnamed.SubscribedPodcastItem;
import unnamed.ThemeIcon;
import unnamed.MenuItemId;
import unnamed.MiniPlayerState;
import unnamed.MixedRequestCallback;
import unnamed.MixerBoxHandler;
import unnamed.Mp3PageType;
import unnamed.Mp3PlaylistsFragment;
import unnamed.MultiTaskRunnable;
import unnamed.MusicPlayer;
import unnamed.MusicServiceBinder;
import unnamed.MusicSource;
import unnamed.MusicTabFragment;
import unnamed.MyPageFragment;
import unnamed.MyPodcastFragment;
import unnamed.NativeAdItem;
import unnamed.Navigator2;
import unnamed.SubscribeEmailFragment;
import unnamed.StringHolder;
import unnamed.NoOpTouchListener;
import unnamed.NotificationFactory;
import unnamed.NowPlayingFragment;
import unnamed.OfflineMusicPagerAdapter;
import unnamed.OnboardingCallback;
import unnamed.OnboardingState;
import unnamed.OrderUpdateTask;
import unnamed.CommonHelpers;
import unnamed.OverlayOnboardingHelper;
import unnamed.PackageDownloadListener;
import unnamed.PageCallback;
import unnamed.PageEvent;
import unnamed.PageEvents;
import unnamed.PageResponseCallback;
import unnamed.PageStateObserver;
import unnamed.PermissionUtils;
import unnamed.PlaylistType;
import unnamed.PersonalizedFragment;
import unnamed.PlayContentTask;
import unnamed.PlayMode;
import unnamed.PlayQueueFragment;
import unnamed.PlayRequestEvent;
import unnamed.PlaySongTask;
import unnamed.PlaySource;
import unnamed.PlayTrigger;
import unnamed.PlayRequestState;
import unnamed.PlayerBinder;
import unnamed.PlayerFragment;
import unnamed.PlayerLayoutListener;
import unnamed.PlayerLayoutManager;
import unnamed.PlayerPagerPage;
import unnamed.PlayerSheet;
import unnamed.PlaylistCommentsFragment;
import unnamed.PlaylistCreatedClickListener;
import unnamed.PlaylistDao;
import unnamed.PlaylistFetchTask;
import unnamed.PlaylistFragment2;
import unnamed.PlaylistOpenCallback;
import unnamed.PlaylistLoadCallback3;
import unnamed.PlaylistLoadCallback;
import unnamed.PlaylistLoader;
import unnamed.PlaylistMenuController;
import unnamed.PlaylistPlayEvent;
import unnamed.PlaylistReorderTask;
import unnamed.PlaylistResponseHandler;
import unnamed.PlaylistSectionLoader;
import unnamed.PlaylistSortFragment;
import unnamed.PlaylistSource;
import unnamed.PlaylistViewModel;
import unnamed.PodcastShowFragment;
import unnamed.PodcastInfoFragment;
import unnamed.PodcastListFragment;
import unnamed.PodcastPlayer;
import unnamed.PointsClubRewards;
import unnamed.PopInfoDismissTask;
import unnamed.PopInfoEvent;
import unnamed.PopInfoTask;
import unnamed.OverlayStateManager;
import unnamed.PopupPanel;
import unnamed.PostCommentClickListener;
import unnamed.Preconditions2;
import unnamed.PreferenceCache;
import unnamed.ProfileFragment;
import unnamed.ProfileSyncJob;
import unnamed.RadioFragment;
import unnamed.RadioStationFragment;
import unnamed.RecentlyPlayedHelper;
import unnamed.RecognitionHandler;
import unnamed.RecognitionSettings;
import unnamed.RecommendedPlaylistCallback;
import unnamed.RecordMode;
import unnamed.RedirectClickListener;
import unnamed.ReferralFragment;
import unnamed.RelatedAccountFragment;
import unnamed.RemoteRecognizer;
import unnamed.ReorderEvent;
import unnamed.RequestCallback3;
import unnamed.RequestCallback;
import unnamed.ResultListener;
import unnamed.ScreenType;
import unnamed.PlaybackSink;
import unnamed.SdkConfig;
import unnamed.SearchDropDownClickListener;
import unnamed.SearchDropDownListener;
import unnamed.SearchExpandListener;
import unnamed.SearchQueryFragment;
import unnamed.SearchSuggestionAdapter;
import unnamed.MainPageServiceConnection;
import unnamed.SessionState;
import unnamed.SettingsFragment;
import unnamed.SocialFeedFragment;
import unnamed.SongItemPosition;

import unnamed.SongLoadCallback;
import unnamed.SongPageCallback;
import unnamed.SongSaveTask;
import unnamed.SearchItem;
import unnamed.SwitchRunnable;
import unnamed.SysInfoManager;
import unnamed.TaskQueue;
import unnamed.TaskRunner;
import unnamed.ThemeListFragment;
import unnamed.ThemeManager;
import unnamed.ThreadPools;
import unnamed.ThumbnailClickListener;
import unnamed.ToastController;
import unnamed.ToolbarScrollController;
import unnamed.TopBarEvent;
import unnamed.TransitionMode;
import com.google.gson.reflect.TypeToken;
import unnamed.UiEvent;
import unnamed.UpgradeCheckResult;
import unnamed.UserFeedFragment;
import unnamed.VectorListFragment;
import unnamed.HeaderFragment;
import unnamed.VectorPageHelper;
import unnamed.VectorType;
import unnamed.VerificationDialogTask;
import unnamed.ViewLocation;
import unnamed.VisibilityOwner;
import unnamed.WebPageFragment;
import unnamed.WidgetAction;
import unnamed.WindowPlayType;
import unnamed.WindowPlayerState;
import unnamed.WindowUtils;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;

/**
 * This is the main activity. It hosts the tab sections, the player sheet, ads, search and fragment
 * navigation. Most page changes go through replaceFragment, behind an isPageReady guard.
 */
public class MainPage extends AppCompatActivity implements SearchDropDownListener, AdHost, EmailAuthCallback {
    public static final int REQUEST_CODE = 0;
    public PlaylistViewModel pageState;
    public FragmentManager fragmentManager;
    public AdHelperFragment adHelper;
    public FragmentType currentFragmentType;
    public WebPageFragment webPageFragment;
    public Stack backStack;
    public PlayerBinder playerBinder;
    public EpisodeFragment episodeFragment;
    public CallbackManager facebookCallbackManager;
    public LorvoVexClient lorvoVexClient;
    public Toolbar toolbar;
    public PopInfoView popInfoView;
    public SearchDropDownView searchDropDown;
    public ArrayList songList;
    public View overlayView;
    public SongItem currentSong;
    public Handler uiHandler;
    public ProgressDialog progressDialog;
    public Menu optionsMenu;
    public PlayerSheet playerSheet;
    public RelativeLayout libraryTab;
    public LayoutMainpageBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public Animation slideInAnimation;
    public SearchFragment searchFragment;
    public Animation slideOutAnimation;
    public MusicTabFragment homeFragment;
    public ChartsFragment chartsFragment;
    public PlaylistItem currentPlaylist;
    public FrameLayout fragmentContainer;
    public ProfileFragment profileFragment;
    public PlaylistFragment2 playlistFragment;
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
    public boolean isCarMode;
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
    public Boolean bannerLoaded;
    public boolean nativeLoaded;
    public boolean interstitialShown;
    public boolean splashShown;
    public boolean iaaShown;
    public boolean emailReLoginShown;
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
    public MyPageFragment contentFragment;
    public boolean canGoBack;
    public long sessionStartTime;
    public int unreadCount;
    public int followCount;
    public int pendingPosition;
    public int pendingTab;
    public boolean isRecognizing;
    public Dialog recognitionDialog;
    public AlertDialog networkDialog;
    public Dialog permissionDialog;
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
    public RelativeLayout bannerContainer;
    public UserFeedFragment userFeedFragment;
    public Dialog alertDialog;
    public AlertDialog webDialog;
    public Dialog redirectDialog;
    public RelativeLayout musicTab;
    public ArrayList followingArtists;
    public ArrayList followingUsers;
    public ContinuePlayHelper bannerController;
    public RelativeLayout continuePlayContainer;
    public View anchorView;
    public RelativeLayout webButtonLayout;
    public SearchSuggestionAdapter searchAdapter;
    public RelativeLayout homeTab;
    public RelativeLayout adBannerContainer;
    public SettingsFragment settingsFragment;
    public boolean navigationPending;
    public int failedCount;
    public String initialQuery;
    public ArrayList musicRecommendations;
    public ArrayList podcastRecommendations;
    public boolean isResumed;
    public boolean isFirstLaunch;
    public boolean hideBottomBar;
    public View mailboxBadge;
    public MusicServiceBinder playerController;
    public boolean serviceBound;
    public long lastAdShownTime;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MainPageServiceConnection serviceConnection = new MainPageServiceConnection(this);
    public MainViewModel mainViewModel;
    public GenreFragment forYouFragment;
    public ArrayList itemList;
    public JSONObject jsonData;
    public JSONArray followingUserJson;
    public JSONArray episodeArray;
    public ArrayList backupList;
    public ArrayList pendingItems;
    public Bundle savedState;
    public LeaderboardFragment leaderboardFragment;
    public String userName;
    /**
     * Holds the last non-empty bannerType received with "openApp".
     */
    public String currentBannerType;
    public boolean emsEnabled;
    public int followingCount;
    public DatabaseHelper databaseHelper;
    public boolean creatingQueuePlaylist;
    public int pendingTabIndex;
    public boolean pendingWidgetPlay;
    public int closePodcastCount;
    public int closePlayerCount;
    public int closeIaaThresholdSec = -1;
    /** Seconds of an episode after which closing the player may show an in-app ad; -1 until read from preferences. */
    public int podcastIaaThresholdSec = -1;
    public boolean errorShown;
    public String pendingAction;
    public boolean recognitionReady;
    public long lastTimeMillis;
    public CardView addSuccessCard;
    public ArrayList bannerList;
    public AppFlags[][] gridItems;
    public RelativeLayout discoverTab;
    public ArtistFragment discoverFragment;
    public HeaderFragment headerFragment;
    public boolean hasResumedOnce;
    public boolean hasPendingLoad;
    public boolean useMbPodcastInfo;
    public Dialog restoreDialog;
    public ArrayList myPlaylists;
    public boolean pendingAddSuccessCard;
    public boolean autoPlay;
    public RadioFragment searchPageFragment;
    public RelativeLayout socialFeedTab;
    public JSONArray cachedArray;
    public PopupPanel popupPanel;
    public LinearLayout bottomBarLayout;
    public HashMap cacheMap;
    /** The queued hint overlays; HomeListItem creates it for the play-all hint. */
    public MaterialShowcaseSequence showcaseSequence;
    /** The bottom sheet open on the page, so opening another one closes it first. */
    public WeakReference bottomSheetRef;
    public boolean adsEnabled;
    public int followerCount;
    public boolean isDefaultName;
    public Dialog confirmDialog;
    public boolean championHidden;
    public String userId;
    public int adLimit;
    public SdkConfig lorvoVexConfig;
    public String currentTag;
    public int lastTabIndex;
    public boolean hasDefaultPlaylist;
    public DatabaseHelper cachedDatabaseHelper;
    public ToolbarScrollController toolbarScrollController;
    public ArrayList adminChannelIds;
    public RelativeLayout tvTab;
    public String userAvatarUrl;
    public boolean crEnableCreateRoom;
    public boolean isWindowPlayMode;
    public boolean defaultPlaylistSelected;
    // whether the list held back in myPlaylists is to start when it is handed to the player
    public boolean pendingAutoPlay;
    public boolean isServiceActive;
    public RelativeLayout newLayoutSponsorTab;
    public RelativeLayout interstitialLoading;
    public RelativeLayout podcastTab;
    public MyPodcastFragment myPodcastFragment;
    public boolean isLoading2;
    public AppFlags[] rowItems;
    public MainPageReceiver playbackReceiver;
    public MainPageReceiver mailboxReceiver;
    public boolean hasSongs;
    public String lastTitle;
    public String lastTitle2;
    public RadioFragment genresPageFragment;
    public RadioFragment homePageFragment;
    public RadioFragment sponsorPageFragment;
    public MixerBoxHandler startHandler;
    public AdsFragment adManager;
    public boolean showBannerWithPlayer;
    public ArrayList reviewList;
    public LinearLayout bottomContainer;
    public LocalPlayerPanel headerView;
    public RelativeLayout contentLayout11;
    public RelativeLayout oldLayoutSponsorTab;
    public RelativeLayout webTabLayout;
    public RelativeLayout contentLayout16;
    public RelativeLayout contentLayout17;
    public LinearLayout topContentLayout;
    public RadioFragment videoContentPageFragment;
    public int reviewGroupBThreshold;
    public int reviewGroupCThreshold;
    public boolean isNewTabLayout;
    public String autoCompleteApi;
    public boolean isActivityReady;
    public boolean hasValidParams;
    public boolean showSponsorTab;
    public boolean showThirdPartyAd;
    public boolean showBannerAndNative;
    public boolean isSocialGroup;
    public boolean jarvisEnabled;
    public boolean addSuccessCardDismissed;
    public boolean autoPlayOnOpen;
    public boolean needsUserDataSync;
    public boolean openedFromExtras;
    public boolean isRecentInstall;
    public final ComponentCallbacks2 componentCallbacks = new ComponentCallbacks2() {
        @Override
        public void onTrimMemory(int level) {
            if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                songViewPool.clear();
                cardViewPool.clear();
            }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
            songViewPool.clear();
            cardViewPool.clear();
        }
    };
    public boolean pendingMenuTask;
    public boolean isPageVisible;
    public MainPageReceiver sysInfoReceiver;
    public BackupLibraryFragment backupLibraryFragment;
    public final RecognitionHandler clickHandler = new RecognitionHandler(this);
    public int value;
    public boolean restoreReminderEnabled;
    public boolean pendingGoToSearch;
    public boolean wasResumed;
    public SocialFeedFragment socialFeedFragment;
    public ArrayList insetControllers;
    public MiniPlayerState miniPlayerState;
    public FrameLayout contentFrame;
    public LinearLayout draritraBannerContainer;
    public int bannerHeight;
    public boolean fromSearchOnboarding;
    public boolean returnFromPodcastPage;
    public RelativeLayout tvTabLayout;
    public ArrayList selectedIds;
    public boolean pendingSearchOpen;
    public boolean pendingNotificationAction;
    public boolean adsSuppressed;
    public boolean showAdsWithoutTabs;
    public ImportFragment importFragment;
    public PlayerFragment playerFragment;
    /**
     * Set when playerPauseWithHide stopped a shrunk floating player; playerPlayWithShow clears it
     * after resuming.
     */
    public boolean pausedWithHide;
    /** Height of the overlay under the pages, last added to the fragment container's padding. */
    public int overlayHeight;
    /** The fragment container's own bottom padding, below any overlay. */
    public int basePaddingBottom;
    /** Set once the system info update has been applied to the page. */
    public boolean sysInfoLoaded;
    /** While set, queued pop infos wait instead of showing. */
    public boolean popInfoBlocked;
    /** Google access token for the YouTube import (GoogleAuthUtil.getToken); null before one is fetched. */
    public String googleAccessToken;
    /** Popular artists for the search suggestions (getPopularArtists answer). */
    public ArrayList popularArtists;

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
        isRecentInstall = true;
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
        event.isShown = true;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * The event is posted sticky, like postEventA, so late subscribers still see it.
     */
    public static void postEventB() {
        BusEvent event = new BusEvent(30);
        event.isShown = true;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * The channels are created in a fixed sequence, with an API-level marker called before each
     * one. Every setting is applied before createNotificationChannel, because the system stores
     * the channel as it is at creation. Calling this again with existing channel ids does not
     * reset settings the user has changed.
     */
    public static void createNotificationChannels(NotificationManager manager) {
        NotificationFactory.noop();
        NotificationChannel channel = ChannelSettings.createPrimaryChannel();
        ChannelSettings.applyPrimarySettings(channel);
        ChannelSettings.applyDefaults(channel);
        ChannelSettings.applyExtraSettings(channel);
        ChannelSettings.applyBadgeSettings(channel);
        manager.createNotificationChannel(channel);
        NotificationFactory.noop();
        NotificationChannel secondaryChannel = ChannelSettings.createSecondaryChannel();
        ChannelSettings.applyCommonSettings(secondaryChannel);
        ChannelSettings.applyDefaults(secondaryChannel);
        ChannelSettings.applyBadgeSettings(secondaryChannel);
        manager.createNotificationChannel(secondaryChannel);
        NotificationFactory.noop();
        NotificationChannel auxiliaryChannel = ChannelSettings.createAuxiliaryChannel();
        ChannelSettings.applyCommonSettings(auxiliaryChannel);
        ChannelSettings.applyDefaults(auxiliaryChannel);
        ChannelSettings.applyAlternateSettings(auxiliaryChannel);
        manager.createNotificationChannel(auxiliaryChannel);
        NotificationFactory.noop();
        NotificationChannel backgroundChannel = ChannelSettings.createBackgroundChannel();
        ChannelSettings.applyCommonSettings(backgroundChannel);
        ChannelSettings.applyBadgeSettings(backgroundChannel);
        manager.createNotificationChannel(backgroundChannel);
        NotificationFactory.noop();
        NotificationChannel systemChannel = ChannelSettings.createSystemChannel();
        ChannelSettings.applyCommonSettings(systemChannel);
        ChannelSettings.applyAlternateSettings(systemChannel);
        manager.createNotificationChannel(systemChannel);
        // the player service's notification channel, silent like the player control channel
        manager.createNotificationChannel(new NotificationChannel(MixerBoxMusicPlayerService.VENDOR, "Melodia", NotificationManager.IMPORTANCE_LOW));
    }

    /**
     * Updates the For You page: it reloads now when its list sits at the top, later otherwise. A
     * page not created yet makes this a no-op. Any exception is reported and not rethrown.
     */
    public static void resetPlayerState(MainPage page) {
        GenreFragment forYou = page.forYouFragment;
        if (forYou != null) {
            try {
                forYou.requestTopRefresh();
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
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
        startActivitySafely(page, launchIntent);
    }

    /**
     * This is a plain post, not sticky, so only subscribers registered at the time of the call
     * receive the value.
     */
    public static void reschedulePendingAlarm(int value) {
        BusEvent event = new BusEvent(31);
        event.value = value;
        EventBus.getDefault().post(event);
    }

    /**
     * The method returns false when remote config disables native ads and never touches the cache
     * in that case. It locks on the shared cache instance, so the read cannot overlap with
     * preloadNativeAd or preloadBackfillBanner.
     */
    public final boolean isNativeAdReady() {
        boolean shouldShowNativeAd = SysInfoManager.loadSysInfo().getAd().getNative().getShouldShowNativeAd();
        boolean hasAd = false;
        if (!shouldShowNativeAd) {
            return false;
        }
        AdManager cache = AdManager.getInstance(this);
        synchronized (cache) {
            if (cache.getLargeNativeAd() != null) {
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
        if (SysInfoManager.loadSysInfo().getAd().getNative().getShouldShowNativeAd() && !AlertHelper.isAdRemoved(this)) {
            AdManager cache = AdManager.getInstance(this);
            synchronized (cache) {
                cache.getLargeNativeAd();
            }
        }
    }

    public final void showEpisodePage(JSONObject object, boolean autoPlay, boolean restoreState, String source) {
        if (!canNavigate()) {
            return;
        }
        closeOverlays();
        currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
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
            EpisodeItem2 episode = EpisodeItem2.fromJson(this, object);
            JSONObject logData = new JSONObject();
            logData.put("podcast_id", episode.showId);
            logData.put("mbId", episode.mbShowId);
            logData.put("guid", episode.guid);
            logData.put("redirectFrom", episode.redirectFrom);
            logData.put("episodeName", episode.title);
            logData.put("podcastId", episode.mbShowId);
            logData.put("episode_id", episode.episodeId);
            logData.put("autoPlay", autoPlay);
            MixerBoxUtils.sendTraceEvent(this, "showEpisodePage", logData);
        } catch (Exception e) {}
    }

    public final void startPlayback(String content, boolean leaveRoom, boolean extra) {
        if (!canNavigate()) {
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
        BaseBundle extras = savedState;
        // Skip when an in-app ad was already passed with the launch extras
        if (extras != null) {
            // Both iaaUrl and iaaId must be non-empty to skip the check. A read failure leaves the
            // value as "", so the check still runs.
            String iaaUrl = "";
            try {
                iaaUrl = extras.getString("iaaUrl", "");
            } catch (Exception e) {}
            if (iaaUrl.length() > 0) {
                BaseBundle extras1 = savedState;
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
            if (!SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                SysInfoManager.loadSysInfo().getShowACPSIaaWithPlayer();
                boolean adFree = AlertHelper.isAdRemoved(this);
                MixerBoxUtils.sendTraceEvent(this, "checkACPSIaa", null);
                String groupId = PreferenceCache.getStringOrDefault(this, "localgroupid", "");
                JSONObject object = MixerBoxUtils.getUserInfoJson(this);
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
                if (openCount >= threshold && !PreferenceCache.getStringOrDefault(this, "lastad", "").equals("")) {
                    try {
                        JSONObject lastAd = new JSONObject(PreferenceCache.getStringOrDefault(this, "lastad", ""));
                        // The ad is shown only when its id is non-empty, differs from
                        // "previousadid", and its "open" flag is true. A missing "id", "open" or
                        // "link" key throws JSONException, which is caught below, so no dialog is
                        // built.
                        if (!lastAd.getString("id").equals("")
                                && !lastAd.getString("id").equals(PreferenceCache.getStringOrDefault(this, "previousadid", ""))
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
                            webView.setWebViewClient(new AnnouncementWebViewClient(adId, this, openCount));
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
                            ImageLoader2.loadImage(this, 2131231503, closeView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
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
        if (SysInfoManager.loadSysInfo().getAd().getBanner().getShouldShowAd() && !AlertHelper.isAdRemoved(this) && SysInfoManager.loadSysInfo().getBackfillBannerWithNative()) {
            AdManager cache = AdManager.getInstance(this);
            synchronized (cache) {
                cache.getNativeBannerAd();
            }
        }
    }

    public final void showFaqPage(Bundle bundle) {
        if (!canNavigate()) {
            return;
        }
        MixerBoxUtils.sendTraceEvent(this, "FAQWebViewFragment", null);
        currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
        Fragment fragment = new FaqWebviewFragment();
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
            Preconditions2.showDialog(this, DialogType.DIALOG_DAILY_PUSH, 1, null);
        }
    }


    // region slice 2 (from MainPage.2.java)
    /** Sets up the search drop-down and fills it with cached recommendations while they are fresh **/
    public final void initSearchDropdown() {
        this.searchDropDown = this.binding.searchDropDown;
        (this.slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_search_dropdown_show))
                .setAnimationListener(new MainPageAnimationListener(this, 0));
        (this.slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_search_dropdown_hide))
                .setAnimationListener(new MainPageAnimationListener(this, 1));
        SearchSuggestionAdapter adapter = this.searchAdapter = new SearchSuggestionAdapter(this, null);
        this.searchDropDown.setAdapter(adapter);
        // The autocomplete URL is only copied when it is non-empty.
        if (this.searchAdapter != null && !(this.autoCompleteApi == null || this.autoCompleteApi.length() <= 0)) {
            this.searchAdapter.suggestionFilter.suggestUrl = this.autoCompleteApi;
        }
        this.bindSearchViews();
        // A stored value of -1 means no timestamp was ever saved. That takes the refresh branch
        // below.
        long longValue = PreferenceCache.getLong(-1L, "dropdownrecommendationtimestamp", this);
        // cached recommendations are kept for one day
        boolean expired = System.currentTimeMillis() - longValue > 86400000L;
        // Both cached lists are parsed into fields. Only the one matching the "search_podcast"
        // preference is given to the adapter.
        if ((longValue != -1L) && !expired) {
            try {
                Gson gson = new Gson();
                musicRecommendations = (ArrayList) gson.fromJson(PreferenceCache.getStringOrDefault(this, "dropdownrecommendationmusic", ""),
                        TypeToken.getParameterized(ArrayList.class, SearchItem.class).getType());
                if (!PreferenceCache.getBoolean(this, "search_podcast", false)) {
                    if (searchAdapter != null && musicRecommendations != null) {
                        searchAdapter.setHistoryItems(musicRecommendations, false);
                    }
                }
                podcastRecommendations = (ArrayList) gson.fromJson(PreferenceCache.getStringOrDefault(this, "dropdownrecommendationpodcast", ""),
                        TypeToken.getParameterized(ArrayList.class, SearchItem.class).getType());
                if (PreferenceCache.getBoolean(this, "search_podcast", false)) {
                    if (searchAdapter != null) {
                        if (podcastRecommendations != null) {
                            searchAdapter.setHistoryItems(podcastRecommendations, true);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        } else {
            // When there is no cache or it is stale, the recommendations are fetched in the
            // background.
            ThreadPools.execute(new MainPageTask(14, this));
        }
    }

    /** Confirm logout from the settings menu **/
    public final void confirmLogout() {
        // Only acts while the settings page is current. A logged-in user gets a confirm dialog, a
        // local login gets a non-cancelable dialog, and anyone else triggers event 102.
        if (currentFragmentType == FragmentType.FRAGMENT_SETTINGS) {
            Fragment fragment = this.settingsFragment;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                if (MixerBoxUtils.isFacebookLoggedIn(activity)) {
                    DialogUtils.createConfirmDialog(activity,
                            fragment.getResources().getString(R.string.confirm_logout_title),
                            fragment.getResources().getString(R.string.confirm_logout),
                            fragment.getResources().getString(R.string.dialog_yes),
                            fragment.getResources().getString(R.string.dialog_no),
                            new MainPageLauncher(activity, 0), null).show();
                } else if (PreferenceCache.getBoolean(activity, "keyislocallogin", false)) {
                    Dialog backupDialog = SettingsFragment.buildBackupDialog(activity, new ActionRunnable(23), true);
                    backupDialog.setCancelable(false);
                    if (!activity.isFinishing()) {
                        backupDialog.show();
                    }
                } else {
                    EventBus.getDefault().post(new PageEvent(102, "Setting"));
                }
            }
        }
    }

    /** Update web button's icon, and icon's opacity **/
    public final void updateWebButton(Boolean isRedirect) {
        TextView textView = binding.webButtonLabel;
        ImageView imageView = binding.webButtonIcon;
        if (isRedirect) {
            AppUtils.enableHeaderButton(this, textView, ThemeIcon.NORMAL_WEB, R.drawable.ic_web, imageView, webTabLayout);
        } else {
            AppUtils.disableHeaderButton(this, textView, ThemeIcon.NORMAL_WEB, R.drawable.ic_web, imageView, webTabLayout);
        }
    }

    public final void clearPendingFlag() {
        navigationPending = false;
        AdEventLogger.sync(this);
    }

    /**
     * Order of precedence: a configured first tab overrides the argument unless it is null (read
     * as -2). The first two days then force 9. -1 shows nothing.
     */
    public final void selectTab(int initialTab) {
        // These pages are opened before the chosen tab, so the chosen tab is opened last.
        if (SysInfoManager.loadSysInfo().getShouldInitAllTab()) {
            showMyPlaylists();
            openSocialFeed();
            openHomeView();
        }

        int configuredTab;
        if (SysInfoManager.loadSysInfo().getFirstTab() == null) {
            configuredTab = -2;
        } else {
            configuredTab = SysInfoManager.loadSysInfo().getFirstTab();
        }
        if (configuredTab != -2) {
            initialTab = configuredTab;
        }
        // during the first two days the app always opens on tab 9
        if (((MyApplication) this.getApplicationContext()).daysSinceFirstLaunch == 0 || ((MyApplication) this.getApplicationContext()).daysSinceFirstLaunch == 1) {
            initialTab = 9;
        }
        // Tabs 2, 3 and 4 and any unlisted value all open the recommend page.
        if (initialTab != -1) {
            if (initialTab == 1) {
                showMyPlaylists();
                trackFirstTab("playlist");
            } else if (initialTab == 2) {
                openHomeView();
                trackFirstTab("recommend");
            } else if (initialTab == 3) {
                openHomeView();
                trackFirstTab("recommend");
            } else if (initialTab == 4) {
                openHomeView();
                trackFirstTab("recommend");
            } else if (initialTab == 5) {
                showSettingsFragment();
                trackFirstTab("setting");
            } else if (initialTab == 6) {
                openTvPage();
                trackFirstTab("tv");
            } else if (initialTab == 8) {
                openSocialFeed();
                trackFirstTab("socialFeed");
            } else {
                // Tabs 9 and 10 fall back to the home page when isNewTabLayout is set.
                if (initialTab == 9) {
                    if (isNewTabLayout) {
                        showHome();
                        trackFirstTab("home");
                    } else {
                        openHomeView();
                        trackFirstTab("recommend");
                    }
                } else if (initialTab == 10) {
                    if (isNewTabLayout) {
                        showHome();
                        trackFirstTab("home");
                    } else {
                        openPodcastGenres();
                        trackFirstTab("podcast");
                    }
                } else {
                    openHomeView();
                    trackFirstTab("recommend");
                }
            }
        }
    }

    /**
     * Missing values are loaded from the database and prefs and stored on the shared helper, so
     * later calls reuse them.
     */
    public final void addContinuePlayView() {
        final RecentlyPlayedHelper controller = RecentlyPlayedHelper.getInstance();
        this.continuePlayContainer = this.binding.continuePlayContainer;
        if (controller.songItem == null) {
            controller.songItem = getDatabaseHelper().getLastSong();
        }
        if (controller.primaryText == null) {
            // Note that primaryText is filled from the playlist-id pref and written as "pId", while
            // secondaryText holds the playlist name.
            controller.primaryText = PreferenceCache.getStringOrDefault(this, "lastplayedplaylistid", null);
        }
        if (controller.secondaryText == null) {
            controller.secondaryText = PreferenceCache.getStringOrDefault(this, "lastplayedplaylistname", null);
        }
        JSONObject json = new JSONObject();
        try {
            SongItem lastSong = controller.songItem;
            if (lastSong != null) {
                json.put("sItem", lastSong.toJson());
            }
            String playlistId = controller.primaryText;
            if (playlistId != null) {
                json.put("pId", playlistId);
            }
            String playlistName = controller.secondaryText;
            if (playlistName != null) {
                json.put("pName", playlistName);
            }
            json.put("type", "continue_play");
        } catch (JSONException ignored) {
        }
        // The JSON holds only the keys whose values are non-null; "type" is always set.
        this.bannerController = new ContinuePlayHelper(json, this);
        this.bannerController.bind();
        this.anchorView = this.bannerController.createView(getLayoutInflater(), null, 0);
        this.anchorView.setOnClickListener(new ThumbnailClickListener(16, this));
        this.continuePlayContainer.addView(this.anchorView);
    }

    /**
     * With searchUsers true the followed users are searched, otherwise the followed artists. Both lists are
     * cast to DjData, null entries are skipped, and a null or empty list returns false.
     */
    public final boolean containsItem(String mediaId, boolean searchUsers) {
        if (searchUsers) {
            ArrayList users = this.followingUsers;
            if (users != null && users.size() != 0) {
                for (int i = 0; i < this.followingUsers.size(); i++) {
                    if ((this.followingUsers.get(i) != null) && (((DjData) this.followingUsers.get(i)).mediaId.equals(mediaId))) {
                        return true;
                    }
                }
            }
            return false;
        }
        ArrayList artists = this.followingArtists;
        if (artists != null && artists.size() != 0) {
            for (int i = 0; i < this.followingArtists.size(); i++) {
                if ((this.followingArtists.get(i) != null) && (((DjData) this.followingArtists.get(i)).mediaId.equals(mediaId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Nothing is inserted unless "type" is "nativeAd". When ads are hidden, the style is missing
     * or unknown, or parsing throws, a placeholder is inserted at p instead. p must lie within
     * 0..pendingItems.size().
     */
    public final void addNativeAdItem(int p, JSONObject jsonObj) {
        try {
            if (jsonObj.getString("type").equals("nativeAd")) {
                if (AlertHelper.shouldHideAds(this)) {
                    pendingItems.add(p, new EmptyItem());
                } else {
                    if ((!jsonObj.isNull("style")) && (jsonObj.getString("style").equals("large"))) {
                        pendingItems.add(p, new LargeNativeAdItem(jsonObj, this));
                    } else if ((!jsonObj.isNull("style")) && (jsonObj.getString("style").equals("small"))) {
                        pendingItems.add(p, new NativeAdItem(jsonObj, this));
                    } else {
                        pendingItems.add(p, new EmptyItem());
                    }
                }
            }
        } catch (Exception ex) {
            pendingItems.add(p, new EmptyItem());
        }
    }

    public final void openItemList() {
        ItemListFragment fragment = createItemListFragment(false);
        // Items are set and refreshed before the fragment is shown.
        fragment.showAll = true;
        fragment.items = getItemList();
        fragment.refresh();
        showItemListFragment(fragment);
    }

    /**
     * A null song shares nothing. The playlist link is used only when a playlist is given, it is
     * shared-all or not local, and it is not the history playlist.
     */
    public final void sharePlaylistSong(PlaylistItem playlist, SongItem song) {
        if (song != null) {
            boolean usePlaylistLink = false;
            if (playlist != null) {
                String playlistId = playlist.id;
                PlaylistViewModel viewModel = pageState;
                if ((viewModel.shareAll || !viewModel.isAllowedPlaylist(playlistId)) && !playlistId.equals("PLAYLISTHISTORYID")) {
                    usePlaylistLink = true;
                }
            }
            String link = !usePlaylistLink ? "https://www.player.example/music/" + song.ytId
                    : "https://www.player.example/music/" + playlist.id + "/" + song.songId;
            String subject = getResources().getString(R.string.share_msg_0)
                    + getResources().getString(R.string.share_msg_1);
            String suffix = getResources().getString(R.string.share_msg_2);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The subject reads share_msg_0, share_msg_1, the song's display name, then
            // share_msg_2.
            intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder(subject).append(song.getNameOrEmpty()).append(suffix).toString());
            intent.putExtra(Intent.EXTRA_TEXT, link);
            startActivitySafely(this, Intent.createChooser(intent, null));
        }
    }

    /**
     * Linear scan. youtubeIds is read as a list of strings.
     */
    public final boolean containsFavorite(String ytId) {
        for (String id : (ArrayList<String>) this.pageState.youtubeIds) {
            if (id.equals(ytId)) {
                return true;
            }
        }
        return false;
    }

    /** Inserts native ads into the list at the positions described by the JSON rules **/
    public final void insertNativeAds(int offset, JSONArray json) {
        for (int i = 0; i < json.length(); ++i) {
            try {
                JSONObject rule = json.getJSONObject(i);
                int first = rule.getJSONObject("indices").getInt("first");
                int step = 1;
                int count = 1;
                if (!rule.isNull("indices")) {
                    if (!rule.getJSONObject("indices").isNull("step")) {
                        step = rule.getJSONObject("indices").getInt("step");
                    }
                    if (!rule.getJSONObject("indices").isNull("count")) {
                        count = rule.getJSONObject("indices").getInt("count");
                    }
                }

                String style = "small";
                boolean margin = false;
                String unitId = "";
                if (!rule.isNull("view")) {
                    if (!rule.getJSONObject("view").isNull("style")) {
                        style = rule.getJSONObject("view").getString("style");
                    }
                    if (!rule.getJSONObject("view").isNull("margin")) {
                        margin = rule.getJSONObject("view").getBoolean("margin");
                    }
                    if (!rule.getJSONObject("view").isNull("unitId")) {
                        unitId = rule.getJSONObject("view").getString("unitId");
                    }
                }

                // A rule's position is offset plus "first". Example: offset 2, first 3, step 4,
                // count 3 on a 20-item list gives inserts at 5, 9 and 13. Each insert grows the
                // list by one, so the later positions count from the grown list.
                int position = offset + first;
                // a negative index counts from the end of the list
                if (first < 0) {
                    // A negative "first" ignores offset. On a 10-item list, -1 gives position 10,
                    // which appends at the end; -2 gives 9, just before the last item.
                    position = pendingItems.size() + first + 1;
                }
                // The loop stops once a position falls outside 0..size. Any count left over is
                // dropped rather than clamped.
                while ((count > 0) && (position >= 0) && (position <= pendingItems.size())) {
                    JSONObject adJson = new JSONObject();
                    adJson.put("type", "nativeAd");
                    adJson.put("style", style);
                    adJson.put("margin", margin);
                    // The unit id is only put into the ad JSON when the rule supplied one.
                    if (!unitId.equals("")) {
                        adJson.put("unitId", unitId);
                    }

                    this.addNativeAdItem(position, adJson);
                    position += step;
                    --count;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Callers set currentFragmentType before calling, as showGenresPage does. The pushed backStack
     * entry records that type.
     */
    public final void replaceFragment(Fragment fragment, boolean keepActionBar, BrowsingPage browsingPage) {
        boolean searchResultsVisible = false;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment currentFragment = pageState.getCurrentFragment();
        // The current fragment's scroll offset is saved from the shared ScrollTouchListener before
        // it is handed off.
        if (currentFragment != null) {
            if (currentFragment instanceof PlaybackSink) {
                ((PlaybackSink) currentFragment).onPosition((int) ((ToolbarScrollController) insetControllers.get(0)).toolbarOffset);
            }
            // Search-result visibility is read before reset() clears it. It decides below whether
            // the continue-play banner is shown again.
            if (currentFragment instanceof SearchQueryFragment) {
                searchResultsVisible = ResultListener.getInstance().visible;
                ResultListener.getInstance().reset();
            }
            fragmentTransaction.hide(currentFragment);
        }

        // Without keepActionBar, backStack and fragmentStack are emptied, so the new fragment
        // becomes their only entry. Retained fragments are skipped during this.
        if (!keepActionBar) {
            this.backStack.clear();
            while (!this.pageState.fragmentStack.isEmpty()) {
                Fragment stackNode = (Fragment) this.pageState.fragmentStack.pop();
                if (!isMainTabFragment(stackNode)) {
                    fragmentTransaction.remove(stackNode);
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss();
            fragmentTransaction = fragmentManager.beginTransaction();
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            runOnUiThread(new MainPageAction(1, this));
        } else {
            ActionBar supportActionBar = getSupportActionBar();
            toolbar.setVisibility(View.VISIBLE);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(2131231466);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowCustomEnabled(true);

            View customView = supportActionBar.getCustomView();
            if (customView != null) {
                // The custom action-bar view's Toolbar parent gets zero content insets.
                ViewParent parent = customView.getParent();
                if (parent instanceof Toolbar) {
                    Toolbar toolbarParent = (Toolbar) parent;
                    toolbarParent.setContentInsetsAbsolute(0, 0);
                }
            }
        }

        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment, fragment);
        }
        if (this.hideBottomBar) {
            this.bottomBarLayout.setVisibility(View.GONE);
        } else {
            this.bottomBarLayout.setVisibility(View.VISIBLE);
        }

        if (this.optionsMenu != null) {
            MenuItem item = this.optionsMenu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal());
            if ((item != null)) {
                item.isActionViewExpanded();
            }
            AppUtils.updateMenuVisibility(this, this.optionsMenu, currentFragmentType);
        }
        fragmentTransaction.commitNowAllowingStateLoss();

        // fragmentStack, backStack and browsingStack each gain one entry per call. browsingStack
        // is not emptied above.
        this.pageState.fragmentStack.add(fragment);
        this.backStack.add(currentFragmentType);
        this.titleStack.add(browsingPage);
        ((ToolbarScrollController) insetControllers.get(0)).reset();
        if (fragment instanceof PlaybackSink) {
            ((PlaybackSink) fragment).onEvent2((ToolbarScrollController) insetControllers.get(0));
        }
        if (((fragment instanceof FeedItemFactory) || (fragment instanceof VisibilityOwner)) || (fragment instanceof FeedPresenter)) {
            if (bannerController != null && !bannerController.attached) {
                hideTopBanner();
            }
        }
        // The banner is shown again only when search results were visible on the page being left
        // and the banner is attached. The new page must also not be a feed or search page.
        if (searchResultsVisible) {
            if (bannerController != null && bannerController.attached) {
                if (((!(fragment instanceof FeedItemFactory)) && !(fragment instanceof VisibilityOwner)) && (!(fragment instanceof FeedPresenter)) && !(fragment instanceof SearchQueryFragment)) {
                    showContinuePlayBanner();
                }
            }
        }
        WindowUtils.updateSystemBars(this, false, 16);
        updateAdVisibility();

        FragmentType fragmentType = this.currentFragmentType;
        if (fragmentType == FragmentType.FRAGMENT_SIMPLE_VECTOR) {
            reschedulePendingAlarm(this.failedCount);
        } else if (fragmentType != FragmentType.FRAGMENT_HOME || fragmentType != FragmentType.FRAGMENT_MY_PLAYLISTS || fragmentType != FragmentType.FRAGMENT_SOCIAL_FEED) {
            hideMainTabs();
        }

        // The home footer is visible only on the home page.
        if (this.currentFragmentType == FragmentType.FRAGMENT_HOME) {
            binding.homeFooter.setVisibility(View.VISIBLE);
        } else {
            binding.homeFooter.setVisibility(View.GONE);
        }
    }

    /** Show login dialog **/
    public final void showLoginDialog(final boolean isFromDrawer) {
        permissionDialog = DialogUtils.createConfirmDialog(this,
                getResources().getString(R.string.dialog_ask_login_title),
                getResources().getString(R.string.dialog_ask_login_context),
                getResources().getString(R.string.dialog_yes),
                getResources().getString(R.string.dialog_no),
                new MainPageTask2(1, this), new MainPageTask2(2, this),
                isFromDrawer ? null : getResources().getString(R.string.dialog_ask_login_dont_ask_again),
                false, true, isFromDrawer ? null : new PlaylistMenuController(this));
        if (!isFinishing()) {
            permissionDialog.show();
        }
        // The event is logged even when the dialog is not shown.
        MixerBoxUtils.sendTraceEvent(this, "showDataTransferLoginDialog", null);
    }

    public final void updateMailboxBadge() {
        if (mailboxBadge == null) {
            return;
        }
        // A missing unread count reads as 0 and hides the badge.
        if (PreferenceCache.getInt(0, this, "unreadmessagenum") > 0) {
            mailboxBadge.setVisibility(View.VISIBLE);
        } else {
            mailboxBadge.setVisibility(View.GONE);
        }
    }

    /**
     * matchYtId selects matching on ytId, otherwise on songId. Returns false when there is no controller
     * or no current song.
     */
    public final boolean isCurrentSong(String id, boolean matchYtId) {
        if (playerController == null) {
            return false;
        }
        SongItem currentSong = playerController.getCurrentSong();
        boolean isCurrent = false;
        if (matchYtId) {
            if (currentSong != null) {
                if (currentSong.ytId.equals(id)) {
                    isCurrent = true;
                }
            }
        } else if (currentSong != null) {
            if (currentSong.songId.equals(id)) {
                isCurrent = true;
            }
        }
        return isCurrent;
    }

    /**
     * If the genres page is not ready, it is recreated and loaded here but not shown by this call.
     */
    public final void showGenresPage() {
        if (!canNavigate()) {
            return;
        }
        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_PAGE;
        if (!genresPageFragment.loaded) {
            (genresPageFragment = openPageFragment(null, "Genres", true)).loadPageData("Genres");
        } else {
            replaceFragment(genresPageFragment, true, BrowsingPage.BROWSING_PAGE_PAGE);
        }
    }

    /**
     * Does nothing unless both banner containers exist.
     */
    public final void showBanner() {
        if (bannerContainer != null && adBannerContainer != null) {
            if (adBannerContainer != null && adBannerContainer.getVisibility() == View.VISIBLE) {
                // The other ad container is hidden and pending message 3 is dropped from
                // mainHandler.
                adBannerContainer.setVisibility(View.GONE);
                mainHandler.removeMessages(3);
            }

            if (bannerContainer.getVisibility() == View.GONE) {
                bannerContainer.setVisibility(View.VISIBLE);
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "MoPubBanner");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(this, "AdImpression", jsonObject);

            // This records when a banner was last shown.
            lastAdShownTime = System.currentTimeMillis();

            BannerHolder bannerHolder = AdManager.getInstance(this).bannerHolder;
            View bannerView = null;
            if (bannerHolder != null) {
                bannerView = bannerHolder.view;
            }
            // A View can have only one parent, so it must be detached before it is added here.
            // Note that removeAllViews also removes any siblings in the old parent.
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeAllViews();
            }
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView);

            AdManager.getInstance(this).setBannerAutoRefresh(true);
            bannerLoaded = Boolean.TRUE;
        }
    }

    /** Loads the link in the open web dialog, or asks before leaving for it **/
    public final void showRedirectDialog(String url) {
        // If the web dialog is open, the link loads there without asking.
        Dialog webDialog = this.webDialog;
        if (webDialog != null && webDialog.isShowing()) {
            ((WebView) this.webDialog.findViewById(R.id.wv_dialog)).loadUrl(url);
            return;
        }
        Dialog redirectDialog = this.redirectDialog;
        // Any open redirect prompt is cancelled first, so only one is ever showing.
        if (redirectDialog != null && redirectDialog.isShowing()) {
            this.redirectDialog.cancel();
        }
        this.redirectDialog = DialogUtils.createConfirmDialog(this, null,
                getResources().getString(R.string.dialog_redirect) + "\n\n" + url,
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel), new RedirectClickListener(this, url, 1), null);
        // The field is replaced even when the activity is finishing and the dialog is not shown.
        if (!isFinishing()) {
            this.redirectDialog.show();
        }
    }

    public final boolean isPlayerActive() {
        MusicServiceBinder controller = playerController;
        // Returns false when there is no controller.
        return controller != null && controller.service.isPlaying();
    }

    public final void showHistoryPage(boolean reload) {
        // The song list the load fills is cleared before the reload starts.
        pageState.songList.clear();
        SongFragment fragment = openSongFragment("PLAYLISTHISTORYID", true, BrowsingPage.BROWSING_PAGE_HISTORY, false);
        // The history's song count is read on the io scheduler and delivered on the main scheduler.
        Disposable subscription = getDatabaseHelper().queryPlaylist("PLAYLISTHISTORYID").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryCountConsumer(reload, this, fragment));
        // The subscription is kept in disposables so it can be disposed with the activity.
        disposables.add(subscription);
    }

    // endregion


    // region slice 3 (from MainPage.3.java)
    public final void showInfoDialog(JSONObject json) {
        JSONObject info = json.optJSONObject("info");
        if (info == null) {
            return;
        }
        Dialog dialog = DialogFactory.createInfoDialog(info, this);
        // The dialog is shown only while the activity is alive. Showing a dialog on a finishing or
        // destroyed activity throws a window token error.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    // Plays the last played song when opened from the widget, or resumes it if it is already loaded.
    public final void playFromWidgetIfNeeded() {
        if (pendingWidgetPlay) {
            // The flag is cleared first, so the widget request is handled only once even if this
            // runs again.
            pendingWidgetPlay = false;
            selectTab(1);
            RecentlyPlayedHelper recentlyPlayed = RecentlyPlayedHelper.getInstance();
            SongItem lastSong = recentlyPlayed.songItem;
            // If the in-memory helper holds no song, the last song is read from the database
            // instead. The playlist id falls back to preferences in the same way.
            if (lastSong == null) lastSong = getDatabaseHelper().getLastSong();
            String playlistId = recentlyPlayed.primaryText;
            if (playlistId == null) playlistId = PreferenceCache.getStringOrDefault(this, "lastplayedplaylistid", null);
            SongItem item = playerController.getCurrentSong();
            PlaylistItem currentPlaylist = playerController.service.currentPlaylist;
            // Playback is resumed only when the loaded song is the same one and the playlist
            // context matches. Both must have no playlist, or both must have the same playlist id.
            // Otherwise playback starts over below.
            if (item != null && item.ytId.equals(lastSong.ytId) && ((currentPlaylist == null && playlistId == null) || (currentPlaylist != null && playlistId != null && currentPlaylist.id.equals(playlistId)))) {
                MixerBoxMusicPlayerService service = playerController.service;
                if (service.playbackActive) {
                    service.resume();
                    return;
                }
            }
            if (lastSong != null)
                MixerBoxUtils.playSongFromPlaylist(this, playlistId, lastSong, true, ListeningEntry.LISTENING_ENTRY_WIDGET);
        }
    }

    public final boolean isPlaying() {
        MusicServiceBinder controller = playerController;
        if (controller == null) return false;
        return controller.service.isPlaying();
    }

    public final void showHome() {

        if (!canNavigate()) return;

        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_HOME;
        // An unloaded home page is rebuilt and loaded from the recommendations JSON. A loaded one
        // is reused as it is.
        if (!homePageFragment.loaded) {
            homePageFragment = openPageFragment(MixerBoxUtils.getRecommendationsJson(this), "Home", false);
            homePageFragment.loadFeed("Home", "mainPageSetHome", MixerBoxUtils.getRecommendationsJson(this));
        } else replaceFragment(homePageFragment, false, BrowsingPage.BROWSING_PAGE_PAGE);
        setHomeTabSelected(true);
    }


    public final void showContinuePlayBanner() {
        Fragment currentFragment = pageState.getCurrentFragment();
        // The banner is unhidden only when the current fragment is none of these types. Otherwise
        // its state is left unchanged.
        if (!(currentFragment instanceof FeedItemFactory ||
                currentFragment instanceof VisibilityOwner ||
                currentFragment instanceof FeedPresenter ||
                currentFragment instanceof SearchQueryFragment)) {
            bannerController.hidden = false;
            View bannerView = bannerController.view;
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
            }
        }
    }


    public final void handlePlayerAction() {
        if (savedState == null) return;
        else if (savedState.getInt("playerAction", 0) <= 0) return;
        int playerAction = savedState.getInt("playerAction");
        if (playerAction == 1) {
            // Most actions first restore the last tab, which defaults to Discover. Actions 4, 9
            // and 10 skip this and open their target directly.
            selectTab(PreferenceCache.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            showSongMenu((SongItem) savedState.getParcelable("song"), PlaySource.PLAYER_PLAYING);
        } else if (playerAction == 2) {
            selectTab(PreferenceCache.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            SongItem song = savedState.getParcelable("song");
            PlaylistItem playlist = savedState.getParcelable("playlist");
            sharePlaylistSong(playlist, song);
        } else if (playerAction == 3) {
            selectTab(PreferenceCache.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            String url = savedState.getString("url");
            showRedirectDialog(url);
        } else if (playerAction == 7) {
            selectTab(PreferenceCache.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            String url = savedState.getString("url");
            showWebDialog(url);
        } else if (playerAction == 4) {
            PlaylistItem playlist = savedState.getParcelable("playlist");
            openPlaylist(playlist, true);
        } else if (playerAction == 9) {
            PlaylistItem playlist = savedState.getParcelable("playlist");
            openPlaylist(playlist, false);
        } else if (playerAction == 5) {
            selectTab(PreferenceCache.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            Parcelable[] parcels = savedState.getParcelableArray("songs");
            ArrayList songsToMake = new ArrayList();
            for (int j = 0; j < parcels.length; j++) {
                songsToMake.add((SongItem) parcels[j]);
            }
            MixerBoxUtils.sendTraceEvent(this, "MakeCurrentQueuePlaylist", null);
            creatingQueuePlaylist = true;
            DialogFactory.showCreatePlaylistDialog(this, songsToMake, null, false, null);
        } else if (playerAction == 6) {
            selectTab(PreferenceCache.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            ArrayList songs = savedState.getParcelableArrayList("songs");
            if (songs != null) {
                AddToPlaylistDialog addSongsDialog = new AddToPlaylistDialog(this, songs, PlaySource.ADD_SONGS_BASED_ON_LISTENING);

                if (!isFinishing()) {
                    addSongsDialog.showDialog();
                }
            }
        } else if (playerAction == 10) {
            try {
                openArtistPage(new JSONObject(savedState.getString("djJson")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (playerAction == 8) {
            selectTab(PreferenceCache.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            SongItem song = savedState.getParcelable("song");
            boolean currentlyLiked = savedState.getBoolean("isLikeSongNow");
            if (currentlyLiked)
                MixerBoxUtils.unlikeSong(this, song, true);
            else {
                likeSong(song, true);
            }
        }
        // The action is removed after it is handled, so it runs once. This also happens when the
        // artist JSON fails to parse, because that error is caught above.
        savedState.remove("playerAction");
    }


    public final void setHomeTabSelected(Boolean selected) {
        TextView mainText = binding.bottomTab.homeTabLabel;
        mainText.setText(R.string.home);
        ImageView leftImage = binding.bottomTab.homeTabIcon;
        int leftImageId = 2131231618;

        if (selected) {
            updateTopBanner();
            binding.homeIndicator.setVisibility(View.VISIBLE);
            pageState.currentScreen = ScreenType.HOME;
            MixerBoxUtils.applyAltHeaderTheme(this, mainText, ThemeIcon.PRESSED_HOME, leftImageId, leftImage, homeTab);
        } else {
            updateTopBanner();
            binding.homeIndicator.setVisibility(View.GONE);
            pageState.currentScreen = ScreenType.NONE;
            MixerBoxUtils.applyHeaderTheme(this, mainText, ThemeIcon.PRESSED_HOME, leftImageId, leftImage, homeTab);
        }
    }


    public final void postEmsStateEvent() {
        BusEvent event = new BusEvent(32);
        // The event carries the negation of emsEnabled.
        event.isShown = emsEnabled == false;
        EventBus.getDefault().post(event);
    }

    public final void putWelcomeMessage() {
        if (((MyApplication) getApplicationContext()).isFirstDay) {
            // The flag is written whether or not it is the first day. So the welcome message can
            // only be put on a first-day launch that comes before any other launch.
            if (!PreferenceCache.getBoolean(MainPage.this, "hasputwelcomemessage", false)) {
                unnamed.MailboxMessage.store(this, unnamed.MailboxMessageType.MAILBOX_MESSAGE_TYPE_ANNOUNCE.ordinal(), getString(R.string.welcome_to_mb), "{}");
            }

        }
        PreferenceCache.putBoolean(this, "hasputwelcomemessage", true);
    }


    public final boolean isJobScheduled() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : jobScheduler.getAllPendingJobs()) {
            // The job is matched by id alone, whatever its parameters.
            if (job.getId() == 1994) return true;
        }
        return false;
    }

    public final void showLeaderboard(LeaderboardPage page) {
        if (!canNavigate()) return;
        currentFragmentType = FragmentType.FRAGMENT_LEADERBOARD;
        // The shared fragment is reused, and its page is set before it is shown.
        leaderboardFragment.currentPage = page;
        replaceFragment(leaderboardFragment, true, BrowsingPage.BROWSING_PAGE_LEADERBOARD);
    }


    public final void showNoticeDialog(JSONObject json) {
        JSONObject info = json.optJSONObject("info");
        if (info == null) {
            return;
        }
        Dialog dialog = DialogFactory.createNoticeDialog(info, this);
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    public final void renameCurrentPlaylist(String name) {
        Fragment currentFragment = pageState.getCurrentFragment();
        if (currentFragment instanceof SongFragment) {
            SongFragment songFragment = ((SongFragment) currentFragment);

            songFragment.playlist.name = name;

            if (songFragment.playlist.displayName == null || songFragment.playlist.displayName.isEmpty()) {
                songFragment.mainText.setCustomText(songFragment.playlist.name);
            } else {

                songFragment.mainText.setCustomText(songFragment.playlist.displayName);
            }
        }


    }

    public final void likeSong(SongItem song, boolean bonus) {

        logSongAction(song.ytId, "likeMusic");
        ArrayList songs = new ArrayList();
        songs.add(song);
        // The liking path depends on whether page state has finished loading.
        if (pageState.loaded) {
            MixerBoxUtils.likeSongs(this, null, songs, bonus);
        } else {

            MixerBoxUtils.addSongsToLiked(this, songs, bonus);
        }

    }

    public final void showLikedArtists(JSONArray likedArtists) {
        AlbumFragment fragment = new AlbumFragment();
        fragment.likedArtists = likedArtists;
        if (!canNavigate()) return;
        currentFragmentType = FragmentType.FRAGMENT_LIKED_ARTIST;
        replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_ADDSONGPAGE);
    }

    // Marks followed podcasts that were updated today, refreshing the update list at most once a day.
    public final void updatePodcastBadges(final IndicatorListFragment fragment) {
        final Date now = new Date();
        long checktimemillis = PreferenceCache.getLong(0L, "checkpodcastupdatetime", this);

        // The list is refreshed when it has never been checked, or when more than 86,400,000 ms
        // (24 hours) have passed. Otherwise the cached list of updated ids is used.
        if (checktimemillis == 0 || (now.getTime() - checktimemillis) > 24 * 60 * 60 * 1000) {
            ArrayList mbids = new ArrayList();
            for (ListItem item : (ArrayList<ListItem>) fragment.items) {
                if (item instanceof SubscribedPodcastItem) {
                    String id = ((SubscribedPodcastItem) item).mbId;
                    // Empty ids are skipped so the joined list has no blank entries.
                    if (!id.isEmpty())
                        mbids.add(id);
                }
            }
            // With no podcast ids, no request is sent and the badges are left as they are.
            if (mbids.size() == 0) return;
            String joinedIds = TextUtils.join(",", mbids);
            if (joinedIds.isEmpty()) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("function", "showFollowedPodcastUpdateStatus");
                    MixerBoxUtils.sendTraceEvent(this, "PodcastIDEmpty", params);
                } catch (Exception ex) {
                }
                return;
            }
            final JSONArray items = new JSONArray();

            // The request asks for zero episodes, so only podcast-level data comes back.
            String url = ApiClient.buildApiUrl("getPodcasts") + "&ids=" + joinedIds + "&episodeSkip=0&episodeLimit=0";
            ApiClient.enqueueGetWithListener(url, new RequestCallback((Object) MainPage.this, MainPage.this, now, items, fragment, 0));
        } else {
            String updatedMbid = PreferenceCache.getStringOrDefault(this, "podcastupdatedtoday", "");
            for (ListItem item : (ArrayList<ListItem>) fragment.items) {
                if (item instanceof SubscribedPodcastItem) {
                    SubscribedPodcastItem podcastItem = ((SubscribedPodcastItem) item);
                    String mbid = podcastItem.mbId;
                    // The stored string is a JSON array of ids; the quoted id must match a whole
                    // entry. An empty stored value clears every badge.
                    podcastItem.showBadge = !mbid.isEmpty() && updatedMbid.contains("\"" + mbid + "\"");

                }
            }
            final ArrayList listItems = fragment.items;
            Runnable refreshTask = new SwitchRunnable(fragment, listItems, 2);

            // The list refresh is posted to the fragment's activity UI thread.
            fragment.getActivity().runOnUiThread(refreshTask);


        }
    }

    public final void showServerErrorIfNeeded() {
        if (!PreferenceCache.getBoolean(this, "servererror", false)) return;

        // The alert appears only while tabs are shown and no alert is already up. The server-error
        // flag is not cleared here.
        if (pageState.showTabs) {

            if (popInfoView != null && !popInfoView.alertShown)
                popInfoView.showAlert(getResources().getString(R.string.authlogin_server_error), false, new MainPageTask2(8, MainPage.this));
        }

    }


    public final void showGuidance(int action) {
        if (action == GuidanceType.D0_GUIDANCE_DISCOVER.ordinal()) {

            // Until that preference is set, the discover guidance uses the welcome title.
            if (!PreferenceCache.getBoolean(MainPage.this, "showd0guideforyou", false)) {
                popInfoView.enqueueInfo(getResources().getString(R.string.welcome_to_mb), new SpannableString(getResources().getString(R.string.d0_guidance_discover)), null, null);
            } else {
                popInfoView.enqueueInfo(String.format(getResources().getString(R.string.onboarding_page_title), getResources().getString(R.string.discover)), new SpannableString(getResources().getString(R.string.d0_guidance_discover)), null, null);
            }


        } else if (action == GuidanceType.D0_GUIDANCE_PLAYLISTS.ordinal()) {
            popInfoView.enqueueInfo(getResources().getString(R.string.playlists_onboarding_title), new SpannableString(getResources().getString(R.string.playlists_onboarding_content_0) + "\n1. " + getResources().getString(R.string.playlists_onboarding_content_1) + "\n2. " + getResources().getString(R.string.playlists_onboarding_content_2) + "\n3. " + getResources().getString(R.string.playlists_onboarding_content_3)), getResources().getString(R.string.youtube), new MainPageTask2(9, MainPage.this));

        } else if (action == GuidanceType.D0_GUIDANCE_OFFLINE_MUSIC.ordinal()) {
            popInfoView.enqueueInfo(getResources().getString(R.string.offline_songs), new SpannableString(getResources().getString(R.string.offline_hint)), null, null);
        }
    }


    public final void triggerPodcastSubscriptionEvent() {
        MainViewModel viewModel = mainViewModel;
        // This only counts when an account id is present. If the LiveData has no value yet, the
        // stored count is the base, and the count is raised by one.
        if (!TextUtils.isEmpty(viewModel.accountId)) {
            viewModel.triggerType = "podcastsubscription";
            MutableLiveData triggerCount = viewModel.triggerCount;
            Integer count = (Integer) triggerCount.getValue();
            triggerCount.setValue((count == null ? Integer.valueOf(PreferenceCache.getInt(0, viewModel.getApplication(), "triggeremseventcount")) : count)
                    .intValue() + 1);
        }
    }

    public final void runStartupTask() {


        ThreadPools.execute(new MainPageTask(5, MainPage.this));
    }

    public final void openLikedMusic(int startPosition, boolean bonus) {

        // The backup list is cleared before the liked-music page opens.
        this.backupList.clear();
        SongFragment fragment = openSongFragment("PLAYLISTLIKEDMUSICID", true, BrowsingPage.BROWSING_PAGE_HISTORY, false);
        int songCount = songList.size();
        String thumbnailUrl = "";
        // The thumbnail comes from the last song in songList. An empty list leaves it "", and the
        // song count becomes "0".
        if (songCount > 0) thumbnailUrl = LayoutUtils.concatThreeStrings("http://i.ytimg.com/vi/", ((SongItem) songList.get(songCount - 1)).ytId, "/mqdefault.jpg");
        fragment.playlist = new PlaylistItem("PLAYLISTLIKEDMUSICID", getResources().getString(R.string.liked_music), "", "", String.valueOf(songList.size()), "", thumbnailUrl, false);
        MixerBoxUtils.loadPlaylistSongs(this, "PLAYLISTLIKEDMUSICID", bonus, fragment, startPosition);
    }

    // Shows an in-app message when a podcast is closed or after 10 minutes of listening, within the configured limits.
    public final boolean showClosePodcastAd(String podcastExtra, boolean fromListening) {
        try {
            // Only the zh-tw locale, ignoring case, can show these messages. Every other locale
            // returns false.
            if (PreferenceCache.getStringOrDefault(this, "locale", "").equalsIgnoreCase("zh-tw")) {
                if (!fromListening) {
                    // Every close in this locale is counted before any other check, so closes that
                    // end up showing nothing still move the cycle.
                    closePodcastCount += 1;
                }

                if (jsonData == null) {
                    // The table is parsed once and kept for the life of the activity. An empty
                    // table becomes "{}" because JSONObject cannot parse an empty string.
                    jsonData = new JSONObject(SysInfoManager.loadSysInfo().getPodcastCategoryTable().isEmpty() ? "{}" : SysInfoManager.loadSysInfo().getPodcastCategoryTable());
                }
                String category = jsonData.optString(podcastExtra, "");
                if (category.isEmpty()) {
                    return false;
                }
                JSONObject ids = new JSONObject(PreferenceCache.getStringOrDefault(this, "closepodcastiaaids", "{}"));
                JSONArray idsForCategory = ids.optJSONArray(category);
                if (idsForCategory == null || idsForCategory.length() < 1) {
                    return false;
                }
                JSONObject packagesShownTimes = new JSONObject(PreferenceCache.getStringOrDefault(this, "closepodcastiaaimpressions", "{}"));
                int shownTimes = packagesShownTimes.optInt(category, 0);
                // The listening path skips the limit, interval and cycle checks, but it still
                // records the show time and adds to the impression count. Those then hold back
                // later close-path messages.
                if (fromListening) {
                    // The check above guarantees at least one id, so nextInt gets a positive
                    // bound.
                    int randomIndex = new Random().nextInt(idsForCategory.length());
                    int randomId = idsForCategory.getInt(randomIndex);
                    long showTime = Calendar.getInstance().getTimeInMillis();
                    loadPageInfo(randomId, "listen_10min");
                    PreferenceCache.putLong(showTime, "closepodcastiaalastshowtime", this);
                    packagesShownTimes.put(category, shownTimes + 1);
                    PreferenceCache.putString(this, "closepodcastiaaimpressions", packagesShownTimes.toString());
                    return true;
                } else {

                    // The limit defaults to 0, so until a limit is stored the close path never
                    // shows anything. Impressions are counted per category, not per id.
                    if (shownTimes >= PreferenceCache.getInt(0, this, "closepodcastiaaimpressionlimits")) {
                        return false;
                    }
                    long lastShownTime = PreferenceCache.getLong(0L, "closepodcastiaalastshowtime", this);
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // The stored value is in minutes and becomes milliseconds as a long, so 30
                    // gives 1,800,000 ms.
                    long minutes = PreferenceCache.getInt(0, this, "closepodcastiaatimeinterval") * 60L * 1000L;
                    int intervalCount = PreferenceCache.getInt(1, this, "closepodcastiaainterval");


                    // The gap must be strictly longer than the interval. With no earlier show
                    // stored, the last time is 0, so this check passes.
                    if (currentTime - lastShownTime <= minutes) {
                        return false;
                    }
                    boolean fits = false;
                    // A message is due on the first close of each cycle: with an interval of 3,
                    // counts 1, 4, 7 and so on qualify. An interval of 1 lets every close qualify.
                    // An interval of 0 throws ArithmeticException, which the catch below reports,
                    // and the method returns false.
                    if (intervalCount == 1 || closePodcastCount % intervalCount == 1) {
                        fits = true;
                    }
                    if (!fits) {
                        return false;
                    }
                    int randomIndex = new Random().nextInt(idsForCategory.length());
                    int randomId = idsForCategory.getInt(randomIndex);
                    loadPageInfo(randomId, "close_podcast");
                    PreferenceCache.putLong(currentTime, "closepodcastiaalastshowtime", this);
                    packagesShownTimes.put(category, shownTimes + 1);
                    PreferenceCache.putString(this, "closepodcastiaaimpressions", packagesShownTimes.toString());
                    return true;

                }
            }
        } catch (Exception e) {
            // Any failure, such as bad stored JSON or a non-integer id, is reported and ends in
            // false.
            ErrorReporter.getInstance().report(e);
        }
        return false;


    }

    // endregion


    // region slice 4 (from MainPage.4.java)
    /**
     * Offers to restore data from another installed edition of the app,
     * falling back to the login dialog when there is nothing to restore.
     */
    public final void showRestoreDialogIfNeeded(boolean isFirstResume) {
        // Nothing is offered until hasResumedOnce is true, whatever the isFirstResume argument
        // says.
        if(!hasResumedOnce) {
            return;
        }

        // restoreDialog is shared by all three restore dialog variants, so an open one blocks
        // stacking another on top.
        if (restoreDialog != null && restoreDialog.isShowing()) {
            return;
        }

        final int upgradeCheck = MyApplication.upgradeCheckType;

        // The else-if below reads the type back from pageState, so this assignment must stay ahead
        // of it.
        pageState.upgradeCheckType = upgradeCheck;
        if (upgradeCheck == UpgradeCheckResult.UPGRADE_CHECK_HAS_MB3.ordinal()) {
            final boolean restoreOption = PreferenceCache.getBoolean(this
                    , "enablebackuprestore", false);
            // The restore flow runs only when the cached "enablebackuprestore" flag is true
            // (default false). Otherwise the login dialog is shown.
            if(restoreOption) {
                final ArrayList<String> backupAppCandidates =
                        MixerBoxUtils.getSupportedBackupAppIds(this);
                Intent serviceIntent = null;
                // The first candidate whose "<appId>.action.improve.backup" action resolves to at
                // least one service wins. List order therefore sets priority, and the intent is
                // made explicit with setPackage only for that match.
                for (int i = 0; i < backupAppCandidates.size(); i++) {
                    final String backupApp = backupAppCandidates.get(i);
                    final Intent candidate = new Intent(backupApp + ".action.improve.backup");
                    if (getPackageManager().queryIntentServices(candidate, 0).size()
                            > 0) {
                        candidate.putExtra("restoreAction"
                                , "lanmevia.mb32.action.improve.restore");
                        candidate.setPackage(backupApp);
                        serviceIntent = candidate;
                        break;
                    }
                }
                long mb3bVersion;
                // getLongVersionCode exists from API 28 (P). Older platforms only have the int
                // versionCode. A missing package yields -1, which never reaches the threshold
                // below.
                try {
                    final PackageInfo packageInfo = getPackageManager()
                            .getPackageInfo("lanmevia.mb32b", 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        mb3bVersion = packageInfo.getLongVersionCode();
                    } else {
                        mb3bVersion = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    mb3bVersion = -1;
                }
                final boolean isMultiMb = mb3bVersion >= 20019;

                // Without the qualifying package there are three outcomes: a backup service was
                // found (transfer dialog), no service but a supported ID is in recentItems
                // (upgrade dialog), or neither (login dialog).
                if (!isMultiMb) {
                    if (serviceIntent != null) {
                        restoreDialog = DialogUtils
                                .createDialog(this, getResources()
                                                .getString(R.string.ask_multi_mb)
                                        , getResources().getString(R.string.detect_restore)
                                        , getResources().getString(R.string.dialog_yes)
                                        , null, new TargetArgumentRunnable(13, this, serviceIntent)
                                        , new MainPageAction(13
                                                , this)
                                        , null, false, true
                                        , isFirstResume ? null
                                                : new ConfigCallback(19, this, serviceIntent));
                        // Not cancelable, so the dialog can only be left through one of its
                        // buttons.
                        restoreDialog.setCancelable(false);
                        // A dialog is not shown on a finishing activity, since its window token
                        // would be gone. The trace event below is sent even when the dialog is
                        // skipped.
                        if (!isFinishing()) {
                            restoreDialog.show();
                        }

                        MixerBoxUtils.sendTraceEvent(this, "showDataTransferDialog", null);
                    } else {
                        String backupAppId = null;
                        final ArrayList<String> appIds =
                                MixerBoxUtils.getSupportedBackupAppIds(this);
                        for (int i = 0; i < appIds.size(); i++) {
                            final String appId = appIds.get(i);
                            // The first supported app ID found in recentItems is used, in the
                            // order returned by getSupportedBackupAppIds.
                            if (this.pageState.recentItems.contains(appId)) {
                                backupAppId = appId;
                                break;
                            }
                        }

                        if (backupAppId != null) {
                            // The "don't ask again" label and its callback are passed only when
                            // this is not the first resume.
                            restoreDialog = DialogUtils
                                    .createDialog(this
                                            , getResources().getString(R.string.ask_multi_mb)
                                            , getResources().getString(
                                                    R.string.detect_restore_should_upgrade)
                                            , getResources().getString(R.string.dialog_direct)
                                            , getResources().getString(R.string.dialog_no)
                                            , new MainPageTask3(this
                                                    , backupAppId, 0)
                                            , new MainPageAction(14
                                                    , this)
                                            , isFirstResume ? null : getResources().getString(
                                                    R.string.dialog_ask_login_dont_ask_again)
                                            , false, true
                                            , isFirstResume ? null
                                                    : new ConfigCallback(20, this, backupAppId));
                            // Unlike the transfer dialog, this trace event is sent only when the
                            // dialog is actually shown.
                            if (isFinishing() == false) {
                                restoreDialog.show();
                                MixerBoxUtils
                                        .sendTraceEvent(this, "showDataTransferUpgradeDialog",
                                                null);
                            }
                        } else {
                            showLoginDialog(isFirstResume);
                        }

                    }

                } else {
                    // The qualifying package is installed, so the prompt carries fixed actions and
                    // no service intent.
                    restoreDialog = DialogUtils
                            .createDialog(this, getResources().getString(R.string.ask_multi_mb)
                                    , getResources().getString(R.string.detect_restore)
                                    , getResources().getString(R.string.dialog_yes), null
                                    , new MainPageAction(11, this)
                                    , new MainPageAction(12
                                            , this)
                                    , null, false, true,
                                    isFirstResume ? null :
                                            new MainPageConsumer(6, this));
                    restoreDialog.setCancelable(false);
                    if (!isFinishing()) {
                        restoreDialog.show();

                    }

                }
            }
            else {
                showLoginDialog(isFirstResume);
            }

        } else if (pageState.upgradeCheckType == UpgradeCheckResult.UPGRADE_CHECK_HAS_BEFORE_MB3.ordinal()) {
            // For any check type other than these two, nothing is shown.
            showLoginDialog(isFirstResume);
        }

    }

    public final void refreshPlaylistIds() {
        // A null or empty ID list clears the local list and the cached "myplaylists" value without
        // any request. The UI task then runs on the main thread.
        if(CollectionUtils.isEmpty(pageState.allowedPlaylistIds)){
            itemList = new ArrayList();
            PreferenceCache.writeString(this, "myplaylists", "");
            this.runOnUiThread(new MainPageTask(20, this));
        }
        else {

            // Copied, so the IDs sent and the IDs handed to the callback are not affected by later
            // edits to allowedPlaylistIds.
            ArrayList playlistIds = new ArrayList<>(pageState.allowedPlaylistIds);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ids", new JSONArray(playlistIds));
            } catch (JSONException e) {
                // If the body cannot be built, the request is dropped without notice.
                e.getMessage();
                return;
            }
            ApiClient.enqueuePostJsonAsync(ApiClient.buildPlaylistsUrl(true, true)
                    , jsonObject, new ToastController(this, this, playlistIds, 1));
        }
    }

    public final void showPodcastInfoFragment(Fragment fragment) {
        if(!canNavigate()) return;
        this.currentFragmentType =  FragmentType.FRAGMENT_MB_PODCAST_INFO;
        this.replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_PODCASTS);
    }

    public final void loadPageInfo(int apiPage, String originPage) {
        // The UI task is posted before the page request starts.
        this.runOnUiThread(new MainPageTask(21, this));
        Navigator2.loadPage(this, apiPage, new IaaEventListener(originPage, this));
    }

    public final void checkSponsorTabUpdate() {
        // An empty saved hash is used when none is stored. It travels to the callback with the
        // request.
        final String savedHashValue = PreferenceCache
                .getStringOrDefault(this, "sponsortabupdatehash", "");
        final String url =
                ApiClient.buildApiUrl("getUpdateHash") + "&keys=page:sponsor";
        ApiClient.enqueueGetWithListener(url, new PlaylistLoadCallback3(this
                , this, savedHashValue, 0));
    }

    public final void handleCrossAppLogin(Account account, AccountUserData accountUserData) {
        // The loading view is shown first. A loginMethod value other than 0, 1 or 2 starts no
        // login and leaves it visible.
        this.binding.loadingView.setVisibility(View.VISIBLE);

        JSONObject kv = new JSONObject();
        try {
            kv.put("action", "continue");
            // A failed trace payload is ignored, and login continues.
            MixerBoxUtils.sendTraceEvent(this, "CrossAppLoginBanner", kv);
        } catch (JSONException ignore) {}

        // An account created by another app with a token is signed in with that token directly
        boolean needMigration = TextUtils.isEmpty(accountUserData.getToken()) == false
                && Objects.equals(accountUserData.getCreateBy(), "lanmevia.mb32") == false;
        if(needMigration == false) {
            final int loginMethod = SysInfoManager.loadSysInfo().getOnBoardingLoginMethod();
            switch (loginMethod) {
                case 1: {
                    LoginTracker.requestLogin(this, account.name, "crossAppLogin", "crossAppLogin", this);
                } break;
                case 0: {
                    String email = account.name;
                    ApiClient.enqueueGetWithListener(ApiClient.buildEmailAuthorizationUrl(email, "crossAppLogin"),
                            new AuthCallback(this, email, "crossAppLogin", "crossAppLogin", this));
                } break;
                case 2: {
                    LoginTracker.requestLogin(this, account.name, "crossAppLogin", "crossAppLogin", this);
                } break;
            }
        }
        else {
            // Migration path: the other app's token is used as the only credential.
            String jobToken = accountUserData.getToken();
            DjContentBinding contentParams = new DjContentBinding(jobToken, null, null, null, null);
            LoginTracker.loginWithToken(this, contentParams, new MainPageTask(23, this)
                    , null, BannerType2.HOME.getTypeStr());
        }
    }

    public final void openPodcastInfo(String sourceId, IdentifierType sourceType
            , String originPage, boolean isFeedMode, int targetIndex) {

        // Only MB_ID sources with useMbPodcastInfo set get the info fragment. Everything else goes
        // to the show fragment. In both branches the fragment is built before canNavigate(), so a
        // refused navigation simply discards it.
        if(sourceType == IdentifierType.MB_ID && useMbPodcastInfo) {
            PodcastInfoFragment ifragment = new PodcastInfoFragment();
            Bundle args = new Bundle();
            args.putString("id", sourceId);
            ifragment.setArguments(args);
            ifragment.loading = false;
            ifragment.pageName = originPage;

            if(!canNavigate()) return;
            this.currentFragmentType =  FragmentType.FRAGMENT_MB_PODCAST_INFO;
            this.replaceFragment(ifragment, true, BrowsingPage.BROWSING_PAGE_PODCASTS);
        }
        else {
            PodcastShowFragment pageFragment = new PodcastShowFragment();
            Bundle bundle = LayoutUtils.createStringBundle("podcastId", sourceId);
            // Stored as an ordinal, so reordering IdentifierType changes what the receiving
            // fragment reads.
            bundle.putInt("sourcetype", sourceType.ordinal());
            bundle.putInt("shouldPlayEpisodeIdx", targetIndex);
            bundle.putString("isRedirectFrom", originPage);
            bundle.putString("shouldPlayEpisodeId", "");
            pageFragment.setArguments(bundle);
            pageFragment.showFeedMode = isFeedMode;
            pageFragment.pendingListReset = false;

            if (!canNavigate()) return;
            this.currentFragmentType = FragmentType.FRAGMENT_MB_PODCAST_INFO;
            replaceFragment(pageFragment, true, BrowsingPage.BROWSING_PAGE_PODCASTS);
        }

    }

    public final void collapseSearchView() {
        if(this.optionsMenu == null) {
            return;
        }

        MenuItem closeSearchItem
                = this.optionsMenu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal());
        if (closeSearchItem != null
                && closeSearchItem.isActionViewExpanded()) {
            closeSearchItem.collapseActionView();
        }

    }

    /**
     * Synchronized with pauseNativeAds on this activity, so enabling and pausing do not
     * interleave.
     */
    public final synchronized void updateNativeAds(boolean isPlayerInBack3) {
        final boolean enabledNative = SysInfoManager.loadSysInfo().getAd().getNative().getShouldShowNativeAd();
        if(!enabledNative) {
            AdManager.getInstance(this).shouldLoadNativeAd = false;
        }
        else{
            boolean useAdWithPlayer = SysInfoManager.loadSysInfo()
                    .getAd().getNative().getShowWithPlayer();
            // When ads may show with the player, they are always enabled and no fragment is re-set
            // up. Otherwise enablement follows isPlayerInBack3.
            if (useAdWithPlayer) {
                AdManager.getInstance(this).shouldLoadNativeAd = true;
            } else {
                AdManager.getInstance(this).shouldLoadNativeAd = isPlayerInBack3;
            }
            if (useAdWithPlayer) return;

            AbstractCollection fragments = pageState.fragmentStack;
            if(fragments != null) {
                for(Fragment fragment : (AbstractCollection<Fragment>) fragments) {
                    if(fragment instanceof BaseListFragment) {
                        ((BaseListFragment)fragment).setup();
                    }
                }
            }
            if(this.discoverFragment != null) {
                this.discoverFragment.setup();
            }
            if(this.forYouFragment != null) {
                forYouFragment.setup();
            }
            if(this.playlistFragment != null) {
                playlistFragment.setup();
            }
            if(this.headerFragment != null) {
                HeaderFragment headerFragment = this.headerFragment;
                // The header ad is hidden here only while the player is not in back and the
                // fragment is added. Nothing in this method shows it again.
                if (!isPlayerInBack3 && headerFragment.isAdded()) {
                    if (headerFragment.adContainer != null) {
                        headerFragment.adContainer.setVisibility(View.GONE);
                        headerFragment.placeholderView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public final void openPodcastInfoWithData(String show_id, String pageName, JSONObject json) {
        if(useMbPodcastInfo) {
            PodcastInfoFragment ifragment = new PodcastInfoFragment();
            Bundle args = new Bundle();
            args.putString("id", show_id);
            ifragment.setArguments(args);
            ifragment.pageName = pageName;
            ifragment.isLoaded = true;
            ifragment.podcastJson = json;

            if(!canNavigate()) return;
            this.currentFragmentType =  FragmentType.FRAGMENT_MB_PODCAST_INFO;
            this.replaceFragment(ifragment, true, BrowsingPage.BROWSING_PAGE_PODCASTS);
        }
        else {
            PodcastShowFragment pageFragment = new PodcastShowFragment();
            pageFragment.podcastId = show_id;
            pageFragment.redirectFrom = pageName;
            pageFragment.sourceType = IdentifierType.MB_ID.ordinal();
            pageFragment.showFeedMode = false;
            pageFragment.pendingListReset = false;
            pageFragment.autoPlayEnabled = false;
            pageFragment.loaded = true;
            pageFragment.showData = json;

            if (!canNavigate()) return;
            this.currentFragmentType = FragmentType.FRAGMENT_MB_PODCAST_INFO;
            replaceFragment(pageFragment, true, BrowsingPage.BROWSING_PAGE_PODCASTS);
        }
    }

    /**
     * Sets flags on the two held fragments and rebinds list fragments in the stack. ArtistFragment
     * and GenreFragment entries in the stack are skipped by the rebind.
     */
    public final synchronized void pauseNativeAds() {
        if(this.discoverFragment != null) {
            this.discoverFragment.adsPaused = true;
        }
        if(this.forYouFragment != null) {
            this.forYouFragment.adsPaused = true;
        }
        AbstractCollection fragments = pageState.fragmentStack;
        if(fragments != null) {
            for(Fragment fragment : (AbstractCollection<Fragment>) fragments) {
                if(fragment instanceof ArtistFragment
                        || fragment instanceof GenreFragment) {
                    continue;
                }
                if(fragment instanceof BaseListFragment) {
                    ((BaseListFragment)fragment).bindViews();
                }
            }
        }
    }

    public final void openMp3Page(Mp3PageType pageType) {
        if(!canNavigate()) return;
        // Permission is checked after canNavigate(). Without it only the hint dialog appears and
        // no navigation happens.
        if(!PermissionUtils.hasPermission(this, PermissionUtils.mediaPermission)) {
            DialogType dialogType = DialogType.DIALOG_READ_EXTERNAL_STORAGE_HINT;
            Preconditions2.showDialog(this, new ItemRecord(dialogType, 4, null));
            return;
        }

        currentFragmentType =  FragmentType.FRAGMENT_MP3;
        final Mp3PlaylistsFragment playlistsFragment = new Mp3PlaylistsFragment();
        playlistsFragment.initialPage = pageType;
        this.replaceFragment(playlistsFragment, true, BrowsingPage.BROWSING_PAGE_MP3);

    }

    public final void showNoNetworkError() {
        if(!pageState.showTabs) return;
        // errorShown is set once and not cleared here, so the no-network message appears at most
        // once while it stays true.
        if(popInfoView != null && !popInfoView.alertShown && !errorShown) {
            String message = getResources().getString(R.string.error_no_network);
            popInfoView.showAlert(message, true, new MainPageTask2(7, this));
            errorShown = true;

        }
    }

    public final void addSongToPlaylist(String collectionId, SongItem song) {

        // The chosen playlist becomes the default before the insert runs, even if the insert later
        // fails.
        PreferenceCache.putString(this, "defaultaddedplaylistid", collectionId);
        DatabaseHelper dbHelper = getDatabaseHelper();
        String name = song.getNameOrEmpty();
        int source = song.source;
        String ytId = song.ytId;
        // The insert runs on the background scheduler. It is tracked in disposables so it can be
        // disposed with the activity. The toast and navigation below do not wait for it to finish.
        Disposable task = dbHelper.insertSong(collectionId, name, source, song.time, ytId, song.thumbnail)
                .subscribeOn(Schedulers.io())
                .subscribe();
        disposables.add(task);

        trackAddSong("local", song.ytId);

        // The success card is shown once per pending request.
        if (pendingAddSuccessCard) {
            pendingAddSuccessCard = false;
            addSuccessCard.setVisibility(View.VISIBLE);
        }
        final String message = getResources().getString(R.string.music_add_success);
        MixerBoxUtils.showToastMessage(this, message, Toast.LENGTH_LONG);
        resumeSongFragment();
        handleBackAction();
    }

    public final void setPlayerIndex(int position) {
        // position is the height of a bottom sheet opening over the page. Both the controller and
        // its window player must exist; the small window then moves up above the sheet.
        // Otherwise the change is dropped.
        if (this.playerController != null
                && playerController.service.windowPlayerController
                != null) {
            playerController.service.windowPlayerController.service.clampWindowY(position);
        }
    }

    public final void playDefaultPlaylist() {
        if (this.playerController != null) {
            // When a current song exists, the player is stopped and then resumed only if autoPlay
            // is set.
            if (this.playerController.getCurrentSong() != null) {
                stopPlayback();

                if (autoPlay) {
                    playerController.service.play();
                }
            } else {

                final RecentlyPlayedHelper recentlyPlayedHelper =
                        RecentlyPlayedHelper.getInstance();
                // The last song comes from memory first and falls back to the database.
                SongItem latestSelections = recentlyPlayedHelper.songItem;

                if (latestSelections == null) {
                    latestSelections = getDatabaseHelper().getLastSong();
                }

                if (latestSelections == null) {
                    String collectionId = getResources().getString(R.string.default_playlist);
                    // Nothing played yet: load the default playlist unless playlists are already loaded
                    if (this.myPlaylists == null || this.myPlaylists.size() <= 0) {
                        ApiClient.enqueueGetWithListener(ApiClient.buildVectorUrl(collectionId)
                                , new PlaylistLoadCallback3(this
                                        , this, collectionId, 1));
                    }
                } else {
                    // The playlist ID comes from memory, then from the stored preference, and may
                    // still be null.
                    String collectionId = recentlyPlayedHelper.primaryText;
                    if (collectionId == null) {
                        collectionId = PreferenceCache.getStringOrDefault(this
                                , "lastplayedplaylistid", null);
                    }
                    MixerBoxUtils
                            .playSongFromPlaylist(this, collectionId, latestSelections, autoPlay, null);

                    // Here stopMusicPlayer runs after playSong, the reverse of the order in the
                    // branch above.
                    stopPlayback();
                }
            }
        }

    }

    public final void openMp3PlaylistPage(String tag) {
        if(!canNavigate()) return;
        if(!PermissionUtils.hasPermission(this, PermissionUtils.mediaPermission)) {
            DialogType dialogType = DialogType.DIALOG_READ_EXTERNAL_STORAGE_HINT;
            Preconditions2.showDialog(this, new ItemRecord(dialogType, 4, null));
            return;
        }

        currentFragmentType =  FragmentType.FRAGMENT_MP3;
        final Mp3PlaylistsFragment playlistsFragment = new Mp3PlaylistsFragment();
        // Always opens the Songs tab, filtered by tag.
        playlistsFragment.initialPage = Mp3PageType.MP3_PAGE_SONGS;
        playlistsFragment.initialTag = tag;
        this.replaceFragment(playlistsFragment, true, BrowsingPage.BROWSING_PAGE_MP3);
    }

    // endregion


    // region slice 5 (from MainPage.5.java)
    /**
     * Restores preferences and the database from the MixerBox folder on external storage, then
     * reports the outcome as a trace event and, on failure, in a dialog.
     */
    public final void restoreBackupData() {
        // 0 on success, a negative code telling which part of the restore failed otherwise
        int result = 0;
        File backupDir = Environment.getExternalStorageDirectory();
        if (!backupDir.canRead()) {
            result = -3;
        } else {
            File mbDir = new File(backupDir.getAbsolutePath() + "/MixerBox");
            if (!mbDir.exists()) {
                result = -7;
            } else {
                String backupFileName = null;
                if (mbDir.isDirectory()) {
                    String[] files = mbDir.list();
                    for (int i = 0; i < files.length; ++i) {
                        // Takes the first name containing "BackupData". File.list gives no fixed
                        // order, so with several matches any one of them may be used.
                        if (files[i].contains("BackupData")) {
                            backupFileName = files[i];
                            break;
                        }
                    }
                }
                boolean sharedPrefRestored = false;
                if (backupFileName != null) {
                    File prefFile = new File(mbDir, backupFileName);
                    if (prefFile.exists()) {
                        ObjectInputStream objIn = null;
                        try {
                            objIn = openPreferenceBackupStream(prefFile);
                            PreferenceCache prefCache = PreferenceCache.getInstance(MainPage.this);
                            SharedPreferences.Editor prefEditor = prefCache.prefs.edit();
                            // Only Boolean, Float, Integer, Long and String values are written
                            // back. Values of any other type, such as sets, are skipped without
                            // error.
                            for (Map.Entry<String, ?> entry : ((Map<String, ?>) objIn.readObject()).entrySet()) {
                                Object value = entry.getValue();
                                String key = entry.getKey();
                                // these keys are never taken over from a backup
                                if (key.equals("mypageassets")) {

                                } else if (key.equals("supportedbackupappids")) {

                                } else if (key.equals("enablebackuprestore")) {

                                } else if (value instanceof Boolean) {
                                    prefEditor.putBoolean(key, (Boolean) value);
                                } else if (value instanceof Float) {
                                    prefEditor.putFloat(key, (Float) value);
                                } else if (value instanceof Integer) {
                                    prefEditor.putInt(key, (Integer) value);
                                } else if (value instanceof Long) {
                                    prefEditor.putLong(key, (Long) value);
                                } else if (value instanceof String) {
                                    prefEditor.putString(key, (String) value);
                                }
                            }
                            // apply() changes the in-memory preferences at once and writes to disk
                            // in the background; the running cache takes the restored values too.
                            prefEditor.apply();
                            prefCache.cache.putAll(prefCache.prefs.getAll());
                            sharedPrefRestored = true;
                        } catch (FileNotFoundException e) {
                            sharedPrefRestored = false;
                            e.printStackTrace();
                        } catch (IOException e) {
                            sharedPrefRestored = false;
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            sharedPrefRestored = false;
                            e.printStackTrace();
                        } finally {
                            if (objIn != null) {
                                try {
                                    objIn.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }

                boolean DBBFileRestored = false;

                File DBPath = getDatabasePath("mixerboxdb.db");
                File backupFile = new File(mbDir, "BackupDB.db");
                if (backupFile.exists()) {

                    FileChannel source = null;
                    FileChannel desc = null;
                    try {

                        source = new FileInputStream(backupFile).getChannel();

                        // FileOutputStream truncates the current database file, and the whole
                        // backup is then copied over it from position 0.
                        desc = new FileOutputStream(DBPath).getChannel();
                        desc.transferFrom(source, 0, source.size());
                        source.close();
                        desc.close();
                        DBBFileRestored = true;

                    } catch (Exception e) {

                    }


                }
                // Codes: 0 both parts restored, -4 neither, -5 only the database, -6 only the
                // preferences. A missing backup file counts as a failed part. Earlier exits give
                // -3 for unreadable storage and -7 for a missing MixerBox folder.
                if (sharedPrefRestored && DBBFileRestored) {
                    result = 0;
                } else if (!sharedPrefRestored && !DBBFileRestored)
                    result = -4;
                else if (!sharedPrefRestored)
                    result = -5;
                else
                    result = -6;


            }
        }

        JSONObject retJson = new JSONObject();
        try {
            retJson.put("result", result);
            retJson.put("replacedPlaylists", itemList.size());
        } catch (JSONException e) {
        }

        MixerBoxUtils.sendTraceEvent(MainPage.this, "doneDataTransfer", retJson);

        // The restore reminder is turned off whatever the result was.
        PreferenceCache.putBoolean(MainPage.this, "shouldremindrestore", false);

        if (result == 0) {
            handleBackAction();

            ThreadPools.execute(new MainPageAction(10, this));


            // A logged-in user gets MixerBox relaunched with CLEAR_TOP and this page finished. The
            // flag set just before tells the new screen to show the transfer-done dialog.
            if (PreferenceCache.getBoolean(MainPage.this, "islogin", false) == true) {

                PreferenceCache.putBoolean(MainPage.this, "shouldshowdonetransferdialog", true);


                Intent intent = new Intent(MainPage.this, MixerBox.class);
                if (savedState != null) {
                    intent.putExtras(savedState);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivitySafely(MainPage.this, intent);
                finish();
            } else {

                DialogUtils.createMessageDialog(MainPage.this, getResources().getString(R.string.data_transfer), getResources().getString(R.string.transfer_success), getResources().getString(R.string.dialog_ok), null).show();
            }
        } else {


            DialogUtils.createMessageDialog(MainPage.this, getResources().getString(R.string.data_transfer), getResources().getString(R.string.error_code) + result, getResources().getString(R.string.dialog_ok), null).show();

        }
    }

    /**
     * Opens the preference backup so that only plain map, set, boxed-number, Boolean and String
     * classes can be resolved. Any other class named in the stream throws InvalidClassException,
     * which is an IOException, so the restore counts the preferences as not restored.
     */
    private static ObjectInputStream openPreferenceBackupStream(File file) throws IOException {
        return new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                switch (desc.getName()) {
                    case "java.util.HashMap":
                    case "java.util.LinkedHashMap":
                    case "java.util.HashSet":
                    case "java.util.LinkedHashSet":
                    case "java.lang.Boolean":
                    case "java.lang.Float":
                    case "java.lang.Integer":
                    case "java.lang.Long":
                    // Number has to be listed because Integer, Float and Long name it as their
                    // superclass in the stream, so resolveClass is asked for it too.
                    case "java.lang.Number":
                    case "java.lang.String":
                        return super.resolveClass(desc);
                    default:
                        throw new InvalidClassException(desc.getName(), "Unexpected class in preference backup");
                }
            }
        };
    }

    public final void openArtistPage(JSONObject data) {
        try {
            // A missing "ref" or "title" throws here and is caught below, so nothing is opened.
            String ref = data.getString("ref");

            VectorListFragment openPageFragment = openVectorPage(VectorType.VECTOR_NORMAL.ordinal(),ref,"dj",data.getString("title"));
            // the page loads once its (posted) transaction has attached it to this activity
            toolbar.post(openPageFragment::reloadIfNeeded);

            // The owner's playlists are fetched only for artists, and only when the title or ref
            // is present.
            if (!data.isNull("isArtist") && data.getBoolean("isArtist") == true) {
                String artistName = data.isNull("title") == false ? data.getString("title") : null;
                String artistId = data.isNull("ref") == false ? data.getString("ref") : null;
                if (artistName != null || artistId != null)
                    fetchPlaylistWithOwner(artistName, artistId, "clickArtist");
            }


        } catch (Exception e) {
        }
    }

    public final void showMailFragment() {
        if (!canNavigate()) return;
        MixerBoxUtils.sendTraceEvent(MainPage.this, "setMailBoxFragment", null);
        // If the mailbox is already current, it is popped first so only one mailbox stays on the
        // stack.
        if (pageState.getCurrentFragment() instanceof MailboxFragment) {
            popFragment();

        }
        currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
        replaceFragment(new MailboxFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
        binding.newMessageBadge.setVisibility(View.GONE);
        // Opening the mailbox clears the new-message flag and resets the unread count to 0 before
        // the badge is updated.
        PreferenceCache.putBoolean(MainPage.this, "hasnewmessage", false);
        PreferenceCache.putInt(0, getApplication(), "unreadmessagenum");
        updateMailboxBadge();
    }

    public final void showPlaylistCreatedPopup(String playlistId, String playlistName, boolean normalOrder) {
        PopInfoView popInfoView = this.popInfoView;
        Context context = popInfoView.context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_popup_info_playlist, null);
        popInfoView.addView(inflate);
        popInfoView.currentView = inflate;
        View viewById = (TextView) inflate.findViewById(R.id.go_to_playlist_button);
        TextView gotoText = (TextView) inflate.findViewById(R.id.go_to_playlist_text);
        gotoText.setText(String.format(context.getResources().getString(R.string.playlist_created), playlistName));
        viewById.setOnClickListener(new PlaylistCreatedClickListener(popInfoView, playlistId, normalOrder, playlistName));
        popInfoView.showWithAnimation();
        // The popup dismisses itself after 4000 ms.
        popInfoView.currentView.postDelayed(new PopInfoDismissTask(popInfoView, 2), 4000L);
    }

    public final void setPodcastEpisodeFavorite(EpisodeItem2 episodeItem2, boolean newState) {
        if(newState == true) {
            episodeItem2.isFavorite = true;
            episodeItem2.isSynced = false;
            episodeItem2.showDivider = true;
            episodeItem2.redirectFrom = "followedepisode";
            try {
                episodeItem2.data.put("redirectFrom", episodeItem2.redirectFrom);
            } catch (Exception e) {
            }
            // New favorites go to index 0 of both the queue and the favorites list, so the newest
            // comes first.
            pageState.queueItems.add(0, episodeItem2);
            SysInfoManager.loadSysInfo().getFavPodcastEpisode().add(0, episodeItem2.episodeId);

        }else{
            // A copy that is not flagged as favorite is a different instance from the queued one,
            // so the entry is found by playbackUrl. Only the first match is removed.
            if(episodeItem2.isFavorite == false) {
                // look the episode up by its playback url
                EpisodeItem2 findItem = null;
                for(Object item : pageState.queueItems) {
                    if (!(item instanceof EpisodeItem2)) continue;
                    EpisodeItem2 queuedEpisode = (EpisodeItem2) item;
                    if (queuedEpisode.playbackUrl.equals(episodeItem2.playbackUrl)) {
                        findItem = queuedEpisode;
                        break;
                    }
                }

                if(findItem != null) {
                    pageState.queueItems.remove(findItem);
                    SysInfoManager.loadSysInfo().getFavPodcastEpisode().remove(findItem.episodeId);
                }
            }else {

                pageState.queueItems.remove(episodeItem2);
                SysInfoManager.loadSysInfo().getFavPodcastEpisode().remove(episodeItem2.episodeId);
            }
        }

        // Both events are posted for adds and removals alike, including when no matching episode
        // was found.
        MainPage.postBusEvent(new BusEvent(6));
        MainPage.postBusEvent(new BusEvent(5));
    }

    /** No interstitial is started while another one is on screen. */
    public final boolean isInterstitialBlocked() {
        return AdManager.getInstance(this).interstitialShowing;
    }

    public final void showInterstitialAd(final boolean z) {
        final int i = 21;

        // When acps v2 is enabled, event 21 is sent to it and the legacy placement logic is not
        // run.
        if(SysInfoManager.loadSysInfo().getAcpsv2Enable() == true) {
            ThreadPools.execute(new ActionRunnable(i));
            return;
        }

        // Passing true suppresses the switch-page placement. Ad-free users have the placement
        // skipped rather than shown.
        if (AdManager.getInstance(this).isPlacementEnabled("placement_switch_page") && !z)
            if (AlertHelper.isAdRemoved(this)) {
                AdManager.getInstance(this).skipPlacement("placement_switch_page");
            } else {
                AdManager.getInstance(this).showInterstitialIfReady("placement_switch_page");
                // The full-screen native ad appears only when fullscreen native navigation is on and a
                // native ad is ready.
                if (SysInfoManager.loadSysInfo().getAd().getInterstitial().getShowFullscreenNativeNav() && isNativeAdReady())
                    DialogUtils.showNativeAdDialog(this, null);
            }
    }

    /**
     * The reorder item keeps its current visibility. Car mode is always hidden, and champion is
     * hidden whenever championHidden is set, whatever the visible flag says.
     */
    public final void setMenuItemsVisible(Menu menuToSet, boolean visible) {
        for (int i = 0; i < menuToSet.size(); i++) {
            MenuItem menuItem = menuToSet.getItem(i);
            if (menuItem.getItemId() == R.id.menu_reorder)
                continue;
            if (menuItem.getItemId() == R.id.menu_champion && championHidden)
                menuItem.setVisible(false);
            else if(menuItem.getItemId() == R.id.menu_car_mode) {
                menuItem.setVisible(false);
            }
            else
                menuItem.setVisible(visible);
        }
    }

    public final void openSearch() {
        // With acps v2 enabled, search goes through AcpsHelper and the placement checks below are
        // not reached.
        if(SysInfoManager.loadSysInfo().getAcpsv2Enable() == true) {
            AcpsHelper.dispatch(new JSONObject(), "search", false);
            return;
        }

        if(AdManager.getInstance(this).isPlacementEnabled("placement_search")) {
            if (AlertHelper.isAdRemoved(MainPage.this)) {
                AdManager.getInstance(MainPage.this).skipPlacement("placement_search");
            }else {
                DialogUtils.showPreparingDialog(MainPage.this, getResources().getString(R.string.preparing_your_search_res));
            }
        }
    }

    /**
     * Enters picture-in-picture only when supported, not already in it, and while the player is
     * playing.
     */
    public final void enterPipMode(){
        if(AppUtils.isNativeOverlayBlocked()) {
            if(isInPictureInPictureMode())
                return;
            if(!playerController.service.isPlaying())
                return;
            // Fixed 16:9 window. From S onward seamless resize is turned off as well. Below O
            // nothing happens.
            final Rational rational = new Rational(16, 9);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ApiCompat.noOp();
                setPictureInPictureParams(LocationRequestHelpers.disableSeamlessResize(new PictureInPictureParams.Builder().setAspectRatio(rational)).build());
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ApiCompat.noOp();
                setPictureInPictureParams(new PictureInPictureParams.Builder().setAspectRatio(rational).build());
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode();
            }

        }
    }

    public final void showWebDialog(String url) {
        // The dialog is built once and kept. On the first call the url goes into the layout. Later
        // calls only load the new url into the existing WebView.
        if(this.webDialog == null) {
            CloseListener closeListener = new CloseListener(0, this);

            String closeText = getResources().getString(R.string.commonlib_close);
            final AlertDialog.Builder builder = new AlertDialog.Builder(MainPage.this);
            View contentView = DialogUtils.createWebViewLayout(this,null, url,closeListener, closeText,null);
            builder.setView(contentView);

            WebView webView = (WebView)contentView.getTag(R.id.dialog_webview_item_id);

            final WebSettings webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            // LOAD_NO_CACHE makes every page load come from the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setWebChromeClient(new WebChromeClient());
            final AlertDialog dialog = builder.create();
            DelayedViewTask focusTask = new DelayedViewTask(contentView,1);
            DialogUtils.setupDialog(dialog, contentView, focusTask, focusTask, null);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.webDialog = dialog;
        }else{
            // reuse the existing dialog, only load the new page
            WebView webView = (WebView) webDialog.findViewById(R.id.wv_dialog);
            webView.loadUrl(url);
        }

        // show() is called only when the dialog is not already showing, so repeated calls just
        // change the page.
        if((this.webDialog != null) && (!this.webDialog.isShowing())) {
            this.webDialog.show();
        }
    }

    public final void showSettingsFragment() {
        if (!canNavigate()) return;
        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_SETTINGS;
        replaceFragment(settingsFragment, true, BrowsingPage.BROWSING_PAGE_MORE);
        // A failing refresh is ignored so the settings page still opens and the ad check still
        // runs.
        try {
            settingsFragment.refresh();
        } catch (Exception e) {
        }
        showInterstitialAd(false);
    }

    public final void stopPlayback() {
        // Does nothing while no player controller is bound.
        if (playerController != null) {
            playerController.service.closePlayer();
        }
    }

    public final void followPodcast(final String podcastId,final String storeId,final String redirectId,final String redirectFrom,final String label,final String location, String fromPopup) {

        // The follow subscription is kept in disposables together with the others held there.
        Disposable subscription = getDatabaseHelper().insertPodcast(podcastId,storeId,redirectId,true,redirectFrom,label).subscribeOn(Schedulers.io()).subscribe();
        disposables.add(subscription);

        // With a label, the subscribe request is sent and the listener handles the result. Without
        // one, only a trace event is logged, always with fromPopup set to true.
        if(!label.isEmpty()) {
            String subsUrl = ApiClient.buildSubscribePodcastsUrl(label);

            RequestCallback3 listener = new RequestCallback3(MainPage.this, MainPage.this,podcastId, label,storeId,location,fromPopup);

            ApiClient.enqueueGetWithListener(subsUrl,listener);
        }else {

            JSONObject podcastInfo = new JSONObject();
            try {
                podcastInfo.put("podcastId", podcastId);

                podcastInfo.put("fromPopup", true);

            } catch (Exception e) {
                e.printStackTrace();
            }

            MixerBoxUtils.sendTraceEvent(MainPage.this, "followPodcast", podcastInfo);
        }

        // Event 8 and the followed-podcast refresh run on both branches.
        MainPage.postBusEvent(new BusEvent(8));
        updateFollowedPodcasts();

    }

    public final void loadItemsFromRequest(final ItemsCallback itemsCallback) {
        final ArrayList list = new ArrayList();
        // The combiner gathers the results into list and hands them to itemsCallback. Its
        // subscription is kept in disposables.
        final ConfigResultCombiner combiner = new ConfigResultCombiner(10,this,list, itemsCallback);

        final Disposable sub = Completable.fromRunnable(combiner).subscribeOn(Schedulers.io()).subscribe();

        disposables.add(sub);
    }

    public final void showSearchFragment() {
        if (!canNavigate()) return;
        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_MUSIC_AND_SHOW;
        // The search page is created on first use and reused afterwards without being rebuilt.
        if (!searchPageFragment.loaded) {
            searchPageFragment = openPageFragment(null, "Search", false);
            searchPageFragment.loadPageData("Search");
        } else {
            replaceFragment(searchPageFragment, false, BrowsingPage.BROWSING_PAGE_PAGE);
        }

        updateMusicAndShowTab(true);

        View musicAndShowTabImpression = binding.bottomTab.musicTabBadge;
        // The impression badge is hidden on the first visit and the visit recorded, so it stays
        // hidden from then on.
        if(musicAndShowTabImpression.getVisibility() == View.VISIBLE) {
            PreferenceCache.putBoolean(MainPage.this,"musicshowtabimpression",true);
            musicAndShowTabImpression.setVisibility(View.GONE);
        }
    }

    public final void saveMyInfo() {
        JSONObject myInfoData = new JSONObject();
        try {

            // Id lists are stored in reverse order, for example [a, b, c] is saved as [c, b, a].
            if(pageState.allowedPlaylistIds != null) {
                ArrayList reversedIds = new ArrayList(pageState.allowedPlaylistIds);
                Collections.reverse(reversedIds);
                myInfoData.put("playlists", new JSONArray(reversedIds));
            }
            {
                ArrayList reversedIds = new ArrayList(pageState.youtubeIds);
                Collections.reverse(reversedIds);
                myInfoData.put("subsPlaylists", new JSONArray(reversedIds));

            }
            if (followingArtists != null) {
                JSONArray listArtistArray = new JSONArray();
                for (DjData mediaItem : (ArrayList<DjData>) followingArtists) {
                    listArtistArray.put(mediaItem.mediaId);
                }
                myInfoData.put("followingArtist", listArtistArray);
            }
            if (followingUsers != null) {
                JSONArray listUserArray = new JSONArray();
                for (DjData mediaItem : (ArrayList<DjData>) followingUsers) {
                    listUserArray.put(mediaItem.mediaId);
                }
                myInfoData.put("followingUser", listUserArray);
            }

            if(pageState.playlistId != null) {
                myInfoData.put("likedMusicListId", pageState.playlistId);
                PreferenceCache.putString(MainPage.this, "likedmusicplaylistid",pageState.playlistId);
            }


            if(songList != null ) {
                JSONArray listSongArray = new JSONArray();
                for (SongItem songItem : (ArrayList<SongItem>) songList) {
                    listSongArray.put(songItem.toJson());
                }
                myInfoData.put("likedMusic", listSongArray);

            }

            // followerCount is always written, even when it is 0.
            myInfoData.put("followerCount", followerCount);
            if(cachedArray != null)
                myInfoData.put("followingArtistDetail", cachedArray);
        } catch (JSONException e) {
            e.getMessage();

        }

        PreferenceCache.writeString(MainPage.this, "myinfo", myInfoData.toString());
        if(PreferenceCache.hasKey(MainPage.this,"myinfo"))
            PreferenceCache.remove(MainPage.this,"myinfo");

    }

    /**
     * Returns null when there is no cache, no map for langCode, or no entry for resId.
     */
    public final String getLocalizedString(int resId,String langCode) {
        if (cacheMap == null)
            return null;


        HashMap<Integer,String> stringsById = (HashMap<Integer,String>)cacheMap.get(langCode);
        if(stringsById == null)
            return null;

        return stringsById.get(resId);

    }

    // endregion


    // region slice 6 (from MainPage.6.java)
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Rebuilds the My Page list from the "mypageassets" preference, or from the built-in layout
     * below when none is stored. pendingItems is reused and emptied, while itemList and backupList
     * get fresh lists.
     */
    public final void loadMyPageAssets() {
        if (pendingItems != null) pendingItems.clear();
        else pendingItems = new ArrayList<>();
        itemList = new ArrayList<>();
        backupList = new ArrayList<>();
        JSONArray array;
        try {
            // The positional %1$s and %2$s are replaced by the two header strings in that order.
            String myPageAssets = PreferenceCache.getStringOrDefault(this, "mypageassets",
                    String.format("{\"getMyPageAssets\":[" +
                            "{\"type\":\"inlineItems\",\"items\":[{\"type\":\"local\",\"id\":\"continuePlayDivider\"}]}," +
                            "{\"type\":\"inlineItems\",\"items\":[{\"type\":\"divider\",\"title\":\"%1$s\"}]}," +
                            "{\"type\":\"inlineItems\",\"items\":[{\"type\":\"local\",\"id\":\"createPlaylist\"}]}," +
                            "{\"type\":\"playlist\"}," +
                            "{\"type\":\"inlineItems\",\"items\":[{\"type\":\"local\",\"id\":\"history\"}]}," +
                            "{\"type\":\"inlineItems\",\"items\":[{\"type\":\"divider\",\"title\":\"%2$s\"}]}," +
                            "{\"type\":\"inlineItems\",\"items\":[{\"type\":\"local\",\"id\":\"favoriteHint\"}]}," +
                            "{\"type\":\"subsPlaylist\"}," +
                            "{\"type\":\"inlineItems\",\"items\":[{\"type\":\"local\",\"id\":\"mp3Divider\"},{\"type\":\"local\",\"id\":\"mp3Playlist\"}]}" +
                            "]}", getResources().getString(R.string.playlists_header_my_playlists),
                            getResources().getString(R.string.playlists_header_my_subscription)));
            // If the stored value is not JSON or lacks "getMyPageAssets", the page is refreshed
            // with the now empty pendingItems.
            array = new JSONObject(myPageAssets).getJSONArray("getMyPageAssets");
        } catch (Exception ignored) {
            refreshMyPageList();
            return;
        }

        for (int i = 0; i < array.length(); i++) {
            // A malformed entry is skipped, the rest still loads
            try {
                JSONObject object = array.getJSONObject(i);
                String type = object.getString("type");

                if (type.equals("inlineItems")) {
                    JSONArray items = object.getJSONArray("items");
                    for (int idx = 0; idx < items.length(); idx++) {
                        try {
                            // A bad inline item is dropped on its own. The other items in the same
                            // entry are still added.
                            MixerBoxUtils.addHomeItem(pendingItems, items.getJSONObject(idx), MainPage.this, 0, 0);
                        } catch (Exception ignored) {
                        }
                    }
                } else if (type.equals("playlist")) {
                    JSONArray nativeAds = new JSONArray();
                    if (!object.isNull("nativeAds")) {
                        nativeAds = object.getJSONArray("nativeAds");
                    }
                    // The number of items queued before this entry is passed to the loader. An
                    // entry's position in the array therefore decides that value: in the default
                    // layout, "playlist" sees one item more than if it came first.
                    int size = pendingItems.size();
                    // The last argument is the only difference between the "playlist" (0) and
                    // "subsPlaylist" (1) branches.
                    PlaylistSectionLoader task = new PlaylistSectionLoader(this, size, nativeAds, 0);
                    disposables.add(Completable.fromRunnable(task).subscribeOn(Schedulers.io()).subscribe());
                } else if (type.equals("subsPlaylist")) {
                    JSONArray nativeAds = new JSONArray();
                    if (!object.isNull("nativeAds")) {
                        nativeAds = object.getJSONArray("nativeAds");
                    }
                    int size = pendingItems.size();
                    PlaylistSectionLoader task = new PlaylistSectionLoader(this, size, nativeAds, 1);
                    disposables.add(Completable.fromRunnable(task).subscribeOn(Schedulers.io()).subscribe());
                } else if (type.equals("likedMusic")) {
                    addLikedMusicCarousel();
                }
            } catch (Exception ignored) {
            }
        }
        // The refresh runs once after every entry has been handled, whatever individual entries
        // failed.
        refreshMyPageList();
    }

    public final void handleSyncFailure() {
        // The failure count is kept in "syncfailednum". Stored values 0, 1 and 2 are incremented
        // and clear the login state. From 3 upward the counter stops growing and the sync is
        // marked done. For example, stored 2 writes 3 and logs out; the next call reads 3 and sets
        // "hassyncdatafromdb".
        int syncFailCount = PreferenceCache.getInt(0, this, "syncfailednum");

        // After three failed attempts the sync is treated as done
        if (syncFailCount >= 3) {
            PreferenceCache.putBoolean( this, "hassyncdatafromdb", true);
        } else {
            PreferenceCache.putInt(syncFailCount + 1, this, "syncfailednum");
            PreferenceCache.putBoolean( this, "keyisfacebooklogin", false);
            PreferenceCache.putBoolean( this, "islogin", false);
            PreferenceCache.putBoolean( this, "keyislocallogin", false);
            // subscribePlaylist picks its server or local path from pageState.loaded. Resetting it
            // here sends later subscribes down the local path.
            pageState.loaded = false;
            ApiClient.resetHttpClient(false);
            handleBackAction();
        }

        // The reported count is always the stored value plus one, even when nothing is written. A
        // stored 3 is reported as 4.
        JSONObject data = new JSONObject();
        try {
            data.put("failedNum", syncFailCount + 1);
        } catch (JSONException ignored) {}
        MixerBoxUtils.sendTraceEvent(this, "LocalLoginSyncFailure", data);

        // The progress dialog is closed on both the retry path and the give-up path.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * isShowTab is unboxed, so it must not be null. The banner is updated before the header theme
     * is applied.
     */
    public final void updateMusicAndShowTab(Boolean isShowTab) {

        TextView musicAndShowTab = binding.bottomTab.musicAndShowTabText;
        musicAndShowTab.setText(R.string.tab_music_and_show);

        ImageView musicAndShowNoticeDot = binding.bottomTab.musicAndShowTabIcon;

        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            updateTopBanner();
        }

        if (isShowTab) {
            MixerBoxUtils.applyAltHeaderTheme(this, musicAndShowTab, ThemeIcon.PRESSED_MUSIC_AND_SHOW, 2131231942, musicAndShowNoticeDot, musicTab);
        } else {
            MixerBoxUtils.applyHeaderTheme(this, musicAndShowTab, ThemeIcon.PRESSED_MUSIC_AND_SHOW, 2131231942, musicAndShowNoticeDot, musicTab);
        }
    }

    /**
     * The trace event is sent before either path runs, whether or not the subscribe then succeeds.
     */
    public final void subscribePlaylist(final PlaylistItem item) {

        JSONObject object = new JSONObject();
        try {
            object.put("playlistId", item.id);
            object.put("ownerId", item.ownerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(this, "PerformSubscribe", object);

        if (pageState.loaded) {
            String playlistId = item.id;
            ApiClient.enqueueGetWithListener(ApiClient.buildSubscribePlaylistUrl(playlistId), new MixedRequestCallback(this, this, playlistId));

            MainViewModel viewModel = mainViewModel;
            String subscribePlaylistId = item.id;
            // The counter only moves when a queue id is present and this playlist is a key in
            // subscribePlaylistMap. Otherwise the server request is the only effect.
            if(!TextUtils.isEmpty(viewModel.accountId)){
                ConcurrentHashMap subscribePlaylistMap = viewModel.subscribePlaylistMap;
                if(subscribePlaylistMap.containsKey(subscribePlaylistId)){
                    viewModel.triggerType = (String) subscribePlaylistMap.get(subscribePlaylistId);
                    MutableLiveData triggerEventCount = viewModel.triggerCount;
                    // An unset value falls back to the "triggeremseventcount" preference, default
                    // 0. For example, unset with a stored 4 passes 5 on.
                    Integer count = (Integer) triggerEventCount.getValue();
                    if(count == null) {
                        count = PreferenceCache.getInt(0, viewModel.getApplication(),"triggeremseventcount");
                    }
                    count = count + 1;
                    triggerEventCount.setValue(count);
                }
            }

        } else {

            ThreadPools.execute(new TargetArgumentRunnable(15, this, item));
            // The list entry wraps a new PlaylistItem built from item's fields, while backupList
            // keeps the original object.
            FolderItem folderItem = buildPlaylistItem(new PlaylistItem(item.id, item.name, item.ownerId,
                    item.ownerName, item.itemCount, item.subsCount, item.cover, item.isAlbum), null);

            pendingItems.add(folderItem);
            backupList.add(item);
            handleBackAction();
            runOnUiThread(new MainPageTask2(11, this));

            // The badge event is sent only when the card goes from hidden to visible, not on
            // repeat subscribes.
            if (addSuccessCard.getVisibility() != View.VISIBLE) {

                JSONObject params = new JSONObject();
                try {
                    params.put("Tab", "Playlist");
                } catch (JSONException ignored) {
                }
                MixerBoxUtils.sendTraceEvent(this, "ShowBadgeIcon", params);
                addSuccessCard.setVisibility(View.VISIBLE);
            }

            MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.liked), Toast.LENGTH_SHORT);
            AlertHelper.checkAchievement("subPlaylist", this);
        }
    }

    /**
     * idMapping maps old playlist ids to new ones. Only open SongFragments whose playlist id is a
     * key are switched and reloaded; all others are left as they are.
     */
    public final void applySyncedPlaylistIds(HashMap<String, String> idMapping) {
        PreferenceCache.putBoolean(this, "hassyncdatafromdb", true);

        if (pageState.fragmentStack != null) {
            ArrayList<SongFragment> fragments = new ArrayList<>();

            for (Fragment fragment : (Stack<Fragment>) pageState.fragmentStack) {
                if (fragment instanceof SongFragment) {
                    fragments.add((SongFragment) fragment);
                }
            }

            for (SongFragment songFragment : fragments) {
                String playlistId = songFragment.playlist.id;

                if (idMapping.containsKey(playlistId)) {
                    String newId = idMapping.get(playlistId);

                    // When the old id is "1", the new id is also stored under "myplaylistid".
                    if (playlistId.equals("1")) {
                        PreferenceCache.putString(this, "myplaylistid", newId);
                    }

                    PlaylistItem playlistItem = songFragment.playlist;
                    // The id is changed on the fragment's own PlaylistItem, so any other holder of
                    // this object sees the new id too.
                    playlistItem.id = newId;
                    songFragment.loadPlaylistData();
                }
            }
        }

        handleBackAction();
        // The last-played list is not remapped; it is replaced by an empty array.
        PreferenceCache.putJsonArray(this, "lastplayednplaylist", new JSONArray());
        MixerBoxUtils.sendTraceEvent(this, "LocalLoginSyncSuccess", null);

        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public final void pickUserAccount() {
        try {
            hasResumedOnce = false;
            // Only "com.google" accounts are offered. The result comes back to onActivityResult
            // with request code 1000.
            Intent chooseAccountIntent = AccountPicker
                    .newChooseAccountIntent(null, null,
                            new String[]{"com.google"}, false, null, null, null,
                            null);
            chooseAccountIntent.putExtra("overrideTheme", 1);
            chooseAccountIntent.putExtra("overrideCustomTheme", 0);

            startActivityForResultSafely(this, chooseAccountIntent, 1000);

        } catch (Exception e) {
            MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.no_google_account), Toast.LENGTH_SHORT);
            AppFlags.reportImportResult(this, false, "PickUserAccountException", e.getMessage());
            // If the picker cannot start, hasResumedOnce is set back to true, undoing the false
            // set before the attempt.
            hasResumedOnce = true;
        }
    }

    public final void loadSavedEpisodes() {
        DatabaseHelper db = this.getDatabaseHelper();
        ArrayList<JSONObject> allItems = new ArrayList<>();
        SQLiteDatabase database = db.database;

        if (database.isOpen()) {
            // Rows with a non-empty EPISODE_SOURCE or with IS_FAV = 1 are included, in ORDERS
            // order. Columns are read by fixed index, so a change to the table's column order
            // breaks every field below.
            Cursor cursor = database.rawQuery("SELECT * FROM " + "tableSavedEpisode" + " WHERE " + "NOT EPISODE_SOURCE=\"\" OR " + "IS_FAV" + " == 1  ORDER BY " + "ORDERS", null);
            int count = cursor.getCount();
            // On an empty result count is 0, so the loop body never runs after this call.
            cursor.moveToFirst();

            for (int i = 0; i < count; ++i) {
                try {
                    JSONObject item = new JSONObject();
                    item.put("episode_id", cursor.getString(1));
                    item.put("title", cursor.getString(3));
                    item.put("publisher", cursor.getString(2));
                    item.put("duration", cursor.getInt(4));
                    item.put("published_at", cursor.getString(5));
                    item.put("playback_url", cursor.getString(8));
                    item.put("image_url", cursor.getString(9));
                    item.put("download_enabled", cursor.getInt(10) == 1);
                    item.put("download_url", cursor.getString(11));
                    item.put("source", cursor.getString(6));
                    item.put("show_id", cursor.getString(12));
                    item.put("isFromMb", cursor.getInt(13) == 1);
                    item.put("mb_show_id", cursor.getString(14));
                    item.put("postId", cursor.getString(15));
                    item.put("isFav", cursor.getInt(16) == 1);
                    item.put("redirectFrom", "followedepisode");
                    allItems.add(item);
                } catch (Exception ignored) {
                }
                // The cursor advances outside the try, so a row that fails to convert is skipped
                // rather than read again.
                cursor.moveToNext();
            }
            cursor.close();
        }

        // Both lists are cleared even when the database is closed. In that case they end up empty.
        SysInfoManager.loadSysInfo().getFavPodcastEpisode().clear();
        pageState.queueItems.clear();

        // The rows are walked backwards, so the queue holds the highest ORDERS first. ORDERS 1, 2,
        // 3 become 3, 2, 1.
        for (int i = allItems.size() - 1; i >= 0; --i) {
            try {
                EpisodeItem2 episode = EpisodeItem2.fromJson(this,allItems.get(i));
                episode.saved = true;
                pageState.queueItems.add(episode);
                SysInfoManager.loadSysInfo().getFavPodcastEpisode().add(episode.episodeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final ArrayList getDownloadedEpisodeItems() {
        ArrayList items = new ArrayList<>();

        JSONObject headerData = new JSONObject();
        try {
            headerData.put("type", "divider");
            headerData.put("title", getResources().getString(R.string.downloaded_episodes));

            JSONObject apiInfo = new JSONObject();
            apiInfo.put("type", "button");
            apiInfo.put("action", "local_api");

            JSONObject funcInfo = new JSONObject();
            funcInfo.put("funcName", "reorderSavedEpisodes");
            apiInfo.put("apiInfo", funcInfo);

            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("text", getResources().getString(R.string.sort_manually));
            buttonInfo.put("link", apiInfo);
            headerData.put("more", buttonInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DividerItem header = new DividerItem(headerData, this);
        // The header is the first item in the list and is drawn without a top divider.
        header.showDivider = false;
        items.add(header);

        DatabaseHelper db = this.getDatabaseHelper();
        ArrayList<JSONObject> allItems = new ArrayList<>();
        SQLiteDatabase database = db.database;

        if (database.isOpen()) {
            // Unlike loadSavedEpisodes, favourite-only rows without a source are left out, and no
            // "isFav" key is written.
            Cursor cursor = database.rawQuery("SELECT * FROM " + "tableSavedEpisode" + " WHERE " + "NOT EPISODE_SOURCE=\"\"" + " ORDER BY " + "ORDERS", null);
            int count = cursor.getCount();
            cursor.moveToFirst();

            for (int i = 0; i < count; ++i) {
                try {
                    JSONObject item = new JSONObject();
                    item.put("episode_id", cursor.getString(1));
                    item.put("title", cursor.getString(3));
                    item.put("publisher", cursor.getString(2));
                    item.put("duration", cursor.getInt(4));
                    item.put("published_at", cursor.getString(5));
                    item.put("playback_url", cursor.getString(8));
                    item.put("image_url", cursor.getString(9));
                    item.put("download_enabled", cursor.getInt(10) == 1);
                    item.put("download_url", cursor.getString(11));
                    item.put("source", cursor.getString(6));
                    item.put("show_id", cursor.getString(12));
                    item.put("isFromMb", cursor.getInt(13) == 1);
                    item.put("mb_show_id", cursor.getString(14));
                    item.put("postId", cursor.getString(15));
                    item.put("redirectFrom", "followedepisode");
                    allItems.add(item);
                } catch (Exception ignored) {
                }
                cursor.moveToNext();
            }
            cursor.close();
        }

        SysInfoManager.loadSysInfo().getFavPodcastEpisode().clear();

        // Episodes are appended to pageState.queueItems without clearing it first.
        for (int i = allItems.size() - 1; i >= 0; --i) {
            try {
                EpisodeItem2 episode = EpisodeItem2.fromJson(this,allItems.get(i));
                episode.saved = true;
                pageState.queueItems.add(episode);
                SysInfoManager.loadSysInfo().getFavPodcastEpisode().add(episode.episodeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The result is the header followed by everything queueItems holds at this point,
        // including entries added before this call.
        items.addAll(pageState.queueItems);
        return items;
    }

    public final ArrayList getFollowedShowItems() {
        ArrayList items = new ArrayList<>();

        JSONObject headerData = new JSONObject();
        try {
            headerData.put("type", "divider");
            headerData.put("title", getResources().getString(R.string.podcast_tab_follow_shows_title));

            JSONObject apiInfo = new JSONObject();
            apiInfo.put("type", "button");
            apiInfo.put("action", "local_api");

            JSONObject funcInfo = new JSONObject();
            funcInfo.put("funcName", "reorderFollowedShows");
            apiInfo.put("apiInfo", funcInfo);

            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("text", getResources().getString(R.string.sort_manually));
            buttonInfo.put("link", apiInfo);
            headerData.put("more", buttonInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DividerItem header = new DividerItem(headerData, this);
        header.showDivider = false;
        // The header comes first, followed by the followed shows from the database.
        items.add(header);
        items.addAll(getDatabaseHelper().getFollowedShows(this));
        return items;
    }

    /**
     * The helper is fetched on first use and kept in cachedDatabaseHelper for later calls.
     */
    /** The start-up data (uuid, followed users and artists, liked songs) read from this page's database. */
    public final MainPageApi getApi() {
        return new MainPageApi(this, getDatabaseHelper());
    }

    public final DatabaseHelper getDatabaseHelper(){
        if (cachedDatabaseHelper == null)
            cachedDatabaseHelper = DatabaseHelper.getInstance(this);

        return cachedDatabaseHelper;
    }

    /**
     * The fragment is built and returned even when navigation is blocked; in that case it is never
     * shown. pageType must not be null, and the "genre" and "Library" checks are case-sensitive.
     */
    public final RadioFragment openPageFragment(JSONObject pageData, String pageType, boolean addToHistory) {
        RadioFragment fragment = new RadioFragment();
        fragment.tabType = pageType;
        fragment.pendingData = pageData;

        if (!canNavigate()) {
            return fragment;
        } else {

            currentFragmentType = FragmentType.FRAGMENT_PAGE;
            BrowsingPage browsingPage = BrowsingPage.BROWSING_PAGE_PAGE;
            if (pageType.equals("genre")) browsingPage = BrowsingPage.BROWSING_PAGE_GENRE;

            if (pageType.equals("Library")) {
                currentFragmentType = FragmentType.FRAGMENT_MY_PLAYLISTS;
            }

            replaceFragment(fragment, addToHistory, browsingPage);
            return fragment;
        }
    }

    public final void expandSearchView() {
        // A synthetic touch on the popup's view closes it before the search opens
        if (popInfoView.currentView != null) {
            long now = SystemClock.uptimeMillis();
            // An ACTION_UP at (0, 0) stamped 100 ms after now. No matching ACTION_DOWN is sent.
            MotionEvent fakeTouch = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, 0, 0);
            popInfoView.currentView.dispatchTouchEvent(fakeTouch);
        }

        // The menu item is fetched by position using the enum's ordinal, so MenuItemId must list
        // its entries in the same order as the items in optionsMenu. optionsMenu must already be
        // created when this runs.
        MenuItem searchItem = optionsMenu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal());

        if (searchItem != null && !searchItem.isActionViewExpanded()) {
            searchItem.expandActionView();
        }
    }

    public final void showSocialFeed() {
        if (!canNavigate()) {
            return;
        } else {
            currentFragmentType = FragmentType.FRAGMENT_SOCIAL_FEED;
            // The existing feed fragment is reused only for the same user. userId must not be null
            // here.
            if (userFeedFragment == null || !userId.equals(userFeedFragment.userId)) {
                String feedUserId = userId;
                int feedType = UserFeedFragment.DEFAULT_FEED_TYPE;
                Bundle bundle = LayoutUtils.createStringBundle("userId", feedUserId);
                UserFeedFragment newFragment = new UserFeedFragment();
                newFragment.setArguments(bundle);
                userFeedFragment = newFragment;
                userFeedFragment.onEvent2(this.toolbarScrollController);
            }

            replaceFragment(userFeedFragment, true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
        }
    }

    public final void showNewsFeedFragment() {
        if (!canNavigate()) return;

        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_NEWSFEED;
        replaceFragment(forYouFragment, true, BrowsingPage.BROWSING_PAGE_FOR_YOU);
        // With at most one history entry the feed loads from scratch; otherwise the existing feed
        // is refreshed.
        if (pageState.historyItems.size() <= 1) {
            forYouFragment.refreshIfAtTop();
        } else {
            forYouFragment.requestTopRefresh();
        }
    }

    public final void openOnBoarding(OnboardingState source) {
        Intent onboardingIntent = new Intent(this, OnBoardingActivity.class);
        Bundle extras = new Bundle();
        onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The source is passed as an ordinal, so the receiving activity must read it against the
        // same OnboardingState order.
        extras.putInt("source", source.ordinal());
        onboardingIntent.putExtras(extras);
        startActivitySafely(this,onboardingIntent);
        // This activity finishes once the onboarding screen has been started.
        finish();
    }

    public final void loadRadioPlaylist(String radioId) {
        MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
        String query = ApiClient.apiPathPrefix;
        StringBuilder builder = new StringBuilder();
        query = LayoutUtils.appendJsonField("getRadioPlaylist", null, builder, radioId);
        ApiClient.enqueueGetWithListener(query, new PageResponseCallback(this, this, 0));
    }

    @Override
    public final void showDropDown() {
        // Only a hidden drop-down is shown, so repeated calls do not restart the slide-in
        // animation.
        if (searchDropDown.getVisibility() == View.GONE) {
            binding.mainContainer.setVisibility(View.GONE);
            searchDropDown.setVisibility(View.VISIBLE);
            searchDropDown.startAnimation(slideInAnimation);
        }
    }

    /** Starting a search: drop-down recommendations older than a day are fetched again. */
    public final void onSearchFieldFocused() {
        long timestamp = PreferenceCache.getLong(-1L, "dropdownrecommendationtimestamp", this);
        if (timestamp == -1L || System.currentTimeMillis() - timestamp > 86400000L) {
            ThreadPools.execute(new MainPageTask(14, this));
        }
    }

    public final void showPersonalizedFragment() {
        if (!canNavigate()) {
            return;
        } else {
            MixerBoxUtils.sendTraceEvent(this, "setPersonalizedFragment", null);
            currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
            replaceFragment(new PersonalizedFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
        }
    }

    public final void showGoogleImportDialog() {
        hasResumedOnce = false;
        adsEnabled = false;
        // Any open confirmDialog is dismissed first, so at most one is showing at a time.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        confirmDialog = DialogUtils.buildWebDialog(this, null, "https://accounts.google.com/o/oauth2/auth?client_id=YOUR_CLIENT_ID.apps.googleusercontent.com&scope=https://www.googleapis.com/auth/youtube.readonly&response_type=code&redirect_uri=https://www.app.example/import", new ImportDialogListener(1, this), getResources().getString(R.string.dialog_cancel), false, false);
        confirmDialog.setOnDismissListener(new DismissListener(MainPage.this, 0));
        // The dialog is not shown while the activity is finishing.
        if (!this.isFinishing())
            confirmDialog.show();
    }

    public final void refreshAcpsData(String type) {
        // Nothing is scheduled unless acpsv2 is enabled in the system info.
        if (SysInfoManager.loadSysInfo().getAcpsv2Enable())
            ThreadPools.execute(new MainPageTask3(this, type, 2));
    }

    // endregion


    // region slice 7 (from MainPage.7.java)
    /**
     * Sends the user to an email verification screen and finishes this activity. Extras go into
     * savedState, which must already exist, so keys from earlier calls stay in the bundle. Login
     * types other than these two start nothing.
     */
    @Override
    public final void onAuthorized(String userEmail, String from, String redirectFrom, EmailAuthorizationModel model, LoginType loginType) {
        this.runOnUiThread(new MainPageTask(8, this));
        Intent intent = new Intent();
        switch (loginType) {
            case MB_LOGIN: {
                this.savedState.putString("from", from);
                this.savedState.putString("userEmail", userEmail);
                this.savedState.putString("redirectFrom", redirectFrom);
                // from must not be null here. Only "crossAppLogin" selects the cross-app banner;
                // every other value is treated as an old user.
                if (from.equals("crossAppLogin")) {
                    this.savedState.putSerializable("type", BannerType2.CROSS_APP_BANNER);
                    this.savedState.putSerializable("verifyLoginType", TransitionMode.CROSS);
                } else {
                    this.savedState.putSerializable("type", BannerType2.OLD_USER);
                    this.savedState.putSerializable("verifyLoginType", TransitionMode.NORMAL);
                }
                intent.putExtras(this.savedState);
                intent.setClass(this, MBEmailVerifyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivitySafely(this, intent);
                // Finishing after the start takes this page off the back stack.
                this.finish();
                break;
            }
            case AUTH_LOGIN: {
                // redirectFrom is fixed to "oldUser" on this path, and the redirectFrom argument
                // is not used.
                this.savedState.putString("redirectFrom", "oldUser");
                this.savedState.putString("from", from);
                this.savedState.putString("userEmail", userEmail);
                // The model travels as a Gson JSON string, so the receiving screen must parse the
                // same shape.
                this.savedState.putString("emailAuthModel", new Gson().toJson(model));
                intent.putExtras(this.savedState);
                intent.setClass(this, EmailVerificationLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivitySafely(this, intent);
                this.finish();
                break;
            }
        }
    }

    /**
     * Builds a list with a divider first, whose sort button calls the local reorderSavedEpisodes
     * function, followed by the saved episodes. If a put fails, the divider gets the partly filled
     * JSON.
     */
    public final ArrayList buildSavedEpisodeList() {
        ArrayList list = new ArrayList();

        JSONObject json = new JSONObject();
        try {
            json.put("type", "divider");
            json.put("title", this.getResources().getString(R.string.podcast_tab_save_episode_title));

            JSONObject bodyJson = new JSONObject();
            bodyJson.put("type", "button");
            bodyJson.put("action", "local_api");

            JSONObject semiJson = new JSONObject();
            semiJson.put("funcName", "reorderSavedEpisodes");
            bodyJson.put("apiInfo", semiJson);

            JSONObject buttonJson = new JSONObject();
            buttonJson.put("text", this.getResources().getString(R.string.sort_manually));
            buttonJson.put("link", bodyJson);

            json.put("more", buttonJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        DividerItem item = new DividerItem(json, this);
        item.showDivider = false;

        list.add(item);

        // Runs before the copy below, which takes whatever queueItems holds at that moment.
        loadSavedEpisodes();

        list.addAll(pageState.queueItems);
        return list;
    }


    public final void showSoftKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. With no focused
                // view nothing happens, and every exception is swallowed.
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

            }
        } catch (Exception e) {
        }
    }


    /**
     * shouldNavigate is unboxed below, so null throws. When isNewTabLayout is set it overrides the label
     * chosen from the "newplaylist" preference, which defaults to true.
     */
    public final void updatePlaylistsTab(Boolean shouldNavigate) {


        BottomTabBinding playlistsBinding = this.binding.bottomTab;

        TextView tabLabel = playlistsBinding.libraryTabLabel;
        ImageView tabIcon = playlistsBinding.libraryTabIcon;

        if (PreferenceCache.getBoolean(this, "newplaylist", true)) {
            tabLabel.setText(this.getResources().getString(R.string.home));
        }


        int tabIconResId;

        if (this.isNewTabLayout) {
            tabLabel.setText(R.string.tab_library);
            tabIconResId = 2131231941;
        } else {
            tabIconResId = 2131231447;

        }

        updateTopBanner();
        if (shouldNavigate) {
            // true marks the library screen and uses the alternate header theme, while false
            // resets the screen to NONE.
            pageState.currentScreen = ScreenType.LIBRARY;
            MixerBoxUtils.applyAltHeaderTheme(this, tabLabel, ThemeIcon.PRESSED_PLAYLISTS, tabIconResId, tabIcon, this.libraryTab);
        } else {
            pageState.currentScreen = ScreenType.NONE;
            MixerBoxUtils.applyHeaderTheme(this, tabLabel, ThemeIcon.PRESSED_PLAYLISTS, tabIconResId, tabIcon, this.libraryTab);
        }
    }

    /**
     * Does nothing, including the toolbar reset, when bottomBarLayout is null. Every orientation
     * other than landscape gets the portrait height and visible labels.
     */
    public final void setTabLayoutForOrientation(int orientation) {
        if (this.bottomBarLayout != null) {
            ViewGroup.LayoutParams params = this.bottomBarLayout.getLayoutParams();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = (int) this.getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
            } else {
                params.height = (int) this.getResources().getDimension(R.dimen.mainpage_tab_height);
            }

            this.bottomBarLayout.setLayoutParams(params);

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.binding.bottomTab.libraryTabLabel.setVisibility(View.GONE);
                this.binding.bottomTab.firstTabLabel.setVisibility(View.GONE);
                this.binding.bottomTab.secondTabLabel.setVisibility(View.GONE);
                this.binding.bottomTab.thirdTabLabel.setVisibility(View.GONE);
            } else {
                this.binding.bottomTab.libraryTabLabel.setVisibility(View.VISIBLE);
                this.binding.bottomTab.firstTabLabel.setVisibility(View.VISIBLE);
                this.binding.bottomTab.secondTabLabel.setVisibility(View.VISIBLE);
                this.binding.bottomTab.thirdTabLabel.setVisibility(View.VISIBLE);
            }

            // redo toolbar orientation
            for (Object controller : this.insetControllers) {
                ToolbarScrollController scrollController = (ToolbarScrollController) controller;
                // portrait is true only for ORIENTATION_PORTRAIT, so an undefined orientation
                // gives portrait tabs but a non-portrait toolbar.
                scrollController.portrait = orientation == Configuration.ORIENTATION_PORTRAIT;

                scrollController.reapplyOffset();
                // Clearing the stored scroll positions makes the next scroll event start from
                // fresh values.
                scrollController.previousFirstVisible = -1;
                scrollController.previousLastVisible = -1;
                scrollController.previousFirstTop = 0;
                scrollController.previousLastTop = 0;
                scrollController.isHiding = true;
                // The offset is 0, so the duration is 0 too and the toolbar moves to offset 0
                // without animation.
                int offset = (int) 0.0F;
                int duration = (int) (offset / scrollController.maxOffset * 180.0F);
                scrollController.toolbarOffset = 0f;
                scrollController.reapplyOffset();
                scrollController.animateTo(0f, scrollController.toolbarOffset, null, offset, duration);
            }
        }
    }

    public final Fragment createHomeFragment() {
        if (this.useMbPodcastInfo) {
            return new PodcastInfoFragment();
        } else {
            return new PodcastShowFragment();
        }
    }


    /**
     * Does nothing when canNavigate is false. currentFragmentType is set before the tab update
     * that reads screen state.
     */
    public final void showMyPlaylists() {

        if (!this.canNavigate()) {
            return;
        }

        if (this.addSuccessCard.getVisibility() == View.VISIBLE) {
            this.addSuccessCard.setVisibility(View.GONE);
        }

        this.collapseSearchView();
        RadioFragment library = this.openPageFragment(new JSONObject(), "Library", false);
        library.pendingTitle = "Library";
        library.loadPageData("Library");
        this.currentFragmentType = FragmentType.FRAGMENT_MY_PLAYLISTS;
        this.updatePlaylistsTab(true);
    }


    /**
     * Fields that are null are left out of the card JSON. The event is posted even when there is
     * no card controller.
     */
    public final void showContinuePlay() {

        final RecentlyPlayedHelper continuePlay = RecentlyPlayedHelper.getInstance();


        ContinuePlayHelper localPlayerPanelHandler = this.bannerController;
        if (localPlayerPanelHandler != null) {
            JSONObject json = new JSONObject();
            try {
                SongItem lastSong = continuePlay.songItem;
                if (lastSong != null) {
                    json.put("sItem", lastSong.toJson());
                }
                // pId comes from lastTitle, and pName comes from lastSubtitle.
                String id = continuePlay.primaryText;
                if (id != null) {
                    json.put("pId", id);
                }
                String title = continuePlay.secondaryText;
                if (title != null) {
                    json.put("pName", title);
                }
                json.put("type", "continue_play");
            } catch (JSONException e) {
            }

            localPlayerPanelHandler.data = json;
            localPlayerPanelHandler.refresh();
            // The previous anchorView is passed in for reuse, and the listener goes on whichever
            // view comes back.
            anchorView = localPlayerPanelHandler.createView(this.getLayoutInflater(), this.anchorView, 0);
            anchorView.setOnClickListener(new ThumbnailClickListener(17, this));
            if (localPlayerPanelHandler.showsBanner) {
                this.onContinuePlayShown();
            }
        }

        postBusEvent(new BusEvent(10));
    }


    /**
     * Any exception, including a null item, is swallowed, so FolderItem can receive a partly
     * filled object. The style key is omitted when styles is null.
     */
    public final FolderItem buildPlaylistItem(PlaylistItem item, JSONArray styles) {
        JSONObject json = new JSONObject();
        String id = "";
        String cover = "";
        try {
            json.put("type", "playlist");
            id = item.id;
            cover = item.cover;
            json.put("ref", id);
            json.put("title", item.name);
            json.put("ownerId", item.ownerId);
            json.put("owner", item.ownerName);
            json.put("size", item.itemCount);
            json.put("thumbnail", cover);
            json.put("thumbnailHQ", cover);
            json.put("isAlbum", item.isAlbum);

            if (styles != null) {
                json.put("style", styles);
            }
        } catch (Exception e) {
        }

        return new FolderItem(json, this);
    }

    /**
     * Hands the list to the player service when the window player is bound and no interstitial is
     * showing. Otherwise the request is stashed in myPlaylists.
     */
    public final void playPlaylist(PlaylistItem item, int index, ArrayList items,
                                   boolean shouldStart, Object context, boolean start, boolean begin) {
        AdManager adManager = AdManager.getInstance(this);
        boolean adShowing = adManager.interstitialShowing;

        if (this.playerController != null
                && this.playerController.service.windowPlayerController != null
                && !adShowing) {

            this.isServiceActive = false;
            // Stores this activity's window token globally before the service receives the list.
            MyApplication.appToken = this.getWindow().getDecorView().getWindowToken();


            // Treated as not allowed when item is null.
            boolean isAllowed = (item != null) && this.pageState.isAllowedPlaylist(item.id);

            // Each song's name is replaced in place in the caller's list before the service sees
            // it. A null entry ends the whole call before anything is handed to the service.
            for (Object entry : items) {
                SongItem song = (SongItem) entry;
                if (song == null) return;

                song.name = this.getSongTitle(song);
            }


            this.playerController.service.setPlaylist(items, item,
                    index, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), isAllowed, start);

            if (this.isWindowPlayMode || shouldStart) {
                if (this.isWindowPlayMode) {
                    MixerBoxMusicPlayerService musicService = this.playerController.service;
                    MusicPlayer activePlayer = musicService.getActivePlayer();
                    PlayerBinder windowBinder = musicService.windowPlayerController;

                    if (activePlayer == windowBinder && windowBinder != null) {
                        String[] strArray = WindowMusicService.RESOLUTION_LABELS;
                        windowBinder.minimize();
                    }
                }

                // The counter grows on every start and persists across launches. The delayed
                // action is scheduled only for counts 1 to 4, and only when no overlay hint was
                // shown.
                int count = PreferenceCache.getInt(0, this, "preparewindowplaycount");
                count++;
                PreferenceCache.putInt(count, this, "preparewindowplaycount");
                boolean shouldOverlay = AppUtils.showOverlayHint(this);
                if (!shouldOverlay) {
                    if (count <= 4) {
                        new Handler().postDelayed(new MainPageAction(23, this), 4000);
                    }

                    if (item != null) {
                        String playlistId = item.id;

                        if (this.pageState.isAllowedPlaylist(playlistId)) {
                            String json = PreferenceCache.getStringOrDefault(this, "playlistcountermap", "");
                            HashMap map;
                            if (!json.equals("")) {
                                TypeToken typeToken = new IntMapTypeToken();
                                map = (HashMap) new Gson().fromJson(json, typeToken.getType());
                            } else {
                                map = new HashMap();
                            }
                            if (map.containsKey(playlistId)) {
                                Object storedCount = map.get(playlistId);
                                // Gson deserialises untyped numbers as Double, so this cast
                                // depends on IntMapTypeToken giving the map Integer values. The
                                // stored JSON must be read back with the same token type.
                                Integer value = ((Integer) storedCount).intValue();
                                Integer untrimmed = value + 1;
                                map.put(playlistId, untrimmed);

                                int recommendCount = SysInfoManager.loadSysInfo().getRecommendPlaylistToChampion();
                                // The prompt fires only when the count equals the threshold
                                // exactly, so it shows once per playlist. Example: with a
                                // threshold of 3, the dialog appears on the third play and not on
                                // the fourth. A playlist's first play stores 1 without this check,
                                // so a threshold of 1 or less never shows it.
                                if (untrimmed == recommendCount) {
                                    MainPageTask task = new MainPageTask(2, this);
                                    DispatchRunnable6 dispatchRunnable6 = new DispatchRunnable6(27, this, playlistId, task);
                                    String description = this.getResources().getString(R.string.submit_playlist_dialog_description);
                                    String positive = this.getResources().getString(R.string.dialog_yes);
                                    String negative = this.getResources().getString(R.string.dialog_no);
                                    final Dialog dialog = DialogUtils.createDialog(this, null, description, positive, negative, dispatchRunnable6, null);
                                    if (!this.isFinishing())
                                        dialog.show();
                                }

                            } else {
                                map.put(playlistId, 1);
                            }
                            String newJson = new Gson().toJson(map);
                            PreferenceCache.putString(this, "playlistcountermap", newJson);
                        }
                    }

                    int playSpec;
                    // An index outside the list gives -1, and any non-positive flags start
                    // playback at 0. Example: flags 5 starts at 5, while flags 0 or index -1
                    // starts at 0.
                    if (index >= 0 && index < items.size()) {
                        SongItem startSong = (SongItem) items.get(index);
                        playSpec = startSong.flags;
                    } else {
                        playSpec = -1;
                    }

                    if (playSpec > 0) {
                        MixerBoxMusicPlayerService musicService = this.playerController.service;
                        musicService.isServiceActive = true;
                        musicService.playWithTrigger(playSpec, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
                    } else {
                        MixerBoxMusicPlayerService musicService = this.playerController.service;
                        musicService.isServiceActive = true;
                        musicService.playWithTrigger(0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
                    }

                    // The default playlist flag is cleared the first time that playlist is played
                    // while the flag is set.
                    if (item != null && item.id.equals(this.getResources().getString(R.string.default_playlist)) &&
                            this.hasDefaultPlaylist) {
                        this.hasDefaultPlaylist = false;
                    }

                    AdManager.getInstance(this).prepareInterstitial("closePlayer");

                }

                // The details page opens only when the window player is the active player.
                if (begin) {
                    MixerBoxMusicPlayerService musicService = this.playerController.service;
                    MusicPlayer activePlayer = musicService.getActivePlayer();
                    PlayerBinder windowBinder = musicService.windowPlayerController;

                    if (activePlayer == windowBinder && windowBinder != null) {
                        int pos = PlayerPagerPage.PLAYER_PAGER_PAGE_DETAILS.ordinal();
                        String[] strArray = WindowMusicService.RESOLUTION_LABELS;
                        windowBinder.service.infoPager.setCurrentItem(pos);
                    }
                }

            }

            // Tracking uses the top of browsingStack as the current page and the entry below it as
            // the fallback, which is null when only one entry exists. An empty stack tracks
            // nothing.
            if (context instanceof WindowPlayType) {
                WindowPlayType info = (WindowPlayType) context;
                Stack stack = this.titleStack;
                int size = stack.size();
                if (size > 0) {
                    BrowsingPage currentPage = (BrowsingPage) stack.elementAt(size - 1);
                    BrowsingPage fallbackPage = null;
                    if (size > 1) {
                        fallbackPage = (BrowsingPage) stack.elementAt(size - 2);
                    }
                    PlayRequestState tracker = this.playerController.service.requestState;
                    if (tracker != null) {
                        tracker.track(info, currentPage, fallbackPage);
                    }
                }
            } else if (context instanceof ListeningEntry) {
                MusicServiceBinder controller = this.playerController;
                ListeningEntry entry = (ListeningEntry) context;
                PlayRequestState tracker = controller.service.requestState;
                if (tracker != null) {
                    tracker.listeningEntry = entry;
                }
            }
        } else {
            // This branch is reached when the service or its window player is not bound, or when
            // an interstitial is showing. Only the first such request is kept. Later ones are
            // ignored until myPlaylists is set back to null.
            if (this.myPlaylists == null && (shouldStart || !adShowing)) {
                this.currentPlaylist = item;
                this.pendingAutoPlay = shouldStart;
                this.myPlaylists = new ArrayList();
                this.myPlaylists.addAll(items);
            }
        }
    }


    /**
     * Each IndicatorListFragment in the stack is given either the artist list or the user list. A
     * null stack is skipped.
     */
    public final void refreshListViewMode(boolean isArtistMode) {
        AbstractCollection<Fragment> fragments = this.pageState.fragmentStack;
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment instanceof IndicatorListFragment) {
                ArrayList items = isArtistMode ? this.followingArtists : this.followingUsers;
                ((IndicatorListFragment) fragment).setItems(MixerBoxUtils.createDjItems(this, items, !isArtistMode));
            }
        }
    }

    public final PlaylistItem getPlaylistById(String id) {
        return this.findPlaylistItem(id, "");
    }


    /**
     * Copies the server profile into fields, pageState, preferences and DraritraManager2. Missing
     * keys fall back to the opt defaults.
     */
    public final void parseUserData(JSONObject userData) {
        try {

            // admin pages
            if (!userData.isNull("adminPages")) {
                JSONArray adminPages = userData.optJSONArray("adminPages");
                this.adminChannelIds = new ArrayList();
                JSONArray cachedIds = new JSONArray();
                for (int a = 0; a < adminPages.length(); a++) {
                    JSONObject page = adminPages.getJSONObject(a);
                    if (!page.isNull("channelId")) {
                        String channelId = page.optString("channelId");
                        this.adminChannelIds.add(channelId);
                        cachedIds.put(channelId);
                        if (!page.isNull("plans")) {
                            // channelPlans is final and only gains or overwrites entries by
                            // channelId. adminChannelIds, by contrast, is rebuilt on every call.
                            this.pageLogData.put(channelId, page.optJSONArray("plans"));
                        }
                    }
                }
                PreferenceCache.putJsonArray(this, "adminchannelids", cachedIds);
            }

            this.pageState.playlistId = userData.optString("likedMusicListId");
            JSONArray lovedSongs;
            if (!userData.isNull("likedMusic")) {
                lovedSongs = new JSONArray();
                JSONArray likedMusic = userData.getJSONArray("likedMusic");
                // episodeArray holds likedMusic in reverse order, while songList keeps the server
                // order. Example: [a, b, c] gives episodeArray [c, b, a] and songList a, b, c.
                for (int i = likedMusic.length() - 1; i >= 0; --i) {
                    lovedSongs.put(likedMusic.get(i));
                }
                this.episodeArray = lovedSongs;

                this.songList = new ArrayList();
                for (int i = 0; i < likedMusic.length(); ++i) {
                    SongItem song = new SongItem(likedMusic.getJSONObject(i));
                    this.songList.add(song);
                }
            } else {
                this.episodeArray = new JSONArray();

                this.songList = new ArrayList();
            }

            ArrayList playlists = MixerBoxUtils.parseStringArray(userData.optJSONArray("playlists"), true);
            this.pageState.allowedPlaylistIds = new ArrayList(playlists);

            // Only the first 1000 ids are kept. Example: 1200 ids from the server leave ids 0 to
            // 999.
            if (this.pageState.allowedPlaylistIds.size() > 1000) {
                ArrayList trimmed = new ArrayList(this.pageState.allowedPlaylistIds.subList(0, 1000));
                this.pageState.allowedPlaylistIds = new ArrayList(trimmed);
            }

            // Runs after the cap, so it only ever sees at most 1000 ids.
            this.refreshPlaylistIds();

            ArrayList subscribedPlaylists = MixerBoxUtils.parseStringArray(userData.optJSONArray("subsPlaylists"), true);
            this.pageState.youtubeIds = new ArrayList(subscribedPlaylists);


            // Followings
            if (!userData.isNull("followingArtist")) {
                // Both following lists are replaced only when the key is present. An absent key
                // keeps the previous list.
                this.followingArtists = new ArrayList();
                JSONArray followingArtistsJson = userData.getJSONArray("followingArtist");
                for (int i = 0; i < followingArtistsJson.length(); ++i) {
                    String json = followingArtistsJson.get(i).toString();
                    DjData item = new DjData(json, "", "", 0);
                    this.followingArtists.add(item);
                }
            }

            if (!userData.isNull("followingUser")) {
                this.followingUsers = new ArrayList();
                this.followingUserJson = userData.getJSONArray("followingUser");
                for (int i = 0; i < this.followingUserJson.length(); ++i) {
                    DjData item = new DjData(this.followingUserJson.get(i).toString(), "", "", 0);
                    this.followingUsers.add(item);
                }
            }

            if (!userData.isNull("followingArtistDetail")) {
                this.cachedArray = userData.getJSONArray("followingArtistDetail");
            }

            // Subscribed podcasts
            JSONArray podcastIds = new JSONArray();
            if (!userData.isNull("subscribedPodcasts")) {
                podcastIds = userData.optJSONArray("subscribedPodcasts");
                if (podcastIds != null) {
                    PreferenceCache.putJsonArray(this, "subscribedpodcastids", podcastIds);
                    DatabaseHelper databaseHelper = this.getDatabaseHelper();
                    DatabaseTask databaseTask3 = new DatabaseTask(databaseHelper, 3);
                    disposables.add(Completable.fromRunnable(databaseTask3::run).subscribeOn(
                            Schedulers.io()).subscribe());
                    // Ids are appended to pageState.podcastIds and to the favourite episode set.
                    // Nothing here clears either one first.
                    for (int i = 0; i < podcastIds.length(); ++i) {
                        this.pageState.podcastIds.add(podcastIds.getString(i));
                        SysInfoManager.loadSysInfo().getFavPodcastEpisode().add(podcastIds.getString(i));
                    }
                    postBusEvent(new BusEvent(8));
                }
            }

            // remember once that the user owns playlists or podcasts
            MainViewModel viewModel = this.mainViewModel;
            int playlistCount = this.pageState.allowedPlaylistIds.size();
            int subscribedCount = this.pageState.youtubeIds.size();
            int podcastCount = podcastIds.length();
            // hasAssets is only ever raised here, never cleared. It is written to preferences
            // once, the first time any playlist, subscription or podcast id shows up.
            if (!viewModel.hasAssets && playlistCount + subscribedCount + podcastCount != 0) {
                viewModel.hasAssets = true;
                PreferenceCache.putBoolean(viewModel.getApplication(), "hasassets", true);
            }

            this.userName = userData.optString("name");
            this.userId = userData.optString("id");
            this.isDefaultName = userData.optBoolean("isDefaultName", true);
            this.crEnableCreateRoom = userData.optBoolean("crEnableCreateRoom", false);

            // email
            if (MixerBoxUtils.isFacebookLoggedIn(this)) {
                mainViewModel.email = userData.optString("mail");
            } else {
                mainViewModel.email = userData.optString("email");
            }
            boolean serverBool = userData.optBoolean("emsEnabled");
            this.emsEnabled = serverBool;
            mainViewModel.emsEnabled = serverBool;
            if (serverBool) {
                long optedInAt = PreferenceCache.getLong(0L, "emsoptedinat", this);
                // The opt-in time is written once, when the stored value is still the unset
                // default of 0.
                if (optedInAt == 0L) {
                    PreferenceCache.putLong(System.currentTimeMillis(), "emsoptedinat", this);
                }
            }
            // avatar
            this.userAvatarUrl = userData.optString("imageUrl");

            // follower count
            this.followerCount = userData.optInt("followerCount");

            // following count
            this.followingCount = userData.optInt("followingCount");

            this.currentTag = userData.optString("referralCode", "");

            this.lastTabIndex = userData.optInt("referralCount", 0);

            this.adLimit = userData.optInt("referralBonus", 0);
            // Notification settings
            JSONObject settings = userData.optJSONObject("settings");
            if (settings != null) {
                HashMap notificationSettings = new HashMap();
                Iterator<String> iter = settings.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // Each value is read as a string and parsed. Anything other than "true",
                    // ignoring case, becomes false.
                    notificationSettings.put(key, Boolean.parseBoolean(settings.optString(key)));
                }
                PreferenceCache.putString(this, "notificationssettingsmap", new Gson().toJson(notificationSettings));
            }

            DraritraManager2 crManager = DraritraManager2.getInstance();
            String avatarUrl = this.userAvatarUrl;
            DraritraManager2.userName = this.userName;
            DraritraManager2.isDefaultName = this.isDefaultName;
            // load the avatar in the background if none is loaded yet
            if (DraritraManager2.avatar == null && !avatarUrl.isEmpty()) {
                new Thread(new AvatarLoadTask(9, crManager, this, avatarUrl)).start();
            }

            String id = userData.optString("mbIdUuid");
            String name = this.userName;
            String eMail = userData.optString("email");
            ProfileSyncJob profileSyncJob = new ProfileSyncJob(name, id, eMail, null);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, profileSyncJob);


            this.runOnUiThread(new MainPageTask(10, this));
        } catch (Exception e) {
            // Any failure stops parsing at that point. Fields assigned before the failure keep
            // their new values, and both playlist id lists are emptied.
            this.pageState.allowedPlaylistIds.clear();
            this.pageState.youtubeIds.clear();
            e.getMessage();
        }
    }

    // endregion


    // region slice 8 (from MainPage.8.java)
    public final void loadPlaylistSongs(String query, boolean hasLoaded) {
        // Results are collected into results by the callback for the new vector page. The URL is
        // built from the query with 0 as its first argument.
        final IndicatorListFragment vectorPage = openVectorPage(true);
        vectorPage.hasLoaded = hasLoaded;
        vectorPage.isScrollEnabled = true;
        vectorPage.query = query;
        ArrayList results = new ArrayList();
        ApiClient.enqueueGetWithListener(ApiClient.buildItunesPodcastsUrl(0, query), new ApiResponseCallback2(0, this, this, results, vectorPage));
    }

    /**
     * Returns an ad id for the podcast category of podcastExtra, or 0 when no ad should be shown. 0 is also
     * returned for a category that isn't mapped, a category with no ids, a limit that has been
     * reached, a gap that is too short, and any exception.
     */
    public final int pickCloseAdId(String podcastExtra, boolean applyLimits) {
        try {
            this.closePodcastCount++;
            // The category table is parsed once and kept in jsonData. An empty table becomes an
            // empty object, so every lookup then returns 0.
            if (this.jsonData == null) {
                this.jsonData = new JSONObject(SysInfoManager.loadSysInfo().getPodcastCategoryTable().isEmpty() ? "{}"
                        : SysInfoManager.loadSysInfo().getPodcastCategoryTable());
            }
            String category = this.jsonData.optString(podcastExtra, "");
            if (category.isEmpty()) {
                return 0;
            }
            JSONObject idsByCategory = new JSONObject(
                    PreferenceCache.getStringOrDefault(this, "closepodcastiaaids", "{}"));
            JSONArray categoryIds = idsByCategory.optJSONArray(category);
            if (categoryIds == null || categoryIds.length() < 1) {
                return 0;
            }
            JSONObject impressions =
                    new JSONObject(PreferenceCache.getStringOrDefault(this,
                            "closepodcastiaaimpressions", "{}"));
            int shownTimes = impressions.optInt(category, 0);
            // When applyLimits is false an id is picked at once, skipping the impression limit, the time gap
            // and the cadence, but the show time and impression count are still recorded.
            if (!applyLimits) {
                int adId = categoryIds.getInt(
                        new Random().nextInt(categoryIds.length()));
                PreferenceCache.putLong(
                        Calendar.getInstance().getTimeInMillis(), "closepodcastiaalastshowtime",
                        this);
                impressions.put(category, shownTimes + 1);
                PreferenceCache.putString(this, "closepodcastiaaimpressions",
                        impressions.toString());
                return adId;
            } else if (shownTimes <
                    PreferenceCache.getInt(0, this, "closepodcastiaaimpressionlimits")) {
                long lastShownTime = PreferenceCache.getLong(0L, "closepodcastiaalastshowtime", this);
                long now = Calendar.getInstance().getTimeInMillis();
                // The stored interval is in minutes and is turned into milliseconds. For example,
                // 30 gives 30 * 60 * 1000 = 1,800,000 ms, and an ad is allowed only once strictly
                // more time than that has passed since the last show.
                long intervalMillis = 60 * ((long) PreferenceCache.getInt(0, this,
                        "closepodcastiaatimeinterval")) * 1000;
                int cadence = PreferenceCache.getInt(1, this, "closepodcastiaainterval");
                if (now - lastShownTime <= intervalMillis) {
                    return 0;
                }
                boolean fits = false;
                // Every call advances closePodcastCount before any early return, so the cadence
                // counts requests, not ads shown. With closepodcastiaainterval 3 the counter
                // values 1, 4, 7 … qualify, and with 1 every request qualifies.
                if (cadence == 1 || this.closePodcastCount % cadence == 1) {
                    fits = true;
                }
                if (!fits) {
                    return 0;
                }
                int adId = categoryIds.getInt(
                        new Random().nextInt(categoryIds.length()));
                PreferenceCache.putLong(now, "closepodcastiaalastshowtime", this);
                impressions.put(category, shownTimes + 1);
                PreferenceCache.putString(this, "closepodcastiaaimpressions",
                        impressions.toString());
                return adId;
            } else {
                return 0;
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            return 0;
        }
    }

    /**
     * A failed put is ignored, and the event is still sent with whatever the object holds.
     */
    public final void logDataTransferDialog(boolean accepted) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", accepted);
        } catch (JSONException unused) {
        }
        MixerBoxUtils.sendTraceEvent(this, "clickDataTransferDialog", params);
    }

    /**
     * Returns the first SongFragment in fragment-stack order, or null when the stack is null or
     * holds none.
     */
    public final SongFragment findSongFragment() {
        if (this.pageState.fragmentStack == null) {
            return null;
        }
        ArrayList<SongFragment> songFragments = new ArrayList<>();
        Iterator<Fragment> fragmentIterator = this.pageState.fragmentStack.iterator();
        while (true) {
            if (fragmentIterator.hasNext()) {
                Fragment next = fragmentIterator.next();
                if (next instanceof SongFragment) {
                    songFragments.add((SongFragment) next);
                }
            } else {
                Iterator<SongFragment> songFragmentIterator = songFragments.iterator();
                if (songFragmentIterator.hasNext()) {
                    return songFragmentIterator.next();
                }
                return null;
            }
        }
    }

    public final void resumeSongFragment() {
        SongFragment songFragment = findSongFragment();
        if (songFragment != null) {
            songFragment.loadPlaylistData();
        }
    }

    /**
     * Reloads offline pagers and every SongFragment with a local source. Swipe-to-refresh is
     * turned off first, so a manual pull can't overlap the reload.
     */
    public final void refreshSongFragments() {
        if (this.pageState.fragmentStack == null) {

            return;

        }
        Iterator<Fragment> it = this.pageState.fragmentStack.iterator();
        while (true) {
            boolean hasNext = it.hasNext();

            if (hasNext) {
                Fragment next = it.next();

                if (next instanceof Mp3PlaylistsFragment) {
                    OfflineMusicPagerAdapter offlineMusicPagerAdapter =
                            ((Mp3PlaylistsFragment) next).pagerAdapter;
                    if (offlineMusicPagerAdapter != null) {
                        offlineMusicPagerAdapter.startLoading();
                    }
                } else if (next instanceof SongFragment) {
                    SongFragment songFragment = (SongFragment) next;
                    if (songFragment.isLocalSource()) {
                        // A fragment that is not attached to an activity is skipped, because
                        // requireContext below would throw.
                        if (songFragment.getActivity() != null) {

                            if (songFragment.isAdded()) {
                                songFragment.swipeRefreshLayout.setRefreshing(false);

                                songFragment.swipeRefreshLayout.setEnabled(false);
                            }

                            ContentResolver contentResolver = PlaylistLoader.contentResolver;
                            PlaylistItem playlistItem = songFragment.playlist;

                            PlaylistLoader.load(songFragment.requireContext(),
                                    playlistItem.id, new SongLoadCallback(songFragment, 2));
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    public final void refreshPlayerOverlay() {
        MixerBoxUtils.sendTraceEvent(this, "UpdateOverlayPermission", null);
        if (this.playerController != null) {
            boolean isUpgradeUser = MyApplication.isUpgradeUser;

            MixerBoxMusicPlayerService mixerBoxMusicPlayerService =
                    this.playerController.service;
            if (mixerBoxMusicPlayerService.getActivePlayer() ==
                    mixerBoxMusicPlayerService.windowPlayerController && mixerBoxMusicPlayerService.windowPlayerController != null) {
                WindowMusicService windowMusicService =
                        mixerBoxMusicPlayerService.windowPlayerController.service;
                // The attached flag tag must hold a Boolean. A missing tag unboxes null and
                // throws. Only views flagged as attached are re-added with their layout params.
                if ((Boolean) windowMusicService.windowRootView.getTag(R.id.is_attached_flag_id)) {

                    windowMusicService.attachView(windowMusicService.windowRootView, null);

                    windowMusicService.attachView(windowMusicService.windowRootView, windowMusicService.playerLayoutParams);
                }
                if ((Boolean) windowMusicService.bottomTabContainer.getTag(R.id.is_attached_flag_id)) {
                    windowMusicService.attachView(windowMusicService.bottomTabContainer, null);


                    windowMusicService.attachView(windowMusicService.bottomTabContainer, windowMusicService.closeLayoutParams);
                }
                if ((Boolean) windowMusicService.blackOverlayFrame.getTag(R.id.is_attached_flag_id)) {
                    windowMusicService.attachView(windowMusicService.blackOverlayFrame, null);

                    windowMusicService.attachView(windowMusicService.blackOverlayFrame, windowMusicService.blackOverlayLayoutParams);
                }
                // The window player is minimised only when it is in a visible state, so a hidden
                // or undefined player is not brought up.
                if (!(windowMusicService.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal() || windowMusicService.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal())) {
                    windowMusicService.minimizePlayer();
                }


                if (AppUtils.isOverlayDisabled(windowMusicService)) {
                    windowMusicService.backToAppButton.setVisibility(View.GONE);
                } else {
                    windowMusicService.backToAppButton.setVisibility(View.VISIBLE);
                }
                if (isUpgradeUser) {
                    windowMusicService.addBackDetector();
                }
                if (MyApplication.isUpgradeUser) {
                    mixerBoxMusicPlayerService.isServiceActive = true;
                    mixerBoxMusicPlayerService.playWithTrigger(0,
                            PlayTrigger.USER_TRIGGER_PLAY_SPEC);
                }

            }
            // The jump-out confirm dialog is shown on both paths, with or without a bound player,
            // but only for upgrade users who still need it.
            if (!MyApplication.isUpgradeUser || !DialogUtils.isJumpOutDialogNeeded(this)) {
                return;
            } else {


                DialogUtils.createConfirmDialog(
                        this,
                        null,
                        getResources().getString(R.string.on_boarding_test1_jump_out_dialog),
                        getResources().getString(R.string.dialog_yes),
                        getResources().getString(R.string.later),
                        new ActionRunnable3(this, 10),
                        null
                ).show();
                return;


            }

        } else {
            if (!MyApplication.isUpgradeUser || !DialogUtils.isJumpOutDialogNeeded(this)) {
                return;
            } else {


                DialogUtils.createConfirmDialog(
                        this,
                        null,
                        getResources().getString(R.string.on_boarding_test1_jump_out_dialog),
                        getResources().getString(R.string.dialog_yes),
                        getResources().getString(R.string.later),
                        new ActionRunnable3(this, 10),
                        null
                ).show();
                return;


            }
        }


    }

    public final PlaylistItem findPlaylistItem(String id, String title) {
        // This fallback has only the id and title and a size of "0". It is returned when no entry
        // matches.
        PlaylistItem playlistItem = new PlaylistItem(id, title, "", "", "0", "", "", false);
        // The "newplaylist" preference (default true) chooses the source. When it is on, the
        // PlaylistItem entries in itemList are searched. When it is off, the ListItem JSON entries
        // in pendingItems are matched on "ref".
        if (!PreferenceCache.getBoolean(this, "newplaylist", true)) {
            for (int i = 0; i < this.pendingItems.size(); i++) {
                try {
                    if (((ListItem) this.pendingItems.get(i)).getJson().getString("ref").equals(id)) {
                        JSONObject json = ((ListItem) this.pendingItems.get(i)).getJson();
                        String name = !json.isNull("title") ? json.getString("title") : "";
                        String ownerId = !json.isNull("ownerId") ? json.getString("ownerId") : "";
                        String ownerName = !json.isNull("owner") ? json.getString("owner") : "";
                        String size = !json.isNull("size") ? json.getString("size") : "";
                        String thumbnail = !json.isNull("thumbnailHQ") ? json.getString("thumbnailHQ") : "";
                        return new PlaylistItem(id, name, ownerId, ownerName, size, thumbnail,
                                !json.isNull("isAlbum") ? json.getBoolean("isAlbum") : false,
                                !json.isNull("isPub") ? json.getBoolean("isPub") : true);
                    }
                } catch (Exception unused) {
                }
            }
        } else {
            for (int i = 0; i < this.itemList.size(); i++) {
                try {
                    if (((PlaylistItem) this.itemList.get(i)).id.equals(id)) {
                        JSONObject json = ((PlaylistItem) this.itemList.get(i)).toJson();
                        return new PlaylistItem(id, !json.isNull("name") ?
                                json.getString("name") : "", !json.isNull("ownerId") ?
                                json.getString("ownerId") : "", !json.isNull("ownerName") ?
                                json.getString("ownerName") : "", !json.isNull("itemCount") ?
                                json.getString("itemCount") : "", !json.isNull("cover") ?
                                json.getString("cover") : "", !json.isNull("isAlbum") ?
                                json.getBoolean("isAlbum") : false, !json.isNull("isPub") ?
                                json.getBoolean("isPub") : false);
                    }
                } catch (Exception unused2) {
                }
            }
        }
        return playlistItem;
    }

    /**
     * Returns the playlist's title from the same source findPlaylistItem uses. The result is ""
     * when there is no match or the title is null.
     */
    public final String getPlaylistTitle(String id) {
        String title = "";

        if (!PreferenceCache.getBoolean(this, "newplaylist", true)) {
            for (int i = 0; i < this.pendingItems.size(); i++) {
                try {
                    if (((ListItem) this.pendingItems.get(i)).getJson().getString("ref").equals(id)) {
                        JSONObject json = ((ListItem) this.pendingItems.get(i)).getJson();
                        return !json.isNull("title") ? json.getString("title") : title;
                    }
                } catch (Exception unused) {

                }
            }
        } else {

            for (int i = 0; i < this.itemList.size(); i++) {
                try {

                    if (((PlaylistItem) this.itemList.get(i)).id.equals(id)) {


                        JSONObject json = ((PlaylistItem) this.itemList.get(i)).toJson();
                        if (!json.isNull("name")) {

                            title = json.getString("name");
                        }
                        return title;
                    }
                } catch (Exception unused2) {

                }
            }
        }
        return "";
    }

    public final void removeFromSelection(String id) {
        // The UI task is posted only when the id was actually present and removed.
        if ((!CollectionUtils.isEmpty(this.pageState.youtubeIds)) &&

                this.pageState.youtubeIds.contains(id)) {



            this.pageState.youtubeIds.remove(id);


            runOnUiThread(new MainPageTask(15, this));

        }

    }

    @Override
    public final void hideDropDown() {
        // Only a visible drop-down is animated out.
        if (this.searchDropDown.getVisibility() == View.VISIBLE) {


            this.binding.searchContainer.setVisibility(View.VISIBLE);




            this.searchDropDown.startAnimation(this.slideOutAnimation);
        }
    }

    public final void registerSyncReceiver() {








        IntentFilter intentFilter = new IntentFilter("syncDone");


        this.playbackReceiver = new MainPageReceiver(0, this);
        // From API 26 the receiver is registered through ContextCompat with an explicit flags
        // argument. Older versions use the plain overload. Each call replaces playbackReceiver
        // with a new instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            ContextCompat.registerReceiver(this,



                    this.playbackReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.playbackReceiver, intentFilter);
        }
    }

    public final void loadPlaylistKeepCurrent(String playlistId, String source) {
        // The fetch runs on a LoaderThread, off the UI thread. The only difference from
        // loadPlaylistReplace is the extra name argument and the true flag passed there.
        new LoaderThread(new PlaylistFetchTask(this, playlistId, null, source, false,
                new MainPageTask2(5, this))).start();
    }

    public final void loadPlaylistReplace(String playlistId, String name, String source) {
        new LoaderThread(new PlaylistFetchTask(this, playlistId, name, source, true,
                new MainPageTask2(6, this))).start();
    }

    public final void openPodcastInfo(String podcastId) {
        PodcastListFragment podcastListFragment = new PodcastListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("podcastId", podcastId);
        podcastListFragment.setArguments(bundle);
        // The fragment is built before this check and is dropped when navigation is not allowed.
        if (!canNavigate()) {
            return;
        }
        this.currentFragmentType = FragmentType.FRAGMENT_PODCAST_INFO;
        replaceFragment(podcastListFragment, true, BrowsingPage.BROWSING_PAGE_PODCASTS);
    }

    public final void openPlaylist(String playlistId, int position, boolean fromPush, boolean autoplay,
            String fallbackUrl, boolean fromSearch, BrowsingPage browsingPage) {
        // The request is asynchronous, and the callback receives every argument needed to open the
        // playlist once the response arrives.
        ApiClient.enqueueGetWithListener(ApiClient.buildVectorListUrl(playlistId, "playlist"),
                new PlaylistOpenCallback(this, this, fallbackUrl, playlistId, browsingPage, autoplay, position,
                        fromPush, fromSearch));
    }



    public final void handleBackAction() {
        // Until the page state is loaded, this loads my-page assets and, when "newplaylist" is
        // off, refreshes the playlist fragment. Once loaded it goes to the home page.
        if (!this.pageState.loaded) {
            loadMyPageAssets();

            if (PreferenceCache.getBoolean(this, "newplaylist", true)) {
                return;
            }
            if (this.playlistFragment == null) {
                return;
            }
            this.playlistFragment.refreshItems();
        } else MixerBoxUtils.loadMyPage(this);
    }

    @Override
    public final void hideKeyboard() {
        hideKeyboard(getCurrentFocus());
    }

    public final String getSongTitle(SongItem songItem) {
        if (songItem == null) {
            return "";
        }
        String localizedString = getLocalizedString(AliasType.ALIAS_TYPE_SONG.ordinal(), songItem.ytId);
        // A non-empty localized alias for the song id wins over the song's own name. A null song
        // gives "".
        return localizedString == null || localizedString.length() == 0 ? songItem.getNameOrEmpty() : localizedString;
    }

    public final void openPodcastGenres() {
        // In an error state, unless content is limited, the user is sent to search instead of the
        // podcast genres.
        if (this.isNewTabLayout && !SysInfoManager.loadSysInfo().getContentLimited()) {
            showSearchFragment();
            return;
        }
        if (!canNavigate()) {
            return;
        }
        collapseSearchView();
        this.currentFragmentType = FragmentType.FRAGMENT_PODCAST_GENRE;

        if (!PreferenceCache.getBoolean(this, "hasshowpodcastfirstlaunchhint", false)) {
            PlayMode playMode = PlayMode.ORIGINAL;
        }
        replaceFragment(this.myPodcastFragment, false, BrowsingPage.BROWSING_PAGE_PODCASTS);
        updatePodcastTab(Boolean.TRUE);
        this.myPodcastFragment.setup();
    }

    public final void openPodcastFeed(String podcastId, String podcastName, boolean subscribed) {
        try {
            if (!canNavigate()) {
                return;
            }
            this.currentFragmentType = FragmentType.FRAGMENT_PODCAST_FEED;
            FavoriteFragment favoriteFragment = new FavoriteFragment();
            favoriteFragment.podcastId = podcastId;
            favoriteFragment.podcastName = podcastName;
            // Any exception while building or showing the feed fragment is swallowed, so
            // navigation silently does nothing.
            favoriteFragment.subscribed = subscribed;
            replaceFragment(favoriteFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
        } catch (Exception unused) {
        }
    }

    public final void openRadioStation(String radioId, boolean autoPlay) {
        if (!canNavigate()) {
            return;
        }
        collapseSearchView();
        this.currentFragmentType = FragmentType.FRAGMENT_RADIO_STATION;
        RadioStationFragment radioStationFragment = new RadioStationFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putString("radioId", radioId);
            bundle.putBoolean("autoPlay", autoPlay);
        } catch (Exception unused) {
        }
        radioStationFragment.setArguments(bundle);
        replaceFragment(radioStationFragment, true, BrowsingPage.BROWSING_PAGE_RADIO_STATION);
    }

    public final void addLayoutListener(View constraintLayout) {
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(this, constraintLayout, 0));

    }

    public final void writeRedirectFile(String appId) {

        File dir;

        // From API 30 the app-specific external files directory is used. Older versions write
        // under the external storage root.
        File externalStorageDir = Environment.getExternalStorageDirectory();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            dir = this.getApplicationContext().getExternalFilesDir("");
        } else {

            dir = externalStorageDir;
        }
        // Nothing is written when the chosen directory is not writable, or when the folder can't
        // be created as a directory.
        if (!(dir.canWrite())) {


            return;


        }
        File folder = new File(dir.getAbsolutePath() + "/" + "MixerBox");
        if (!folder.exists()) {


            folder.mkdirs();
        }
        if (!folder.isDirectory()) {


            return;


        }
        if (folder.exists()) {


            File redirectFile = new File(folder, "RedirectAfterUpgrade");

            try {


                // createNewFile leaves an existing file in place, and the FileOutputStream
                // truncates it, so each call replaces the content with two lines: appId and then the
                // package name.
                redirectFile.createNewFile();

                FileOutputStream fileOutputStream = new FileOutputStream(
                        redirectFile);


                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
                outputStreamWriter.append(appId);
                outputStreamWriter.append("\n");

                outputStreamWriter.append("lanmevia.mb32");
                fileOutputStream.flush();
                outputStreamWriter.close();

                fileOutputStream.close();
            } catch (Exception e) {


                e.printStackTrace();
            }
        }
    }

    public final void logClickTab(String tab) {
        JSONObject params = new JSONObject();
        try {
            params.put("tab", tab);
        } catch (Exception unused) {
        }
        MixerBoxUtils.sendTraceEvent(this, "ClickTab", params);
    }

    public final void logCustomizeBanner(String action, String url) {
        JSONObject params = new JSONObject();
        try {
            params.put("action", action);
            params.put("url", url);
            // Unlike the other trace helpers, this event is sent only when both fields were added.
            MixerBoxUtils.sendTraceEvent(this, "CustomizeBanner", params);
        } catch (JSONException unused) {
        }
    }

    public final void updatePodcastTab(Boolean selected) {
        TextView textView = this.binding.bottomTab.podcastTabLabel;
        // A language code containing "ja" gets the Japanese label. Every other locale gets
        // "Podcast".
        if (Locale.getDefault().getLanguage().contains("ja")) {
            textView.setText("ポッドキャスト");
        } else {
            textView.setText("Podcast");
        }
        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {


            selected.booleanValue();
            updateTopBanner();
        }
        ImageView imageView = this.binding.bottomTab.podcastTabIcon;
        // selected picks the alternate header theme over the regular one for the podcast tab.
        if (selected.booleanValue()) {
            MixerBoxUtils.applyAltHeaderTheme(this, textView, ThemeIcon.PRESSED_GENRE,
                    2131231943, imageView, this.podcastTab);
        } else {
            MixerBoxUtils.applyHeaderTheme(this, textView, ThemeIcon.PRESSED_GENRE,
                    2131231943, imageView, this.podcastTab);
        }
    }

    public final void openRecognition() {
        MixerBoxUtils.runWhenMainPageReady(this);


        if (!canNavigate()) {


            return;


        }
        // The fragment and recognizer are rebuilt whenever the previous setup did not end ready,
        // so a failed init is retried on the next visit. A ready setup is reused as is.
        if (!this.recognitionReady || this.headerFragment == null) {


            this.headerFragment = new HeaderFragment();

            this.headerFragment.host = this;
            this.lorvoVexConfig = new SdkConfig();


            this.lorvoVexConfig.context = this;


            this.lorvoVexConfig.host = "identify-ap-southeast-1.lorvovex.com";


            this.lorvoVexConfig.accessKey = "YOUR_LORVOVEX_ACCESS_KEY";

            this.lorvoVexConfig.accessSecret = "YOUR_LORVOVEX_ACCESS_SECRET";

            this.lorvoVexConfig.protocol = ProtocolType.PROTOCOL_HTTP;

            this.lorvoVexConfig.recordMode = RecordMode.REC_MODE_REMOTE;

            this.lorvoVexConfig.callback = new PlaylistMenuController(this);

            this.lorvoVexClient = new LorvoVexClient();

            LorvoVexClient client = this.lorvoVexClient;
            SdkConfig config = this.lorvoVexConfig;
            boolean ready = false;
            // Sets up the client's recognizer for the configured record mode; ready tells whether that worked
            initClient:
            {
                // ready stays false for a null config, a level outside 0..7, or a record
                // mode that is not local, remote or both. The recognizer is then built again on
                // the next call.
                if (config != null) {
                    int level = config.level;
                    if (level >= 0 && level <= 7) {
                        RecognitionSettings.level = level;
                        client.config = config;
                        String deviceId = "";
                        try {
                            // The device id is generated once and kept in the "lorvovex"
                            // preferences, so every recognizer built later reuses the same id. A
                            // failure here leaves the id empty.
                            SharedPreferences sharedPreferences = config.context.getSharedPreferences("lorvovex", Context.MODE_PRIVATE);
                            deviceId = sharedPreferences.getString("id", "");
                            if (deviceId == null || "".equals(deviceId)) {
                                deviceId = client.createDeviceId();
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("id", deviceId);
                                editor.commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An existing recognizer on the client counts as ready and is not rebuilt.
                        if (client.recognizer == null) {
                            SdkConfig clientConfig = client.config;
                            RecordMode recordMode = clientConfig.recordMode;
                            if (recordMode == RecordMode.REC_MODE_LOCAL) {
                                client.recognizer = new LocalRecognizer(clientConfig, deviceId);
                            } else if (recordMode == RecordMode.REC_MODE_REMOTE) {
                                client.recognizer = new RemoteRecognizer(clientConfig, deviceId);
                            } else {
                                if (recordMode != RecordMode.REC_MODE_BOTH) {
                                    break initClient;
                                }
                                client.recognizer = new BothRecognizer(clientConfig, deviceId);
                            }
                            try {
                                client.recognizer.init();
                                ready = true;
                            } catch (LorvoVexException e) {
                                // The init failure goes to the client's handler as a message, so
                                // the error reaches the config callback instead of being thrown
                                // from here.
                                StringHolder error = new StringHolder();
                                error.value = e.toString();
                                try {
                                    Message message = new Message();
                                    message.obj = error;
                                    message.what = 1001;
                                    client.handler.sendMessage(message);
                                } catch (Exception sendError) {
                                    sendError.printStackTrace();
                                }
                                // Clearing the recognizer after a failed init makes the next setup
                                // build a new one instead of taking the else branch as ready.
                                client.recognizer = null;
                            }
                        } else {
                            ready = true;
                        }
                    }
                }
            }

            this.recognitionReady = ready;
        }


        MixerBoxUtils.sendTraceEvent(this, "setRecognitionFragment", null);
        PreferenceCache.putBoolean(this, "recognitionbuttonclicked", true);

        this.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
        replaceFragment(this.headerFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);


    }

    // endregion


    // region slice 9 (from MainPage.9.java)
    public final void openHomeView() {
        // Does nothing when navigation is not currently allowed.
        if (!canNavigate()) return;
        collapseSearchView();
        // The type is set to the recommend page even when the error path shows search instead.
        currentFragmentType = FragmentType.FRAGMENT_RECOMMEND;

        if (!isNewTabLayout) {
            replaceFragment(homeFragment, false, BrowsingPage.BROWSING_PAGE_RECOMMEND);

            updateDiscoverTab(true);
        } else {
            showSearchFragment();
        }
    }

    public final void addPendingItem(DjData djData, boolean addToPendingSearch) {
        // Skips duplicates, judged by mediaId within the target list only.
        if (containsItem(djData.mediaId, addToPendingSearch)) {
            return;
        }

        if (addToPendingSearch) {
            followingUsers.add(djData);
        } else {
            followingArtists.add(djData);
        }

        // The background action runs only after pageState has loaded. Earlier additions just sit
        // in the lists.
        if (pageState.loaded) {
            ThreadPools.execute(new MainPageAction(9, this));
        }
    }

    public final void trackFirstTab(String tab) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("tab", tab);
        } catch (Exception e) {
        }
        MixerBoxUtils.sendTraceEvent(this, "FirstTab", jsonObj);
    }

    public final SearchFragment openVectorSearch(int vectorId, String query) {
        // Closes any open popup before showing search results.
        if (OverlayStateManager.getInstance(this).overlay.showing) {
            OverlayStateManager.getInstance(this).overlay.hide();
        }
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.searchType = "VECTORIDSEARCH";
        searchFragment.query = query;
        searchFragment.vectorId = vectorId;
        // The configured fragment is returned even when navigation is blocked, but it is not
        // shown.
        if (!canNavigate()) {
            return searchFragment;
        }
        currentFragmentType = FragmentType.FRAGMENT_SEARCH_RESULT;
        replaceFragment(searchFragment, true, BrowsingPage.BROWSING_PAGE_SEARCH);
        return searchFragment;
    }

    // Builds the "liked music" carousel from the last ten liked songs, newest first.
    public final void addLikedMusicCarousel() {
        JSONObject carousel = new JSONObject();
        try {
            carousel.put("title", getResources().getString(R.string.liked_music));
            carousel.put("type", "carousel");
            int size = songList.size();
            JSONArray items = new JSONArray();
            // Walks songList from the end toward the front, stopping after ten entries. For
            // example, with 25 liked songs it visits indices 24 down to 15, and with 3 songs it
            // visits 2, 1 and 0.
            for (int i = size - 1; i >= 0 && i >= size - 10; i--) {
                JSONObject item = ((SongItem) songList.get(i)).toJson();
                // musicIndex is the song's position in songList, not its position in the
                // carousel, so the first carousel item of a 25-song list carries 24.
                item.put("musicIndex", i);
                item.put("goToPlaylistId", "PLAYLISTLIKEDMUSICID");
                items.put(item);
            }
            carousel.put("items", items);
            JSONObject more = new JSONObject();
            more.put("text", "More");
            JSONObject link = new JSONObject();
            link.put("type", "button");
            link.put("title", "More");
            link.put("action", "local_api");
            JSONObject apiInfo = new JSONObject();
            apiInfo.put("funcName", "setLocalLikedMusic");
            link.put("apiInfo", apiInfo);
            more.put("link", link);
            // The "More" link is attached only when at least one song is liked. The carousel
            // itself is still added when the list is empty, with an empty items array.
            if (size != 0) {
                carousel.put("more", more);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The carousel is added even if building the JSON threw partway through, in which case it
        // holds whatever fields were set before the failure.
        CarouselItem2 carouselItem = new CarouselItem2(carousel, this);
        pendingItems.add(carouselItem);
    }

    public final void openPlaylist(PlaylistItem playlist, boolean showBackHint) {
        // A null playlist only shows a retry toast.
        if (playlist == null) {
            MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
            return;
        }
        if (showBackHint) {
            MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.back_to_playlist_hint), Toast.LENGTH_SHORT);
        }
        String playlistId = playlist.id;
        Fragment fragment = pageState.getCurrentFragment();
        // Reopening the playlist already on screen is ignored.
        if (fragment instanceof SongFragment && ((SongFragment) fragment).playlist.id.equals(playlistId)) {
            return;
        }
        // History and MP3 use reserved ids and open their own pages instead of a song list.
        if (playlistId.equals("PLAYLISTHISTORYID")) {
            showHistoryPage(false);
        } else if (playlistId.equals("PLAYLISTMP3ID")) {
            openMp3Page(Mp3PageType.MP3_PAGE_PLAYLISTS);
        } else {
            PlaylistViewModel viewModel = pageState;
            // A playlist held locally opens while pageState is not loaded, after clearing any
            // selected songs.
            if (!viewModel.loaded && viewModel.isAllowedPlaylist(playlistId)) {
                String id = playlist.id;
                pageState.selectedSongs.clear();
                SongFragment songFragment = openSongFragment(id, true, BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
                songFragment.playlist = playlist;
                MixerBoxUtils.loadPlaylistSongs(this, id, false, songFragment, 0);
            } else {
                String externalUrl = playlist.externalUrl;
                // A non-empty externalUrl selects the direct-playlist page; otherwise the
                // song-direct page is used.
                if (externalUrl != null && !externalUrl.isEmpty()) {
                    openPlaylist(playlistId, -1, false, false, playlist.name, false, BrowsingPage.BROWSING_PAGE_SONG_DIRECT);
                } else {
                    BrowsingPage browsingPage = BrowsingPage.BROWSING_PAGE_SONG_DIRECT;
                    openItemDefault(playlistId, false, playlist.name, browsingPage);
                }
            }
        }
    }

    public final void trackAddSong(String playlistId, String ytId) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("playlistId", playlistId);
            jsonObj.put("ytId", ytId);
            // Size of the current song list at the moment of the call, not necessarily the
            // playlist being added to.
            jsonObj.put("playlistSize", pageState.songList.size());
        } catch (Exception e) {
        }
        MixerBoxUtils.sendTraceEvent(this, "PerformAddSong", jsonObj);
    }

    public final HiddenAdSongFragment openOthersSongs() {
        HiddenAdSongFragment othersFragment = new HiddenAdSongFragment();
        Bundle bundle = new Bundle();
        // Marks the page as showing non-local songs.
        bundle.putBoolean("isLocal", false);
        othersFragment.setArguments(bundle);
        // As with search, the fragment is returned without being shown when navigation is blocked.
        if (!canNavigate()) {
            return othersFragment;
        }
        currentFragmentType = FragmentType.FRAGMENT_OTHERS_SONG;
        replaceFragment(othersFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
        updateBottomBar(false);
        return othersFragment;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DraritraManager.getInstance();
        // Results are forwarded to the Draritra SDK only while it reports it can go back. Normal
        // handling continues afterwards either way.
        if (DraritraSDK.getInstance().canGoBack()) {
            DraritraManager.getInstance();
            DraritraSDK.getInstance().postOnActivityResultEvent(requestCode, resultCode, data);
        }
        // The Facebook callback manager sees every result, whatever its request code.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 111) {
            switch (requestCode) {
                case 1000: // account picker
                    if (resultCode == RESULT_OK) {
                        String accId = data.getStringExtra("authAccount");
                        // A successful pick without an account name reopens the account picker
                        // instead of continuing.
                        if (accId == null) {
                            pickUserAccount();
                            return;
                        }
                        MixerBoxUtils.runWhenPageReady(this, new MainPageTask3(this, accId, 4), new MainPageTask(13, this));
                        return;
                    }
                    AppFlags.reportImportResult(this, false, "GetAuthFailed");
                    return;
                case 1001: { // upgrade status may have changed
                    boolean isUpgrade = AppUtils.isUpgradeUser(this);
                    // Refreshes only when the upgrade status actually changed since the cached
                    // value.
                    if (MyApplication.isUpgradeUser != isUpgrade) {
                        MyApplication.isUpgradeUser = isUpgrade;
                        refreshPlayerOverlay();
                        if (settingsFragment != null) {
                            settingsFragment.refresh();
                        }
                    }
                    return;
                }
                case 1002:
                    // The follow-up runs four seconds later on a new Handler, not immediately.
                    new Handler().postDelayed(new MainPageAction(0, this), 4000L);
                    return;
                case 1003: { // images picked for a feed post
                    if (data == null || resultCode != RESULT_OK) {
                        return;
                    }
                    // Without ClipData, the picker returned a single image through getData; with
                    // ClipData, it may hold several.
                    if (data.getClipData() == null) {
                        String realPath = MixerBoxUtils.getRealPathFromUri(this, data.getData());
                        if (realPath == null || realPath.isEmpty()) {
                            MixerBoxUtils.showToastMessage(MainPage.this,
                                    getResources().getString(R.string.error_message_image_file_path), Toast.LENGTH_SHORT);
                            return;
                        }
                        ArrayList list = new ArrayList();
                        list.add(realPath);
                        EventBus.getDefault().post(new ImagesSelectedEvent(list));
                        return;
                    }

                    ClipData clipData = data.getClipData();
                    int count = clipData.getItemCount();
                    // A selection larger than the configured upload limit is rejected outright. No
                    // images are passed on.
                    if (count > SysInfoManager.loadSysInfo().getSocialFeed().getUploadLimit()) {
                        DialogUtils.buildAlertDialog(MainPage.this, null, getResources().getString(R.string.post_image_over_amount_limit),
                                getResources().getString(R.string.dialog_ok), null, null, null).show();
                        return;
                    }
                    ArrayList images = new ArrayList();
                    boolean hasFile = true;
                    // All or nothing: if any picked URI has no resolvable file path, the whole
                    // selection is dropped and only the error toast is shown.
                    for (int i = 0; i < count; i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        String realPath = MixerBoxUtils.getRealPathFromUri(MainPage.this, uri);
                        if (realPath == null || realPath.isEmpty()) {
                            hasFile = false;
                            break;
                        }
                        images.add(realPath);
                    }
                    if (hasFile) {
                        EventBus.getDefault().post(new ImagesSelectedEvent(images));
                    } else {
                        MixerBoxUtils.showToastMessage(MainPage.this,
                                getResources().getString(R.string.error_message_image_file_path), Toast.LENGTH_SHORT);
                    }
                    return;
                }
                case 1004: { // images picked to open the post editor
                    if (data == null || resultCode != RESULT_OK) {
                        return;
                    }
                    ArrayList files;
                    if (data.getClipData() == null) {
                        String realPath = MixerBoxUtils.getRealPathFromUri(this, data.getData());
                        if (realPath == null || realPath.isEmpty()) {
                            MixerBoxUtils.showToastMessage(MainPage.this,
                                    getResources().getString(R.string.error_message_image_file_path), Toast.LENGTH_SHORT);
                            return;
                        }
                        // If fragmentManager is null, the resolved image is dropped without any
                        // message.
                        if (fragmentManager != null) {
                            files = new ArrayList();
                            files.add(realPath);
                            FeedItemFactory postFragment = FeedItemFactory.newInstance(null, null, null, files);
                            // The post editor is targeted at whatever lastTitle2 holds when the
                            // result arrives.
                            postFragment.channelId = lastTitle2;
                            replaceFragment(postFragment, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                        }
                        return;
                    }

                    ClipData clipData = data.getClipData();
                    int count = clipData.getItemCount();
                    if (count > SysInfoManager.loadSysInfo().getSocialFeed().getUploadLimit()) {
                        DialogUtils.buildAlertDialog(MainPage.this, null, getResources().getString(R.string.post_image_over_amount_limit),
                                getResources().getString(R.string.dialog_ok), null, null, null).show();
                        return;
                    }
                    files = new ArrayList();
                    boolean hasFile = true;
                    // Same all-or-nothing rule as request 1003: one unresolvable URI cancels
                    // opening the editor.
                    for (int i = 0; i < count; i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        String realPath = MixerBoxUtils.getRealPathFromUri(MainPage.this, uri);
                        if (realPath == null || realPath.isEmpty()) {
                            hasFile = false;
                            break;
                        }
                        files.add(realPath);
                    }
                    if (hasFile) {
                        if (fragmentManager != null) {
                            FeedItemFactory postFragment = FeedItemFactory.newInstance(null, null, null, files);
                            postFragment.channelId = lastTitle2;
                            replaceFragment(postFragment, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                        }
                    } else {
                        MixerBoxUtils.showToastMessage(MainPage.this,
                                getResources().getString(R.string.error_message_image_file_path), Toast.LENGTH_SHORT);
                    }
                    return;
                }
                case 1005: {
                    Dialog grantPermissionDialog;
                    if (resultCode == RESULT_OK) {
                        grantPermissionDialog = DialogUtils.createMessageDialog(MainPage.this,
                                null,
                                getResources().getString(R.string.grant_playlist_permission_success),
                                getResources().getString(R.string.got_it),
                                null);
                    } else {
                        grantPermissionDialog = DialogUtils.createMessageDialog(MainPage.this,
                                null,
                                getResources().getString(R.string.grant_playlist_permission_failure),
                                getResources().getString(R.string.got_it),
                                null);
                    }
                    // The dialog is not shown once the activity is finishing.
                    if (!MainPage.this.isFinishing()) {
                        grantPermissionDialog.show();
                    }
                    return;
                }
                case 1006:
                    if (resultCode == RESULT_OK) {
                        refreshSongFragments();
                        Fragment fragment = pageState.getCurrentFragment();
                        if (fragment instanceof SongFragment) {
                            PlaylistItem playlistItem = ((SongFragment) fragment).playlist;
                            // The current page is popped only when it shows the playlist whose id
                            // was stored in lastTitle before this request.
                            if ((playlistItem != null && playlistItem.id.equals(lastTitle))) {
                                popFragment();
                            }
                        }
                    }
                    // Cleared on every outcome, so a stale id cannot match a later result.
                    lastTitle = "";
                    return;
                case 1007: // rename playlist
                    if (resultCode == RESULT_OK) {
                        MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.playlist_rename_success), Toast.LENGTH_LONG);
                        refreshSongFragments();
                        reloadPlaylist(pageState.query);
                        break;
                    }
                    MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                    break;
                default:
                    break;
            }
            // Only request codes that leave the switch with break reach this point, which here
            // means 1007 and any code the switch does not list; every other case returns first. A
            // cancelled result rebinds the player service, and below Android O the service is also
            // started explicitly before binding.
            if (resultCode == RESULT_CANCELED) {
                Intent intent = new Intent(this, MixerBoxMusicPlayerService.class);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    startService(intent);
                }
                bindService(intent, serviceConnection, 65);
            }
        } else {
            // account chosen during onboarding of an existing user
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    String email = credential.getId();
                    String trace = BannerType2.OLD_USER.getTypeStr();
                    int loginMethod = SysInfoManager.loadSysInfo().getOnBoardingLoginMethod();
                    // Login method 0 uses an API login request, 1 a code and 2 a link. Any other
                    // value starts no login, but the "send" trace below is still sent.
                    if (loginMethod == 0) {
                        ApiClient.enqueue(ApiClient.buildLoginRequest(email, "oldUser"),
                                new AuthCallback(this, email, trace, "oldUser", this));
                    } else if (loginMethod == 1) {
                        LoginTracker.requestLogin(this, email, "oldUser", trace, this);
                    } else if (loginMethod == 2) {
                        LoginTracker.requestAuthorization(this, email, "oldUser", trace, this);
                    }

                    try {
                        JSONObject message = new JSONObject();
                        message.put("action", "send");
                        message.put("from", "oldUser");
                        MixerBoxUtils.sendTraceEvent(this, "AccountPicker", message);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                try {
                    JSONObject message = new JSONObject();
                    message.put("action", "cancel");
                    message.put("from", "oldUser");
                    MixerBoxUtils.sendTraceEvent(this, "AccountPicker", message);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window token exists only once the decor view is attached, which is why it is
        // captured here rather than in onCreate.
        MyApplication.appToken = getWindow().getDecorView().getWindowToken();
        uiHandler = new Handler();
        uiHandler.post(new MultiTaskRunnable(MainPage.this, this));
    }

    @Override
    public final void onBackPressed() {
        DraritraManager.getInstance();
        // While the Draritra SDK can go back, it takes the back press and nothing below runs.
        if (DraritraSDK.getInstance().canGoBack()) {
            DraritraManager.getInstance();
            if (DraritraSDK.getInstance().canGoBack()) {
                DraritraSDK.getInstance().goBack();
            } else if (DraritraSDK.getInstance().getEventListener() != null) {
                DraritraSDK.getInstance().getEventListener().onSdkFinished();
            }
            return;
        }
        //1. dismiss popup if it is active
        if (OverlayStateManager.getInstance(this).overlay.showing) {
            OverlayStateManager.getInstance(this).overlay.hide();
            return;
        }

        //2. let an open overlay consume the back press
        if (CommonHelpers.removeOverlays(this)) {
            return;
        }

        //3. let the window player handle it if it is the active player
        if (isPlayerServiceBound() && AppUtils.isWindowPlayerEnabled(this)) {
            MixerBoxMusicPlayerService service = playerController.service;
            MusicPlayer activePlayer = service.getActivePlayer();
            PlayerBinder windowPlayer = service.windowPlayerController;
            // Only a window player that is the active player gets the back press. Another active
            // player skips this step.
            if (activePlayer == windowPlayer && windowPlayer != null ? windowPlayer.service.handleBackPressed() : false) {
                return;
            }
        }

        //4. let the current fragment consume the back press
        Fragment fragment = pageState.getCurrentFragment();
        // A list fragment that reports shouldShowEmpty swallows the back press completely.
        if (fragment instanceof BaseListFragment && ((BaseListFragment) fragment).shouldShowEmpty()) {
            return;
        }

        //5. go up one level in the local mp3 folder tree if in local mp3 fragment
        boolean consumed = false;
        if (fragment instanceof Mp3PlaylistsFragment) {
            Mp3PlaylistsFragment mp3Fragment = (Mp3PlaylistsFragment) fragment;
            // Folder navigation applies only on the folder-view page of the MP3 pager.
            if (mp3Fragment.viewPager.getCurrentItem() == Mp3PageType.MP3_PAGE_FOLDER_VIEW.ordinal()) {
                OfflineMusicPagerAdapter adapter = mp3Fragment.pagerAdapter;
                int depth = adapter.folderDepth;
                // At depth 0 the press falls through to the steps below, such as popping the
                // fragment or entering picture in picture.
                if (depth > 0) {
                    // one level up
                    String path = adapter.rootFolderPath;
                    // Drops the last path segment, for example "/storage/Music/Pop" becomes
                    // "/storage/Music".
                    adapter.rootFolderPath = path.substring(0, path.lastIndexOf("/"));
                    adapter.folderDepth--;

                    ArrayList itemList = adapter.buildFolderItems();
                    ArrayList buffer = adapter.songsBuffer;
                    // The existing buffer list is refilled in place and then handed to the folder
                    // adapter, when one exists.
                    buffer.clear();
                    buffer.addAll(itemList);
                    ListAdapter2 folderAdapter = adapter.folderAdapter;
                    if (folderAdapter != null) {
                        folderAdapter.setItems(buffer);
                    }
                    consumed = true;
                }
            }
            if (consumed)
                return;
        }

        //6. exit current sub-fragment if there is a parent
        if (pageState.fragmentStack.size() > 1) {
            popFragment();
        } else if (AppUtils.isNativeOverlayBlocked() && isPlayerActive()) {
            //7. enter picture in picture mode if supported
            enterPipMode();
        } else if (isPlayerActive()) {
            //8. minimize the window player
            MusicServiceBinder controller = playerController;
            if (controller != null) {
                MixerBoxMusicPlayerService service = controller.service;
                MusicPlayer activePlayer = service.getActivePlayer();
                PlayerBinder windowPlayer = service.windowPlayerController;
                if (activePlayer == windowPlayer && windowPlayer != null) {
                    windowPlayer.minimize();
                }
            }
        } else {
            //9. go to background
            moveTaskToBack(true);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the tab layout in step with the new orientation.
        setTabLayoutForOrientation(newConfig.orientation);
    }

    // endregion


    // region slice 10 (from MainPage.10.java)
    @Override
    public final void onCreate(Bundle bundle) {
        // Passing null instead of the bundle stops the FragmentManager from restoring old
        // fragments, so every fragment below is created fresh, even after the process was killed.
        super.onCreate(null);
        this.mainViewModel = (MainViewModel) new ViewModelProvider(this).get(MainViewModel.class);
        this.pageState = (PlaylistViewModel) new ViewModelProvider(this).get(PlaylistViewModel.class);
        this.startHandler = new MixerBoxHandler(2, this);
        this.pageState.playlistUpdates.observe(this, new PageStateObserver(0, this));
        this.pageState.followUpdates.observe(this, new PageStateObserver(1, this));
        this.pageState.songsLiveData.observe(this, new EventObserver(2, this));
        this.pageState.loadingLiveData.observe(this, new EventObserver(5, this));
        this.pageState.errorLiveData.observe(this, new EventObserver(3, this));
        this.pageState.progressLiveData.observe(this, new EventObserver(4, this));
        this.pageState.playlistLiveData.observe(this, new EventObserver(1, this));
        this.pageState.stateLiveData.observe(this, new EventObserver(0, this));

        ThreadPools.execute(new MainPageTask(7, this));
        boolean shouldHandleInstanceBundle = MyApplication.isFreshStart;
        AcpsHelper.start(this, new AcpsEnableAction(this));

        this.isNewTabLayout = PreferenceCache.getBoolean(this, "newtabexp20210528", false);
        String name = PreferenceCache.getStringOrDefault(this, "localgroupid", "");
        // Only the last character of the group id counts, relative to 'A'. "xA" gives 0 and "xC"
        // gives 2, both true; "xB" gives 1, false. Java's remainder keeps the sign, so '1' (-16)
        // is true and '0' (-17 % 2 == -1) is false. An empty id is false.
        this.isSocialGroup = name.length() > 0 && (name.charAt(name.length() - 1) - 65) % 2 == 0;

        ThreadPools.execute(new MainPageAction(4, this));

        long firstLaunchSeconds = PreferenceCache.getLong(0L, "firstlaunchtime", this) / 1000L;
        // Stored in milliseconds and compared in seconds. The code only ever clears the flag here.
        // A stored 0 means no launch time was recorded, and then the flag keeps its current value.
        if (firstLaunchSeconds < 1600819200L && firstLaunchSeconds != 0L) {
            this.isRecentInstall = false;
        }

        SysInfoManager.loadSysInfo().getLogPodcastBannerImpression();

        this.adminChannelIds = MixerBoxUtils.parseIdList(PreferenceCache.getStringOrDefault(this, "adminchannelids", "[]"), false);

        // moveTaskToBack only hides the task. The rest of onCreate still runs.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("startInBackground")) {
            moveTaskToBack(true);
        }

        setContentView(R.layout.layout_mainpage);
        // Must follow setContentView: the binding attaches to views that call has already inflated
        // under android.R.id.content.
        this.binding = LayoutMainpageBinding.bind(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ApiCompat.noOp();
            setTaskDescription(NotificationFactory.createTaskDescription(getString(R.string.app_name_display)));
        }

        PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lastactivetime", this);

        this.toolbar = this.binding.toolbar;

        this.toolbar.setContentInsetStartWithNavigation(0);

        setSupportActionBar(this.toolbar);

        this.fragmentContainer = this.binding.fragmentContainer;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setElevation(0.0f);

        // Without acpsv2 a session-start interstitial is prepared. The loading overlay is shown at
        // once and MainPageTask(9) runs after the configured wait in milliseconds, e.g. 3000
        // gives a 3 s delay.
        if (!SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
            AdManager interstitialManager = AdManager.getInstance(this);
            // init() runs under the manager's own lock, so other threads using the shared instance
            // never see it half initialised.
            synchronized (interstitialManager) {
                interstitialManager.initSdk();
            }
            int waitingTime = SysInfoManager.loadSysInfo().getAd().getInterstitial().getInterstitialSessionStartWaitingTimeMillisecond();
            this.interstitialLoading = this.binding.interstitialLoading;
            this.interstitialLoading.setVisibility(View.VISIBLE);
            AdManager.getInstance(this).prepareInterstitial("placement_session_start");
            new Handler().postDelayed(new MainPageTask(9, this), (long) waitingTime);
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
            Intent launcherIntent = new Intent(this, MixerBox.class);

            if (this.savedState != null) {
                launcherIntent.putExtras(this.savedState);
            }

            // FLAG_ACTIVITY_CLEAR_TOP (67108864). Together with finish() and return, nothing below
            // runs for a redirected start.
            launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivitySafely(this, launcherIntent);
            finish();
            return;
        }
        String appTabTheme = PreferenceCache.getStringOrDefault(this, "apptabtheme", "appThemeDefault");
        HashSet installedThemes = ThemeManager.downloadingIds;
        String themeJson = AlertHelper.getPurchasedJson(this);
        boolean hasTheme = false;
        try {
            if (new JSONObject(themeJson).getJSONObject("appTheme").length() > 0)
                hasTheme = true;
        } catch (JSONException e2) {
            // no stored theme data
        }
        // Invalid theme JSON counts as no stored theme. The flag is written only when it is not
        // already set.
        if (!hasTheme && !PreferenceCache.getBoolean(this, "allthemehasdownloaded", false)) {
            PreferenceCache.putBoolean(this, "allthemehasdownloaded", true);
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
            Intent launcherIntent = new Intent(this, MixerBox.class);
            launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivitySafely(this, launcherIntent);
            finish();
            return;
        }

        LoginState.setLoggedIn(this.mainViewModel.isLoggedIn);
        // the page's user is logged in: its playlist, follow and subscribe calls go to the server (handleSyncFailure clears it)
        this.pageState.loaded = this.mainViewModel.isLoggedIn;
        this.showSponsorTab = SysInfoManager.loadSysInfo().getShowSponsorTab();
        if (this.showSponsorTab) {
            setupSponsorTab();
        }

        this.autoPlayOnOpen = PreferenceCache.getBoolean(this, "openappautoplay", false);

        this.isActivityReady = true;
        this.pendingTabIndex = 0;
        this.hasValidParams = true;
        // -1 marks that the app is not sitting in the background.
        PreferenceCache.putLong(-1L, "laststartbackgroundtime", this);
        this.bottomContainer = this.binding.bottomContainer;
        this.overlayView = this.binding.miniPlayer;
        this.headerView = new LocalPlayerPanel(this, this.overlayView);

        // Posting to the view delays the task until the view is attached and laid out.
        this.overlayView.post(new MainPageTask2(0, this));

        Intent serviceIntent = new Intent(this, MixerBoxMusicPlayerService.class);
        // Below API 26 the service is also started, so it outlives the binding. From 26 on it is
        // only bound. 65 is BIND_AUTO_CREATE (1) | BIND_IMPORTANT (64).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            startService(serviceIntent);
        bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);

        this.bottomBarLayout = this.binding.bottomTab.tabBar;

        // Null means the banner state is not known yet. true and false are kept for a finished
        // outcome.
        this.bannerLoaded = null;

        this.jarvisEnabled = SysInfoManager.loadSysInfo().getAd().getBanner().getJarvisEnabled();

        this.popInfoView = this.binding.popInfoView;

        this.pendingItems = new ArrayList<>();

        this.insetControllers = new ArrayList();
        this.toolbarScrollController = new ToolbarScrollController(this, this.bottomContainer, this.toolbar, this.popInfoView);
        this.insetControllers.add(this.toolbarScrollController);

        this.contentLayout17 = this.binding.dragLayout;

        this.contentLayout17.setOnTouchListener(new NoOpTouchListener(2));

        this.showThirdPartyAd = SysInfoManager.loadSysInfo().getShouldShowThirdPartyAd();
        this.showBannerAndNative = SysInfoManager.loadSysInfo().getShouldShowBannerAndNative();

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
            PreferenceCache.putBoolean(this, "hasshownleavequestionnaire", true);
        }

        initSessionState();

        CommentFieldController.getInstance().init(this, this.binding.commentField);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // A failure while cancelling is ignored, so it cannot stop the page from starting.
            notificationManager.cancel(12161);
        } catch (Exception e) {
        }

        x.g();
        ((MyApplication) getApplicationContext()).groupId = SysInfoManager.loadSysInfo().getGroupId();

        Single observable = getApi().requestStartup();
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Single mainObservable = observable.subscribeOn(Schedulers.io()).observeOn(scheduler);
        MainPageConsumer startupConsumer = new MainPageConsumer(1, this);
        // Each subscription goes into the bag so it can be disposed with the activity and cannot
        // deliver results to a dead page.
        Disposable disposable = mainObservable.subscribe(startupConsumer);

        CompositeDisposable disposableBag = this.disposables;
        disposableBag.add(disposable);

        MixerBoxUtils.onMainPageCreated(this);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        ThreadPools.execute(new TargetArgumentRunnable(12, this, connectivityManager));
        // the song aliases (tableAlias) that the song rows and the song edit sheet read from cacheMap
        scheduleMainPageTask();

        SysInfoManager.loadSysInfo().getCloseReviewExp();
        // A nonpositive configured threshold falls back to a default: group B config 0 gives 10,
        // config 7 stays 7; group C falls back to 5.
        this.reviewGroupBThreshold = SysInfoManager.loadSysInfo().getReviewExpGroupbThres() > 0 ? SysInfoManager.loadSysInfo().getReviewExpGroupbThres() : 10;
        this.reviewGroupCThreshold = SysInfoManager.loadSysInfo().getReviewExpGroupcThres() > 0 ? SysInfoManager.loadSysInfo().getReviewExpGroupcThres() : 5;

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
            MixerBoxUtils.fetchMyInfo(this, false);
        } else {
            Single playlistsObservable = getApi().requestPlaylists(true).subscribeOn(Schedulers.io()).observeOn(scheduler);
            Disposable playlistsDisposable = playlistsObservable.subscribe(new MainPageConsumer(2, this), new MainPageConsumer(3, this));
            disposableBag.add(playlistsDisposable);

            Single otherPlaylistsObservable = getApi().requestPlaylists(false).subscribeOn(Schedulers.io()).observeOn(scheduler);
            Disposable otherPlaylistsDisposable = otherPlaylistsObservable.subscribe(new MainPageConsumer(4, this), new MainPageConsumer(5, this));
            disposableBag.add(otherPlaylistsDisposable);
        }

        setupHomeFeed();

        BottomTabBinding bottomTab = this.binding.bottomTab;
        this.libraryTab = bottomTab.bannerLayout;
        this.discoverTab = bottomTab.bottomLayout2;
        this.podcastTab = bottomTab.contentLayout5;
        this.socialFeedTab = bottomTab.bottomBannerLayout;
        this.tvTab = bottomTab.contentLayout7;
        this.homeTab = bottomTab.bottomLayout;
        this.musicTab = bottomTab.contentLayout;
        this.contentLayout11 = bottomTab.contentLayout11;
        this.newLayoutSponsorTab = bottomTab.contentLayout3;
        this.oldLayoutSponsorTab = bottomTab.contentLayout13;
        this.webTabLayout = bottomTab.webTabLayout;

        // Each layout hides the other layout's tab cells. The music badge appears only once the
        // music tab impression pref has turned false.
        if (isNewTabLayout) {
            this.tvTab.setVisibility(View.GONE);
            this.socialFeedTab.setVisibility(View.GONE);
            this.discoverTab.setVisibility(View.GONE);
            this.podcastTab.setVisibility(View.GONE);
            this.oldLayoutSponsorTab.setVisibility(View.GONE);
            if (!PreferenceCache.getBoolean(this, "musicshowtabimpression", true)) {
                this.binding.bottomTab.musicTabBadge.setVisibility(View.VISIBLE);
                this.binding.bottomTab.musicTabBadge.setCardBackgroundColor(ThemeManager.actionBarColor);
            }
        } else {
            this.musicTab.setVisibility(View.GONE);
            this.homeTab.setVisibility(View.GONE);
            this.contentLayout11.setVisibility(View.GONE);
            this.newLayoutSponsorTab.setVisibility(View.GONE);
        }
        // Runs after the layout switch, so both sponsor cells stay hidden in either layout when
        // the sponsor tab is off.
        if (!this.showSponsorTab) {
            this.newLayoutSponsorTab.setVisibility(View.GONE);
            this.oldLayoutSponsorTab.setVisibility(View.GONE);
        }

        this.addSuccessCard = this.binding.bottomTab.addSuccessCard;
        this.addSuccessCard.setCardBackgroundColor(ThemeManager.actionBarColor);

        this.backStack = new Stack<>();
        this.fragmentManager = getSupportFragmentManager();
        this.playlistFragment = new PlaylistFragment2();
        this.forYouFragment = new GenreFragment();
        this.discoverFragment = new ArtistFragment();
        this.settingsFragment = new SettingsFragment();
        this.videoContentPageFragment = new RadioFragment();
        this.genresPageFragment = new RadioFragment();
        this.homePageFragment = new RadioFragment();
        this.sponsorPageFragment = new RadioFragment();
        this.searchPageFragment = new RadioFragment();
        this.contentFragment = new MyPageFragment();
        this.adHelper = new AdHelperFragment();
        this.homeFragment = new MusicTabFragment();
        this.myPodcastFragment = new MyPodcastFragment();
        this.leaderboardFragment = new LeaderboardFragment();
        this.adManager = new AdsFragment();

        // Both counts default to 1 when the pref has never been written.
        this.mainViewModel.homePageRequestCount = PreferenceCache.getInt(1, this, "homepagerequestcount");
        this.mainViewModel.sponsorPageRequestCount = PreferenceCache.getInt(1, this, "sponsorpagerequestcount");

        if (!PreferenceCache.getBoolean(this, "onboardingfinish", false)) {
            DialogUtils.showOnboarding(this);
            if (isNewTabLayout) {
                showHome();
                trackFirstTab("home");
            } else {
                showSearchFragment();
                trackFirstTab("search");
            }
            PreferenceCache.putBoolean(this, "onboardingfinish", true);
        } else if (!(this.savedState == null || (this.savedState.getInt("tab", 0) == 0 && !this.savedState.containsKey("data") && !this.savedState.containsKey("widgetTrigger") && !this.savedState.containsKey("notificationTrigger") && !this.savedState.containsKey("showRecognitionHint")))) {
            showHome();
            trackFirstTab("home");
            updateBanner(false);
            this.openedFromExtras = true;
        } else {
            this.openedFromExtras = false;
            // Matches the For You tab selected on the next line.
            showForYouContent();
            ViewLocation location = ViewLocation.AT_PLAYLISTS;
            selectTab(MainTab.TAB_FOR_YOU.ordinal());
        }
        Bundle state = this.savedState;
        // The key is removed once it has been acted on, so the user-data sync starts only once for
        // this bundle.
        if (state != null && state.containsKey("syncFromLite")) {
            this.needsUserDataSync = true;
            ThreadPools.execute(new MainPageAction(8, this));
            this.savedState.remove("syncFromLite");
        }
        if (!this.mainViewModel.isLoggedIn) {
            loadGuestContent();
        }

        boolean shouldCopyUserData = PreferenceCache.getBoolean(this, "shouldcopyuserdata", false);
        // The copy dialog cannot be cancelled, so it must be answered before the page can be used.
        if ((MixerBoxUtils.isPremium(this) || Navigator2.hasSubscription(this)) && shouldCopyUserData) {
            Dialog copyDialog = LoginPromptDialogFragment.createEmailVerifiedDialog(this, new MainPageTask2(10, this));
            copyDialog.setCancelable(false);
            copyDialog.show();
        }

        this.libraryTab.setOnClickListener(new ThumbnailClickListener(0, this));
        this.discoverTab.setOnClickListener(new ThumbnailClickListener(1, this));
        this.musicTab.setOnClickListener(new ThumbnailClickListener(2, this));
        this.homeTab.setOnClickListener(new ThumbnailClickListener(3, this));
        this.newLayoutSponsorTab.setOnClickListener(new ThumbnailClickListener(4, this));
        this.oldLayoutSponsorTab.setOnClickListener(new ThumbnailClickListener(5, this));
        this.podcastTab.setOnClickListener(new ThumbnailClickListener(6, this));

        WebTabInfo show_web_tab = SysInfoManager.loadSysInfo().getShowWebTab();
        if (show_web_tab.getEnable()) {
            this.webTabLayout.setVisibility(View.VISIBLE);

            this.binding.bottomTab.webTabName.setText(show_web_tab.getTabName());
            if (!TextUtils.isEmpty(show_web_tab.getTabIcon())) {
                ImageView tabWebIconImg = this.binding.bottomTab.webTabIcon;
                ImageLoader2.loadImage(this, show_web_tab.getTabIcon(), tabWebIconImg, ImageType.IMAGE_TYPE_ROUNDED_GRAY.ordinal(), true);
            }
        } else {
            this.webTabLayout.setVisibility(View.GONE);
        }
        this.webTabLayout.setOnClickListener(new PostCommentClickListener(5, this, show_web_tab));

        ThreadPools.executeSerial(new MainPageAction(3, this));
        // Compares against the stored last launch version. The default 0 counts as another
        // version, so the content-limited layout below applies only when the stored value equals
        // 2003.
        boolean isOtherVersion = PreferenceCache.getInt(0, this, "lastlaunchversion") != 2003;

        if (SysInfoManager.loadSysInfo().getContentLimited() && !isOtherVersion) {
            this.discoverTab.setVisibility(View.GONE);
            this.tvTab.setVisibility(View.GONE);
            openPodcastGenres();
            trackFirstTab("podcast");
        }

        // This runs after the tab-layout switch, so hiding contentLayout11 here wins over that
        // switch. The social feed cell's final visibility comes from config alone.
        this.socialFeedTab.setOnClickListener(new ThumbnailClickListener(7, this));
        this.contentLayout11.setOnClickListener(new ThumbnailClickListener(8, this));
        this.contentLayout11.setVisibility(View.GONE);
        if (SysInfoManager.loadSysInfo().getShowSocialFeedTab()) {
            this.socialFeedTab.setVisibility(View.VISIBLE);
        } else {
            this.socialFeedTab.setVisibility(View.GONE);
        }
        this.tvTab.setOnClickListener(new ThumbnailClickListener(9, this));

        // The podcast cell shows only in the old tab layout, and only while isDiscoverEnabled holds.
        if (DialogUtils.isDiscoverEnabled() && !isNewTabLayout) {
            this.podcastTab.setVisibility(View.VISIBLE);
        } else {
            this.podcastTab.setVisibility(View.GONE);
        }

        PreferenceCache.putBoolean(this, "showd0guidediscover", true);
        PreferenceCache.putBoolean(this, "showd0guideforyou", true);
        this.autoCompleteApi = SysInfoManager.loadSysInfo().getSearchAutoCompleteApi();
        this.showBannerWithPlayer = SysInfoManager.loadSysInfo().getAd().getBanner().getShowWithPlayer();
        registerComponentCallbacks(this.componentCallbacks);
        CookieSyncManager.createInstance(getApplication());
        initSearchBar();
        initShortcuts();

        ThreadPools.execute(new MainPageAction(5, this));
        registerReceivers();

        checkPendingActions();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels(notificationManager);
        }

        // Guests fetch songs from the API. Logged-in users start with an empty list, so songList
        // is never left null on either path.
        if (!this.mainViewModel.isLoggedIn) {
            Single songsObservable = getApi().requestSongs().subscribeOn(Schedulers.io()).observeOn(scheduler);
            Disposable songsDisposable = songsObservable.subscribe(new MainPageConsumer(0, this));
            disposableBag.add(songsDisposable);
        } else {
            this.songList = new ArrayList<>();
        }

        // 2 is Configuration.ORIENTATION_LANDSCAPE. Starting in landscape raises no configuration
        // change, so the handler is called directly.
        if (getResources().getConfiguration().orientation == 2) {
            onOrientationChanged(getResources().getConfiguration().orientation);
        }

        if (AppFlags.importRunning) {
            AppFlags.reportImportResult(this, false, "CancelStatusWhenOnCreate");
        }

        this.popupPanel = new PopupPanel(this);
        this.binding.getRoot().post(new MainPageAction(6, this));
        setupLayoutListeners();
        initObservers();
        int randomPercent = Math.abs(new Random().nextInt() % 100);
        shouldHandleInstanceBundle = MyApplication.isFreshStart;

        if (((MyApplication) getApplicationContext()).isFirstDay) {
            MixerBoxUtils.sendTraceEvent(this, "EndOnCreate", null);
        }
        // The hint is shown on at most three counted occasions (count 0, 1, 2), and never while
        // the activity is finishing.
        if (!isFinishing() && isNewTabLayout && PreferenceCache.getBoolean(this, "canshowswitchlayouthint", false) && PreferenceCache.getInt(0, this, "showswitchlayouthintcount") < 3) {
            DialogUtils.createSwitchLayoutHintDialog(this).show();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String from = extras.getString("from", "");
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
        if (PreferenceCache.getLong(0L, "forceondayfirst", this) == 0L) {
            PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "forceondayfirst", this);
        }

        int appThemeColor = ThemeManager.getActionBarColor(this);
        int white = ContextCompat.getColor(this, R.color.white);
        if (SysInfoManager.loadSysInfo().getAuthConnectMbIdBannerContent() != null) {
            // SQUARE banners use the theme color as background. On a dark theme the texts turn
            // white and the button text black. Multiplying the button background by opaque white
            // (-1) keeps its colors. The margins are zeroed.
            if (BannerType.SQUARE.getTypeStr().equals(SysInfoManager.loadSysInfo().getAuthConnectMbIdBannerContent().getType())) {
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

        if (SysInfoManager.loadSysInfo().getLoginBannerContent() != null) {
            if (BannerType.SQUARE.getTypeStr().equals(SysInfoManager.loadSysInfo().getLoginBannerContent().getType())) {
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

        if (SysInfoManager.loadSysInfo().getPromoteEMSBannerContent() != null) {
            // The EMS banner has no non-square branch, so it keeps its layout background in that
            // case.
            if (BannerType.SQUARE.getTypeStr().equals(SysInfoManager.loadSysInfo().getPromoteEMSBannerContent().getType())) {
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
        MbidAccounts.requestAccountUserData(new AccountLoginCallback(this, 0));

        updateLoginBanner(false);

        updateEmsBanner();

        if (!PermissionUtils.hasNotificationPermission(this)) {
            PermissionUtils.requestNotificationPermission(this);
        }
        ThreadPools.execute(new MainPageAction(7, this));
        // The rewards card is shown only when the rewards flag is on and the user is premium or
        // subscribed. It starts out not dismissed.
        if ((Boolean) PointsClubRewards.enabledFlag().getValue() && (MixerBoxUtils.isPremium(this) || Navigator2.hasSubscription(this))) {
            PointsClubRewards.markShown();
            this.addSuccessCardDismissed = false;
            this.addSuccessCard.setVisibility(View.VISIBLE);
        }

        PageEvents.instance.register(new PageResponseCallback(this, this, 6));
    }

    // endregion


    // region slice 11 (from MainPage.11.java)
	@Override
	public final boolean onCreateOptionsMenu(Menu optionsMenu) {
		// A missing "lastlaunchversion" reads as 0, so a fresh install counts as a first launch.
		boolean isFirstLaunch = PreferenceCache.getInt(0, this, "lastlaunchversion") != 2003;
		this.getMenuInflater().inflate(R.menu.menu_main, optionsMenu);
		this.optionsMenu = optionsMenu;

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View searchActionView = inflater.inflate(R.layout.actionbar1, null);
		searchEditText = searchActionView.findViewById(R.id.editText1);
		// Content-limited builds show an empty search hint, except on the first launch.
		if (SysInfoManager.loadSysInfo().getContentLimited() && !isFirstLaunch) {
			searchEditText.setHint("");
		}
		searchEditText.setClearTextButtonView(searchActionView.findViewById(R.id.iv_close_search));
		searchEditText.clearFocus();
		searchEditText.setFocusListener();
		this.bindSearchViews();

		View mailboxView = inflater.inflate(R.layout.actionbar_mailbox, null);
		mailboxBadge = mailboxView.findViewById(R.id.mailbox_badge);
		this.updateMailboxBadge();
		mailboxView.setOnClickListener(new ThumbnailClickListener(13, this));

		View championView = inflater.inflate(R.layout.actionbar_champion, null);
		championView.setOnClickListener(new ThumbnailClickListener(14, this));

		// Car mode is set up only when content is not limited and this is not the first launch.
		if (!SysInfoManager.loadSysInfo().getContentLimited() && !isFirstLaunch) {
			View carModeView = inflater.inflate(R.layout.actionbar_car_mode, null);
			carModeView.setOnClickListener(new ThumbnailClickListener(15, this));

			int openCount = PreferenceCache.getInt(-1, this, "opentimecount");
			// The car-mode hint waits until the app has been opened more than once and is shown
			// only once. It is posted so it runs after the action view has been laid out.
			if (openCount > 1 && !PreferenceCache.getBoolean(this, "hasshowcarmodehint", false)) {
				carModeView.post(new TaskRunner(21, this, carModeView));
			}

			optionsMenu.findItem(R.id.menu_car_mode)
				.setActionView(carModeView)
				.setShowAsAction(2);
		} else {
			AppUtils.hideMenuItem(MenuItemId.MENU_ID_CAR_MODE.ordinal(), optionsMenu);
		}

		// 10 is SHOW_AS_ACTION_ALWAYS | SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW, so search can expand
		// and collapse in place. 2 elsewhere is ALWAYS alone.
		optionsMenu.findItem(R.id.menu_search)
			.setActionView(searchActionView)
			.setShowAsAction(10);
		
		optionsMenu.findItem(R.id.menu_champion)
			.setActionView(championView)
			.setShowAsAction(2);
		
		optionsMenu.findItem(R.id.menu_mailbox)
			.setActionView(mailboxView)
			.setShowAsAction(2);
		
		// 6 is SHOW_AS_ACTION_ALWAYS | SHOW_AS_ACTION_WITH_TEXT.
		optionsMenu.findItem(R.id.menu_reorder).setShowAsAction(6);
		AppUtils.hideMenuItem(MenuItemId.MENU_ID_DONE_REORDER.ordinal(), optionsMenu);
		AppUtils.hideMenuItem(MenuItemId.MENU_ID_CHAMPION.ordinal(), optionsMenu);
		AppUtils.hideMenuItem(MenuItemId.MENU_ID_CAR_MODE.ordinal(), optionsMenu);

		// getItem takes a position, so this relies on the search item's position in menu_main
		// matching the MENU_ID_SEARCH ordinal.
		optionsMenu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal())
			.setOnActionExpandListener(new SearchExpandListener(this));
		
		// Work that was requested before the menu existed runs once it does. The flag is cleared
		// so it does not repeat when the menu is recreated.
		if (this.pendingMenuTask) {
			this.runOnUiThread(new MainPageAction(16, this));
			this.pendingMenuTask = false;
		}

		if (!SysInfoManager.loadSysInfo().getContentLimited()) {
			OverlayOnboardingHelper onboardingHelper = OverlayOnboardingHelper.getInstance(this);
			MainPage onboardingActivity;
			onboardingHelper.callback = new OnboardingCallback(onboardingHelper, onboardingActivity = onboardingHelper.activity);
			if (OnboardingMode.ORIGINAL == OnboardingMode.OVERLAY_ONBOARDING) {
				if (PreferenceCache.getBoolean(onboardingActivity, "overlayonboarding", true)) {
					PreferenceCache.putBoolean(onboardingActivity, "overlayonboardingfinished", true);
				} else {
					PreferenceCache.putBoolean(onboardingActivity, "overlayonboarding", true);
					new Handler().postDelayed(onboardingHelper::show, 200L);
				}
			}
		}

		return true;
	}

	@Override
	public final void onDestroy() {
		try {
			DraritraManager2.getInstance().reset();
		} catch (Exception e) {
			ErrorReporter.getInstance().report(e);
		}
		
		AdManager ads = AdManager.getInstance(this);
		// Each ad holder is checked for null because only the formats that were loaded exist.
		if (ads.interstitialAd != null) {
			// Each pending interstitial job is cancelled before its ad is destroyed, so a job
			// cannot finish against an ad that is already gone.
			for (InterstitialAdState state : (ArrayList<InterstitialAdState>) ads.interstitialAd.states) {
				if (state.job != null) {
					state.job.cancel(null);
				}
				if (state.ad != null) {
					state.ad.destroy();
				}
			}
		}
		
		if (ads.topNativeAdLoader != null) ads.topNativeAdLoader.destroyAd();
		if (ads.bannerHolder != null) ads.bannerHolder.adView.destroy();
		if (ads.nativeBannerLoader != null) ads.nativeBannerLoader.destroyAd();
		if (ads.smallNativeAdLoader != null) ads.smallNativeAdLoader.destroyAd();
		if (ads.largeNativeAdLoader != null) ads.largeNativeAdLoader.destroyAd();
		
		try {
			if (this.popupPanel != null) {
				try {
					// Listeners are cleared before dismiss. Errors from either step are reported
					// and do not interrupt the rest of teardown.
					if (this.popupPanel.listeners != null) {
						this.popupPanel.listeners.clear();
					}
					this.popupPanel.dismiss();
				} catch (Exception e) {
					ErrorReporter.getInstance().report(e);
				}
			}
		} catch (Exception e) {
			ErrorReporter.getInstance().report(e);
		}
		
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		
		this.isActivityReady = false;
		if (((MyApplication) this.getApplicationContext()).loggingEnabled) {
			MixerBoxUtils.sendTraceEvent(this, "EndSession", null);
		}
		SessionState.reset();
		this.pageState.isForeground = false;

		if (this.componentCallbacks != null) {
			this.unregisterComponentCallbacks(this.componentCallbacks);
		}
		if (this.sysInfoReceiver != null) {
			// unregisterReceiver throws if the receiver was never registered, so failures are
			// swallowed to let the rest of teardown run.
			try { this.unregisterReceiver(this.sysInfoReceiver); } catch (Exception ignored) {}
		}
		if (this.playbackReceiver != null) {
			try { this.unregisterReceiver(this.playbackReceiver); } catch (Exception ignored) {}
		}
		
		// The client is stopped with stopRecording() before its recognizer is released. The
		// recognizer is then nulled so a later teardown skips it.
		if (this.lorvoVexClient != null) {
			if (this.lorvoVexClient.recognizer != null) {
				try {
					this.lorvoVexClient.stopRecording();
					this.lorvoVexClient.recognizer.release();
					this.lorvoVexClient.recognizer = null;
				} catch (Exception e) { e.printStackTrace(); }
			}
			this.recognitionReady = false;
			this.lorvoVexClient = null;
		}

		if (((MyApplication) this.getApplicationContext()).loggingEnabled && this.isRecentInstall) {
			MixerBoxUtils.sendTraceEvent(this, "onDestroy", null);
			MusicServiceBinder binder = this.playerController;
			if (binder != null) {
				PlayerBinder windowBinder = binder.service.windowPlayerController;
				// A missing window player counts as not ready. The preference flag limits this
				// event to one send per stored preferences, as with the player-type event below.
				if ((windowBinder != null ? !windowBinder.service.playerReady : true) && 
					!PreferenceCache.getBoolean(this, "hassentplayernotreadylog", false)) {
					MixerBoxUtils.sendTraceEvent(this, "PlayerNotReadyWhenFirstSessionEndedV3", null);
					PreferenceCache.putBoolean(this, "hassentplayernotreadylog", true);
				}
			}
			
			if (!PreferenceCache.getBoolean(this, "hassentplayertypelog", false)) {
				JSONObject json = new JSONObject();
				try {
					json.put("type", "" + PreferenceCache.getInt(0, this, "playertype"));
				} catch (Exception e) {}
				MixerBoxUtils.sendTraceEvent(this, "AndroidPlayerType", json);
				PreferenceCache.putBoolean(this, "hassentplayertypelog", true);
			}
		}

		if (this.playerController != null) {
			int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
			this.playerController.service.updateNotification();
			
			if (AppUtils.isOverlayDisabled(this) && 
				this.playerController.service.startedPageCount == 0) {
				
				MixerBoxMusicPlayerService service = this.playerController.service;
				// The service is stopped only when its active player is the window player, overlay
				// is disabled and startedPageCount is 0. Each bound flag is cleared before its
				// unbind so the same connection is never unbound twice.
				if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
					if (service.isWindowBound) {
						service.isWindowBound = false;
						service.unbindService(service.windowServiceConnection);
					}
					if (service.isLocalBound) {
						service.isLocalBound = false;
						service.unbindService(service.localServiceConnection);
					}
					service.stopSelf();
				}
			}
		}

		// Unbinding a connection that was never bound would throw, so it is guarded by the bind
		// flag.
		if (this.isServiceBound) {
			this.unbindService(this.serviceConnection);
		}

		super.onDestroy();
		this.disposables.dispose();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ItemUpdateEvent event) {
		String targetId = event.id;
		this.itemList.stream()
			.filter(new IdMatchPredicate(targetId, 0))
			.findAny()
			.ifPresent(new ConsumerAdapter(event.value, 2));
	}

	@Override
	public final void onNewIntent(Intent currentIntent) {
		super.onNewIntent(currentIntent);
		this.setIntent(currentIntent);

		try {
			Bundle savedState = new Bundle();
			// Copy the previous extras before they are replaced, so an "isLogIn" flag from an
			// earlier intent survives when the new intent lacks it.
			if (this.savedState != null) {
				savedState = new Bundle(this.savedState);
			}
			this.savedState = currentIntent.getExtras();
			
			if (this.savedState != null && !this.savedState.containsKey("isLogIn") && savedState.containsKey("isLogIn")) {
				this.savedState.putBoolean("isLogIn", savedState.getBoolean("isLogIn"));
			}

			// Any exception in this block, including a new intent with no extras, falls through to
			// the catch below. That path relaunches MixerBox and finishes this page.
			if (this.savedState.containsKey("from") &&
				(this.savedState.getString("from").equals("loginBanner") || this.savedState.getString("from").equals("setting"))) {
				
				if (this.savedState.containsKey("isLogIn") && this.savedState.getBoolean("isLogIn")) {
					Intent intent = new Intent(this, MixerBox.class);
					// FLAG_ACTIVITY_CLEAR_TOP brings an existing MixerBox instance forward and
					// clears the activities above it.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(this.savedState);
					startActivitySafely(this, intent);
					this.finish();
				}
			}

			this.isActivityReady = true;
			this.handlePendingIntent(false);
			this.processIntent();
		} catch (Exception e) {
			Intent intent = new Intent(this, MixerBox.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivitySafely(this, intent);
			this.finish();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		// With three or more fragments on the stack, home pops one. With two, it pops back to the
		// root and shows the navigation bar again. Otherwise the bar is hidden and settings open.
		if (itemId == android.R.id.home) {
			if (this.pageState.fragmentStack.size() > 2) {
				this.popFragment();
			} else if (this.pageState.fragmentStack.size() > 1) {
				this.popFragment();
				this.binding.navigationView.setVisibility(View.VISIBLE);
			} else {
				this.binding.navigationView.setVisibility(View.GONE);
				this.showSettingsFragment();
			}
			return true;
		}

		if (itemId == R.id.menu_search) {
			// The search interstitial is only prepared when acpsv2 is disabled and the ad manager
			// allows the placement.
			if (!SysInfoManager.loadSysInfo().getAcpsv2Enable() &&
				AdManager.getInstance(this).canShowInterstitial("placement_search")) {
				
				AdManager.getInstance(this).prepareInterstitial("placement_search");
			}
			this.expandSearchView();
			return true;
		}
		
		if (itemId == R.id.menu_mailbox) {
			MixerBoxUtils.sendTraceEvent(this, "EnterMailboxFromActionbar", null);
			this.showMailFragment();
			return true;
		}
		
		if (itemId == R.id.menu_champion) {
			MixerBoxUtils.sendTraceEvent(this, "EnterChampionFromActionbar", null);
			this.showLeaderboard(LeaderboardPage.LEADERBOARD_PAGE_HOT);
			return true;
		}
		
		if (itemId == R.id.menu_reorder) {
			Fragment currentFragment = this.pageState.getCurrentFragment();
			if (currentFragment instanceof PlaylistSortFragment) {
				
				// Each reorder type has two save paths. Signed-in users' orders are posted to the
				// server. Otherwise they are saved locally on a worker thread and a "done" toast
				// is shown immediately.
				if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER) {
					ArrayList newList = ((PlaylistSortFragment) currentFragment).allPlaylists;
					PlaylistSortFragment sortFragment = (PlaylistSortFragment) this.pageState.getCurrentFragment();
					
					if (sortFragment.playlistSource == PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
						if (!this.pageState.loaded) {
							String targetId = sortFragment.playlistId;
							ThreadPools.execute(new DispatchRunnable6(26, this, targetId, new ArrayList(newList)));
							MixerBoxUtils.showToastMessage(this, this.getResources().getString(R.string.done), Toast.LENGTH_SHORT);
							
							// Only the liked-music list is cached here. It is reversed in place,
							// and that is the same ArrayList object the sort fragment holds; the
							// background task received a copy, so it stores the order shown.
							if (targetId.equals("PLAYLISTLIKEDMUSICID")) {
								this.songList = newList;
								Collections.reverse(this.songList);
							}
							
							this.popFragment();
							this.resumeSongFragment();
							this.handleBackAction();
						} else {
							FormBody.Builder requestBody = new FormBody.Builder();
							// Walks the list from the end so the last song on screen gets index 0
							// and the first gets size-1; with 3 songs, i=2 sends index 0 and i=0
							// sends index 2. The server therefore gets the reverse of the order
							// shown.
							for (int i = newList.size(); --i >= 0; ) {
								int index = newList.size() - i - 1;
								requestBody.add("music[" + index + "][_id]", ((SongItem) newList.get(i)).songId);
								requestBody.add("music[" + index + "][dbIndex]", String.valueOf(((SongItem) newList.get(i)).dbIndex));
							}
							String targetId = sortFragment.playlistId;
							String baseUrl = ApiClient.baseUrl;
							String url = new StringBuilder().append(ApiClient.buildUrl("mChangePlaylist", null)).append("&action=Reorder&id=").append(targetId).toString();
							ApiClient.enqueuePostWithListener(url, requestBody.build(), new PageResponseCallback(this, this, 4));
							this.popFragment();
						}
					} else if (sortFragment.playlistSource == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
						ContentResolver contentResolver = PlaylistLoader.contentResolver;
						String targetId = sortFragment.playlistId;
						// Both arguments are checked before the reorder coroutine is launched, so
						// a null fails here rather than inside the task.
						Preconditions2.checkNotNull(targetId, "playlistId");
						Preconditions2.checkNotNull(newList, "songs");
						BuildersKt.launch(PlaylistLoader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
							new PlaylistReorderTask(this, targetId, newList, null));
						this.popFragment();
					}
					
				} else if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER_PLAYLIST) {
					ArrayList newList = ((PlaylistSortFragment) currentFragment).getSelectedPlaylistIds();
					
					if (this.pageState.loaded) {
						FormBody.Builder requestBody = new FormBody.Builder();
						// Same reversed numbering as the song reorder: element i is posted as
						// index size-i-1, so with 4 ids the first one shown goes out as
						// playlistIds[3].
						for (int i = 0; i < newList.size(); i++) {
							requestBody.add("playlistIds[" + (newList.size() - i - 1) + "]", (String) newList.get(i));
						}
						String url = ApiClient.buildUrl("reorderMyPlaylists", null);
						ApiClient.enqueuePostWithListener(url, requestBody.build(), new ToastController(this, this, newList, 0));
						this.popFragment();
					} else {
						ThreadPools.execute(new OrderUpdateTask(this, newList, 2));
						this.handleBackAction();
						this.popFragment();
						MixerBoxUtils.showToastMessage(this, this.getResources().getString(R.string.done), Toast.LENGTH_SHORT);
					}
					
				} else if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER_SUBSCRIPTION) {
					ArrayList newList = ((PlaylistSortFragment) currentFragment).getSelectedPlaylistIds();
					
					if (this.pageState.loaded) {
						FormBody.Builder requestBody = new FormBody.Builder();
						for (int i = 0; i < newList.size(); i++) {
							requestBody.add("subsPlaylistIds[" + (newList.size() - i - 1) + "]", (String) newList.get(i));
						}
						String url = ApiClient.buildUrl("reorderMyPlaylists", null);
						ApiClient.enqueuePostWithListener(url, requestBody.build(), new PageResponseCallback(this, this, 5));
						this.popFragment();
					} else {
						ThreadPools.execute(new OrderUpdateTask(this, newList, 1));
						this.handleBackAction();
						this.popFragment();
						MixerBoxUtils.showToastMessage(this, this.getResources().getString(R.string.done), Toast.LENGTH_SHORT);
					}
					
				} else if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER_LIKED_EPISODES) {
					// Every sort fragment on the stack writes its episode order to page state and
					// the database. Podcast pages on the stack are refreshed so they show the new
					// order.
					for (Fragment fragment : (Stack<Fragment>) this.pageState.fragmentStack) {
						if (fragment instanceof PlaylistSortFragment) {
							ArrayList newList = ((PlaylistSortFragment) fragment).pendingItems;
							this.pageState.episodeOrder = new ArrayList<>(newList);
							this.getDatabaseHelper().saveEpisodeOrder(newList);
							this.pageState.fragmentStack.stream()
								.filter(new ExpandedFragmentFilter())
								.findAny()
								.ifPresent(new ConsumerAdapter(this, 1));
						} else if (fragment instanceof MyPodcastFragment) {
							((MyPodcastFragment) fragment).refresh();
						}
					}
					ThreadPools.execute(new MainPageAction(15, this));
					this.popFragment();
					
				} else if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER_FOLLOWED_SHOWS) {
					ArrayList newList = ((PlaylistSortFragment) currentFragment).originalPlaylists;
					ThreadPools.execute(new OrderUpdateTask(this, newList, 0));
					
					// Open followed-show lists and podcast pages are updated right away rather
					// than waiting for the background save.
					for (Fragment fragment : (Stack<Fragment>) this.pageState.fragmentStack) {
						if (fragment instanceof IndicatorListFragment) {
							((IndicatorListFragment) fragment).setItems(this.getFollowedShowItems());
						} else if (fragment instanceof MyPodcastFragment) {
							((MyPodcastFragment) fragment).refresh();
						}
					}
					this.popFragment();
				}
			}
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		AdManager.getInstance(this).setBannerAutoRefresh(false);
		this.popupPanel.listeners.remove(this);
		this.isActivityReady = false;
		this.pageState.isForeground = false;
		this.isPageVisible = false;
		
		// "enablebackgroundplayv2" defaults to 2. Only an explicit 0 pauses the window player when
		// the page leaves the foreground.
		if (PreferenceCache.getInt(2, this, "enablebackgroundplayv2") == 0 &&
			this.playerController != null) {
			
			MixerBoxMusicPlayerService service = this.playerController.service;
			if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
				service.windowPlayerController.pause();
			}
		}
		
		// The moment the app went to the background is recorded in epoch milliseconds.
		PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "laststartbackgroundtime", this);
		super.onPause();
	}

	@Override
	public final void onPictureInPictureModeChanged(boolean isInPipMode, Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPipMode, newConfig);
		
		// The lifecycle is only CREATED after onStop. A PiP change seen in that state is treated
		// as the PiP window being closed, so the page finishes instead of coming back full screen.
		if (this.getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
			this.finish();
			return;
		}
		
		if (this.playerController != null) {
			this.playerController.service.inPipMode = isInPipMode;
			int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
			
			// Player controls are hidden only when entering PiP while something is playing.
			// Leaving PiP, or entering it while paused, shows them again.
			if (isInPipMode && this.playerController.service.isPlaying()) {
				MixerBoxMusicPlayerService service = this.playerController.service;
				if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
					service.windowPlayerController.service.controlPanel.setVisibility(View.GONE);
				}
			} else {
				MixerBoxMusicPlayerService service = this.playerController.service;
				if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
					service.windowPlayerController.service.controlPanel.setVisibility(View.VISIBLE);
				}
			}
		}
	}

    // endregion


    // region slice 12 (from MainPage.12.java)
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
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().post(new BusEvent(22));
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResultSafely(this, Intent.createChooser(intent, "Select Picture"), PermissionUtils.pendingCaller.equals("post") ? 1003 : 1004);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                MainPageDialogListener listener = new MainPageDialogListener(this, 11);
                Dialog dialog = DialogUtils.createConfirmDialog(this, "", getResources().getString(R.string.dialog_open_image_permission_content), this.getResources().getString(R.string.dialog_ok), getResources().getString(R.string.dialog_cancel), listener, null);
                // A dialog shown on a finishing activity would fail to attach to a window, so it
                // is skipped.
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        } else {
            Handler handler = clickHandler;
            if (requestCode == 2) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handler.sendMessage(PermissionUtils.pendingMessage);
                }
            } else if (requestCode == 7) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ThreadPools.execute(new MainPageTask(6, this));
                }
            } else if (requestCode == 3) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handler.sendMessage(PermissionUtils.pendingMessage);
                }
            } else if (requestCode == 5) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (this.backupLibraryFragment != null) {
                        this.backupLibraryFragment.UpdateChooseDirButton();
                        this.backupLibraryFragment.launchFilePicker();
                    }
                }
            } else if (requestCode == 6) {
                if (grantResults.length <= 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
                Fragment fragment = (Fragment) it.next();
                if (fragment instanceof ForceEmsDialogFragment) {
                    ((ForceEmsDialogFragment) fragment).impressionTracker.cancelJob();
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
        this.popupPanel.listeners.add(this);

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
        String today = simpleDateFormat.format(Calendar.getInstance().getTime());
        Calendar lastUpdateCalendar = Calendar.getInstance();
        lastUpdateCalendar.setTimeInMillis(lastupdatesysinfo);
        String lastUpdateDay = simpleDateFormat.format(lastUpdateCalendar.getTime());

        // Refresh system info at most every 30 minutes or once a new day starts
        if (hasSongs || timeInMillis - lastupdatesysinfo > TimeUnit.MINUTES.toMillis(30) || !today.equals(lastUpdateDay)) {
            // The worker is enqueued only while tabs are shown, but the hasSongs flag is cleared
            // either way.
            if (this.pageState.showTabs) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SysInfoWorker.class).build();
                WorkManager.getInstance(getApplicationContext()).enqueue(workRequest);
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
        // onPause and onDestroy clear it; the player's close handler reads it
        this.pageState.isForeground = true;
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
        updateMailboxBadge();
        // The flag is cleared before the request, so the overlay request runs only once per
        // process.
        if (MyApplication.isNewUser) {
            MyApplication.isNewUser = false;
            AppUtils.requestOverlayPermission(1, this);
        }
        boolean overlayPermission = AppUtils.hasOverlayPermission(this);
        // isUpgradeUser holds the last seen overlay permission. The player overlay is rebuilt only
        // when that permission changes.
        if (MyApplication.isUpgradeUser != overlayPermission) {
            MyApplication.isUpgradeUser = overlayPermission;
            refreshPlayerOverlay();
        }
        MixerBoxUtils.runWhenMainPageReady(this);
        reportAppState(false, 1);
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
        this.mainHandler.removeMessages(4);
        if (playerController != null) {
            MixerBoxMusicPlayerService service = playerController.service;
            // This counter is raised on every start and lowered in onStop with a floor of 0. The
            // window service gets a copy of the value each time it changes.
            int level = ++service.startedPageCount;
            PlayerBinder binder = service.windowPlayerController;
            if (binder != null) {
                binder.service.startedPageCount = level;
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
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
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
                    params.put("coins", AlertHelper.getCoinAmount(this));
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
        if (this.mailboxReceiver == null) {
            this.mailboxReceiver = new MainPageReceiver(2, this);
        }
        // On API 26 and above the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, this.mailboxReceiver, new IntentFilter("RECEIVE_MESSAGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.mailboxReceiver, new IntentFilter("RECEIVE_MESSAGE"));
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
            ShortcutBadger.applyCountOrThrow(this, 0);
        } catch (ShortcutBadgeException e) {
            Log.isLoggable("ShortcutBadger", Log.DEBUG);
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
                    MixerBoxUtils.createLocalPlaylist(this, "My Playlist", list);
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
                openHomeView();

                // The pager is switched only when the home fragment is on top, since its binding
                // is used directly.
                if (pageState.getCurrentFragment() == this.homeFragment) {
                    ViewPager viewPager = this.homeFragment.binding.viewPager;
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
                String artistsJson = savedState.getString("artist_json");
                savedState.remove("artist_json");
                try {
                    JSONArray artists = new JSONObject(artistsJson).getJSONArray("artists");

                    for (int i = 0; i < artists.length(); i++) {
                        JSONObject artistJson = artists.getJSONObject(i);
                        String name = artistJson.getString("name");
                        String id = artistJson.getString("id");
                        String cover = artistJson.getString("cover");

                        // DjData receives the JSON "id", "name", "cover" and "albumCount" in
                        // that order.
                        DjData artist = new DjData(id, name, cover, artistJson.getInt("albumCount"));
                        MixerBoxUtils.followArtist(this, artist, false, new MainPageRunnable(14, this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        FlurryAgent.onStartSession(this);
        // the session start is traced, or kept for later while offline (sent when the connection returns)
        MixerBoxUtils.runWhenPageReady(this,
                new DeferredAction2(this, 18),
                new DeferredAction2(this, 19));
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
            if ((windowController == null ? false : windowController.service.isOnboardingShown())) {
                MixerBoxUtils.sendTraceEvent(this, "OnStopDismissOnBoardingOverlay", null);
                MixerBoxMusicPlayerService service = playerController.service;
                MusicPlayer activePlayer = service.getActivePlayer();
                PlayerBinder binder = service.windowPlayerController;
                if (activePlayer == binder && binder != null) {
                    WindowMusicService windowService = binder.service;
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
                        WindowMusicService windowService = binder.service;
                        if (windowService.windowRootView != null) {
                            windowService.restoreLayout();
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
        AcpsHelper.sendTrigger("appStopped", new JSONObject());
        this.pageState.showTabs = false;
        FlurryAgent.onEndSession(this);

        MixerBoxUtils.runWhenPageReady(this,
                new DeferredAction2(this, 17),
                null);
        putWelcomeMessage();
        updateAdVisibility();

        try {
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // recorded instead of crashing onStop.
            if (this.mailboxReceiver != null) {
                unregisterReceiver(this.mailboxReceiver);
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
                            strLog = strLog + name + "\n";
                        } else if (songs.size() == 5) {
                            strLog = strLog + "...\n";
                        }
                    }
                }
            }
        }
        if (this.playerController != null) {
            // The floor of 0 keeps an extra stop from making the counter negative.
            this.playerController.service.startedPageCount--;
            if (this.playerController.service.startedPageCount < 0) {
                this.playerController.service.startedPageCount = 0;
            }

            if (this.playerController.service.windowPlayerController != null) {
                PlayerBinder playerBinder = this.playerController.service.windowPlayerController;
                int startedPageCount = this.playerController.service.startedPageCount;
                playerBinder.service.startedPageCount = startedPageCount;
                if (AppUtils.canAddOverlayView(playerBinder.service)) {
                    playerBinder.service.waitingForReload = false;
                }
                if (PreferenceCache.getInt(2, this.playerController.service, "enablebackgroundplayv2") == 1 && this.playerController.service.windowPlayerController != null && (this.playerController.service.getActivePlayer() == this.playerController.service.windowPlayerController || !this.playerController.service.isPlaying())) {
                    // isPageReady is skipped while the window player is in the lock state.
                    if (!(this.playerController.service.windowPlayerController.service.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal())) {
                        this.playerController.service.windowPlayerController.service.isPageReady();
                    }
                }
            }
        }

        this.mainHandler.removeMessages(4);
        // This is cancelled by the next onStart if the app returns within five minutes.
        this.mainHandler.sendEmptyMessageDelayed(4, 300000L);
        reportAppState(true, 3);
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
            if ((binder == null ? false : binder.service.isOnboardingShown())) {
                MixerBoxUtils.sendTraceEvent(this, "onUserLeaveHintDismissOnBoardingOverlay", null);
                MixerBoxMusicPlayerService service = this.playerController.service;
                MusicPlayer activePlayer = service.getActivePlayer();
                PlayerBinder windowController = service.windowPlayerController;
                if (activePlayer == windowController && windowController != null) {
                    WindowMusicService windowService = windowController.service;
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
    public final void showAddToPlaylistDialog(SongItem songItem, PlaySource source) {
        if (songItem == null) {
            return;
        }
        AddToPlaylistDialog dialog = new AddToPlaylistDialog(this, songItem, source, false);
        if (isFinishing()) {
            return;
        }
        dialog.showDialogAgain();
    }

    public final void openPlayStorePage(String appId) {
        String detailsPath = "details?id=" + appId;
        try {
            // The https fallback runs only if safeStartActivity lets ActivityNotFoundException
            // escape.
            startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + detailsPath)));
        } catch (ActivityNotFoundException e) {
            startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + detailsPath)));
        }
        // restoreDialog is dismissed whichever store link was used, so it must be set before this
        // is called.
        this.restoreDialog.dismiss();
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

    // endregion


    // region slice 13 (from MainPage.13.java)
    /**
     * Always returns a new fragment, but it is only shown when canNavigate() allows it.
     */
    public final IndicatorListFragment openVectorPage(boolean shouldShowLoading) {
        IndicatorListFragment fragment = IndicatorListFragment.newInstance(shouldShowLoading);
        if (!canNavigate()) {
            return fragment;
        }
        currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
        replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
        return fragment;
    }

    /**
     * The banner height comes from the AppLovin adaptive banner size, converted from dp to px, and
     * is 0 when hidden. For example, a 50 dp banner at density 3 gives 150 px. With
     * bottomBarHeight 150, the content padding becomes 300 px.
     */
    public final void updateBannerSpace(boolean show) {
        if (show) {
            bannerHeight = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
            layoutParams.height = bannerHeight;
            bannerContainer.setLayoutParams(layoutParams);
        } else {
            bannerHeight = 0;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
            layoutParams.height = bannerHeight;
            bannerContainer.setLayoutParams(layoutParams);
        }
        // Each controller re-applies its own stored offset after the banner height changes.
        for (ToolbarScrollController controller : (ArrayList<ToolbarScrollController>) insetControllers) {
            controller.applyOffset(controller.toolbarOffset);
        }
        contentFrame.setPadding(0, 0, 0, bottomBarHeight + bannerHeight);
    }

    /**
     * Opens the song page at once, then requests the playlist. The request is only sent while the
     * fragment is attached. Its activity must be a MainPage, or the cast throws.
     */
    public final void openPlaylistSong(String playlistId, String musicId, int playMode, boolean subscribe, BrowsingPage page, boolean fromSearch) {
        SongFragment fragment = openSongFragment(playlistId, false, page, false);
        // 1 forces playback, -1 suppresses it, anything else follows the user setting
        boolean autoPlay = playMode == 1 ? true : playMode == -1 ? false : !isAutoPlayDisabled();
        SongPageCallback onLoaded = new SongPageCallback(this, subscribe, fragment, 6);
        PlaylistLoadCallback callback = new PlaylistLoadCallback(fragment, autoPlay, musicId, fromSearch, onLoaded);
        MainPage activity = (MainPage) fragment.getActivity();
        if (activity != null) {
            ApiClient.get(ApiClient.playlistUrl(playlistId), new PlaylistResponseHandler(fragment, activity, activity, callback));
        }
    }

    /**
     * Does nothing before the player service connects; otherwise the service rebuilds its player
     * notification from the current song and state.
     */
    public final void refreshPlayerState() {
        MusicServiceBinder connection = playerController;
        if (connection != null) {
            MixerBoxMusicPlayerService service = connection.service;
            service.updateNotification();
        }
    }

    /**
     * Clears the browsing pages first so the feed replaces them, then marks its tab selected.
     */
    public final void openSocialFeed() {
        if (!canNavigate()) {
            return;
        }
        clearBrowsingPages();
        currentFragmentType = FragmentType.FRAGMENT_SOCIAL_FEED;
        replaceFragment(socialFeedFragment, false, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
        updateSocialFeedTab(Boolean.TRUE);
    }

    /**
     * Clears returnFromPodcastPage before the canNavigate() guard, so a refused pop still resets
     * it.
     */
    public final void popFragment() {
        returnFromPodcastPage = false;
        if (!canNavigate()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = pageState.getCurrentFragment();
        boolean wasWebPage = false;
        boolean podcastWasPlaying = false;
        // With no current fragment nothing is popped, and previous below is looked up on the
        // unchanged navigator.
        if (current != null) {
            if (current instanceof IndicatorListFragment && ((IndicatorListFragment) current).isPodcastPage) {
                returnFromPodcastPage = true;
            }
            if (current instanceof WebPageFragment) {
                WebView webView = ((WebPageFragment) current).webView;
                if (webView != null) {
                    // Loads about:blank so the web page stops its current content before it is
                    // taken off the screen.
                    webView.loadUrl("about:blank");
                }
                wasWebPage = true;
            }
            if (current instanceof PodcastShowFragment) {
                // Records whether the shared PodcastPlayer was playing before stopping it, so the
                // mini player can be brought back below.
                podcastWasPlaying = PodcastPlayer.getInstance().isPlaying;
                PodcastPlayer.getInstance().stop();
            }
            if (isMainTabFragment(current)) {
                transaction.hide(current);
            } else {
                transaction.remove(current);
            }
            // The three stacks are popped together so they stay the same depth.
            // pageNavigator.currentFragment() below then returns the page underneath.
            titleStack.pop();
            pageState.fragmentStack.pop();
            backStack.pop();
            // backStack must still hold an entry after this pop, since lastElement() throws on an
            // empty Stack. Callers must not pop the root page.
            currentFragmentType = (FragmentType) backStack.lastElement();
        }
        Fragment previous = pageState.getCurrentFragment();
        if (previous != null) {
            transaction.show(previous);
        }
        transaction.commitNowAllowingStateLoss();
        // A stack size of 1 means the root page is on top again.
        if (pageState.fragmentStack.size() == 1) {
            updateTopBanner();
            if (returnFromPodcastPage) {
                LayoutVariant variant = LayoutVariant.ORIGINAL;
                LayoutVariant searchVariant = LayoutVariant.SEARCH;
                if (variant == searchVariant && PreferenceCache.getBoolean(this, "hasshowmypodcasthint", false)) {
                    showPodcastHint();
                } else if (variant != searchVariant) {
                    showPodcastHint();
                }
            }
            runOnUiThread(new MainPageAction(2, this));
        }
        if (!backStack.isEmpty()) {
            Menu menu = this.optionsMenu;
            if (menu != null) {
                MenuItem searchItem = menu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal());
                if (searchItem != null) {
                    searchItem.isActionViewExpanded();
                }
                AppUtils.updateMenuVisibility(this, this.optionsMenu, (FragmentType) backStack.lastElement());
            }
        }
        if (podcastWasPlaying) {
            MiniPlayerState state = this.miniPlayerState;
            // The mini player comes back only if a podcast was playing and the revealed page is
            // none of the now-playing, queue, episode or podcast pages.
            if (state != null && state.isVisible && previous != null && !(previous instanceof NowPlayingFragment)
                    && !(previous instanceof PlayQueueFragment) && !(previous instanceof EpisodeFragment)
                    && !(previous instanceof PodcastShowFragment)) {
                restoreMiniPlayer();
            }
        }
        toolbar.setVisibility(View.VISIBLE);
        if (!wasWebPage) {
            updateToolbarStyle(false);
        }
        ((ToolbarScrollController) insetControllers.get(0)).reset();
        if (previous != null) {
            if (previous instanceof PlaybackSink) {
                ((PlaybackSink) previous).onEvent2((ToolbarScrollController) insetControllers.get(0));
            }
            if (previous instanceof IndicatorListFragment) {
                IndicatorListFragment vectorFragment = (IndicatorListFragment) previous;
                // A vector page flagged shouldRefresh is reloaded when it becomes visible again,
                // before the list fragment's own refresh.
                if (vectorFragment.shouldRefresh) {
                    refreshVectorPage(vectorFragment);
                }
            }
            if (previous instanceof BaseListFragment) {
                ((BaseListFragment) previous).refreshData();
            }
        }
    }

    /**
     * Expects savedState to be non-null. Each string read is wrapped so that a missing or
     * mistyped value falls back to "". The order is trace, tab, deep link, inner page, playlist or
     * song, page, rank, campaign, then the tab is reset.
     */
    public final void handleLaunchExtras(boolean fromMailbox) {
        try {
            String trace = "";
            try {
                trace = savedState.getString("trace", "");
            } catch (Exception e) {
            }
            if (trace != null && trace.length() > 0) {
                // "trace" must be a JSON array string. Malformed JSON is swallowed by the outer
                // catch and no trace is sent.
                JSONArray traceArray = new JSONArray(trace);
                ArrayList params = new ArrayList<>();
                if (fromMailbox) {
                    params.add(new Pair("isFromMailbox", "true"));
                }
                MixerBoxUtils.sendTrace(this, traceArray, params);
            }
        } catch (Exception e) {
        }
        try {
            String simpleTrace = savedState.getString("simpleTrace");
            if (simpleTrace != null && !simpleTrace.isEmpty()) {
                MixerBoxUtils.sendTraceEvent(this, simpleTrace, null);
            }
        } catch (Exception e) {
        }
        selectTab(savedState.getInt("tab"));
        String data = "";
        try {
            data = savedState.getString("data", "");
        } catch (Exception e) {
        }
        if (!data.equals("")) {
            new DeepLinkRouter(this).handleUri(data);
            // "data" is removed after routing, so handling the same bundle again does not route
            // the deep link a second time.
            savedState.remove("data");
        }
        // innerPage 0 means no inner page, so the comparison only matters for a non-zero ordinal.
        if (savedState.getInt("innerPage", 0) != 0
                && savedState.getInt("innerPage", 0) == InnerPageIds.INNER_PAGE_ID_PERSONALIZED_SETTINGS.ordinal()) {
            showPersonalizedFragment();
        }

        String playlistId = "";
        try {
            playlistId = savedState.getString("playlistId", "");
        } catch (Exception e) {
        }
        String musicId = "";
        try {
            musicId = savedState.getString("musicId", "");
        } catch (Exception e) {
        }
        // Branches on which ids are present: playlist only, playlist plus song, or song only. With
        // neither id, nothing is opened.
        if (playlistId.length() > 0 && musicId.length() == 0) {
            // Open a whole playlist
            String thumbnail = "";
            try {
                thumbnail = savedState.getString("url", "");
            } catch (Exception e) {
            }
            // "url" is preferred as the thumbnail. "thumbnail" is only read when "url" is empty.
            if (thumbnail.isEmpty()) {
                thumbnail = "";
                try {
                    thumbnail = savedState.getString("thumbnail", "");
                } catch (Exception e) {
                }
            }
            String playlistName = "";
            try {
                playlistName = savedState.getString("playlistName", "");
            } catch (Exception e) {
            }
            String artistId = "";
            try {
                artistId = savedState.getString("artistId", "");
            } catch (Exception e) {
            }
            String artist = "";
            try {
                artist = savedState.getString("artist", "");
            } catch (Exception e) {
            }
            String itemCount = "";
            try {
                itemCount = savedState.getString("itemCount", "");
            } catch (Exception e) {
            }
            PlaylistItem item = new PlaylistItem(playlistId, playlistName, artistId, artist, itemCount, "", thumbnail, false);
            pageState.cachedItems.clear();
            BrowsingPage page = BrowsingPage.BROWSING_PAGE_PUSH;
            if (savedState.getBoolean("fromSearchOnboarding", false)) {
                page = BrowsingPage.BROWSING_PAGE_SEARCHONBOARDING;
                fromSearchOnboarding = true;
            }
            SongFragment fragment = openSongFragment(item.id, false, page, false);
            fragment.playlist = item;
            // Follows the same 1 / -1 / user-setting rule as openPlaylistSong. Here it picks 0 or
            // -1 as the second loadPlaylist argument.
            int play = savedState.getInt("play", 0);
            if (play == 1) {
                fragment.loadSongsPage(item.id, 0, -1, false);
            } else if (play == -1) {
                fragment.loadSongsPage(item.id, -1, -1, false);
            } else if (isAutoPlayDisabled()) {
                fragment.loadSongsPage(item.id, -1, -1, false);
            } else {
                fragment.loadSongsPage(item.id, 0, -1, false);
            }
            if (savedState.getBoolean("subscribe", false)) {
                subscribePlaylist(item);
            }
        } else if (playlistId.length() > 0 && musicId.length() > 0) {
            // Open a single song inside a playlist
            openPlaylistSong(playlistId, musicId, 0, savedState.getBoolean("subscribe", false), BrowsingPage.BROWSING_PAGE_PUSH, false);
        } else if (playlistId.length() == 0 && musicId.length() > 0) {
            String recommendedPlaylist = "";
            try {
                recommendedPlaylist = savedState.getString("recommendedNextPlaylist", "");
            } catch (Exception e) {
            }
            // Without recommendedNextPlaylist, search onboarding plays songItemData as a one-song
            // list. Malformed JSON only prints a stack trace and nothing plays. Other pushes play
            // musicId directly.
            if (recommendedPlaylist.length() == 0) {
                if (savedState.getBoolean("fromSearchOnboarding", false)) {
                    ListeningEntry entry = ListeningEntry.LISTENING_ENTRY_SEARCHONBOARDING;
                    fromSearchOnboarding = true;
                    String songItemData = "";
                    try {
                        songItemData = savedState.getString("songItemData", "");
                    } catch (Exception e) {
                    }
                    try {
                        JSONObject object = new JSONObject(songItemData);
                        SongItem song = new SongItem(object);
                        ArrayList songs = new ArrayList<>();
                        songs.add(song);
                        openPlaylistItem(null, 0, songs, true, entry, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ListeningEntry entry = ListeningEntry.LISTENING_ENTRY_PUSH;
                    playSongById(musicId, 0, entry, false);
                }
            } else {
                ListeningEntry entry = ListeningEntry.LISTENING_ENTRY_SEARCHONBOARDING;
                ApiClient.get(ApiClient.endpoint("playlist") + "&id=" + recommendedPlaylist + "&type=playlist",
                        new RecommendedPlaylistCallback(this, this, entry, 0));
            }
        }

        String page = "";
        try {
            page = savedState.getString("page", "");
        } catch (Exception e) {
        }
        // "leaderboard" is matched as a prefix and the suffix picks the page. For example,
        // "leaderboard_new" gives NEW, "leaderboard_mybeats" gives PERSONAL, and plain
        // "leaderboard" gives HOT. Other page values must match exactly, or they are ignored.
        if (page.length() > 0) {
            if (page.startsWith("leaderboard")) {
                showLeaderboardTab();
                LeaderboardPage leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_HOT;
                if (page.endsWith("new")) {
                    leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_NEW;
                } else if (page.endsWith("mybeats")) {
                    leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_PERSONAL;
                }
                showLeaderboard(leaderboardPage);
            } else if (page.equals("theme")) {
                showSettingsFragment();
                if (canNavigate()) {
                    currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                    replaceFragment(new ThemeListFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
                }
            } else if (page.equals("achievement")) {
                showSettingsFragment();
                if (canNavigate()) {
                    currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                    AchievementHelper.bindPage(this, openVectorPage(true));
                    AchievementHelper.refresh(this);
                }
            } else if (page.equals("referral")) {
                showSettingsFragment();
                ReferralFragment referralFragment = new ReferralFragment();
                if (canNavigate()) {
                    currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                    replaceFragment(referralFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
                }
            }
        }
        if (savedState.containsKey("leaderboardRank")) {
            try {
                int rank = savedState.getInt("leaderboardRank");
                // Only ranks 1 to 3 unlock an achievement. Any other rank does nothing.
                if (rank == 1) {
                    AlertHelper.checkAchievement("gotChampion", this);
                } else if (rank == 2) {
                    AlertHelper.checkAchievement("gotSecondPlace", this);
                } else if (rank == 3) {
                    AlertHelper.checkAchievement("gotThirdPlace", this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String iaaUrl = "";
        try {
            iaaUrl = savedState.getString("iaaUrl", "");
        } catch (Exception e) {
        }
        if (iaaUrl.length() > 0) {
            String iaaId = "";
            try {
                iaaId = savedState.getString("iaaId", "");
            } catch (Exception e) {
            }
            // A campaign needs both iaaUrl and iaaId. opentimecount is written before the fetch,
            // so a non-numeric iaaId still leaves it at -1 when the parse throws and the exception
            // is swallowed.
            if (iaaId.length() > 0) {
                try {
                    PreferenceCache.putInt(-1, this, "opentimecount");
                    if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                        ThreadPools.execute(new CampaignTask(0, this));
                    } else {
                        Navigator2.showIaaWithId(this, Integer.parseInt(iaaId), new IaaCallback(1, this));
                    }
                } catch (Exception e) {
                }
            }
        }
        // Reset so that handling the same bundle again selects tab 0 rather than the pushed tab.
        savedState.putInt("tab", 0);
    }

    /**
     * On API 26 and above the receiver is registered as not exported, so broadcasts from other
     * apps do not reach it. Below that, the plain call takes no export flag.
     */
    public final void registerSysInfoReceiver() {
        IntentFilter filter = new IntentFilter("updateSysInfo");
        MainPageReceiver receiver = new MainPageReceiver(1, this);
        sysInfoReceiver = receiver;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public final void updateSocialFeedTab(Boolean selected) {
        TextView label = binding.bottomTab.socialFeedTabLabel;
        label.setText(R.string.tab_social_feed);
        ImageView icon = binding.bottomTab.socialFeedTabIcon;
        // The top banner is refreshed on every tab update when the all-page banner option is on.
        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            updateTopBanner();
        }
        if (selected) {
            MixerBoxUtils.applyAltHeaderTheme(this, label, ThemeIcon.PRESSED_SOCIAL_FEED, 2131231430, icon, socialFeedTab);
        } else {
            MixerBoxUtils.applyHeaderTheme(this, label, ThemeIcon.PRESSED_SOCIAL_FEED, 2131231430, icon, socialFeedTab);
        }
    }

    /**
     * Each link needs both objects to be non-null. Calling this again replaces the click listener
     * with a new one.
     */
    public final void bindSearchViews() {
        SearchDropDownView dropDown = searchDropDown;
        if (dropDown != null) {
            SearchEditText editText = this.searchEditText;
            if (editText != null) {
                dropDown.setOnItemClickListener(new SearchDropDownClickListener(this, editText));
            }
        }
        SearchSuggestionAdapter suggestions = this.searchAdapter;
        if (suggestions != null) {
            SearchEditText editText = this.searchEditText;
            if (editText != null) {
                // The edit text and the suggestion adapter are linked both ways.
                suggestions.searchEditText = editText;
                editText.listener = suggestions;
            }
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a Looper thread. The
     * task is posted once after 2500 ms, and playerConnection is not checked again here.
     */
    public final void playSongById(String musicId, int position, ListeningEntry entry, boolean flag) {
        PlaySongTask task = new PlaySongTask(this, musicId, position, entry, flag, 0);
        // Wait for the player service to connect before playing
        if (playerController == null) {
            new Handler().postDelayed(task, 2500L);
        } else {
            task.run();
        }
    }

    public void showDraritraBannerView(View view) {
        // Removes the previous view so the container holds only one. A container that is
        // INVISIBLE, rather than GONE, is left as is.
        draritraBannerContainer.removeAllViews();
        draritraBannerContainer.addView(view);
        if (draritraBannerContainer.getVisibility() == View.GONE) {
            draritraBannerContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTopBanner() {
        // The banner area only shows at the root page (pageStack size 0 or 1) and only when the
        // navigator has banners. Otherwise it is hidden.
        if (!bannerList.isEmpty() && pageState.fragmentStack.size() <= 1) {
            if (binding.bannerArea.getVisibility() == View.GONE) {
                binding.bannerArea.setVisibility(View.VISIBLE);
            }
            if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                // A switch on a String throws NullPointerException when the value is null, so
                // currentBannerType must be set whenever acpsv2 is enabled. An unknown type leaves
                // the area visible with no banner chosen.
                switch (currentBannerType) {
                    case "mbIdBanner":
                        showMbIdBanner();
                        break;
                    case "notLoginBanner":
                        showGuestBanner();
                        break;
                    case "customizeBanner": {
                        UiEvent event = new UiEvent(36);
                        event.fromBanner = true;
                        EventBus.getDefault().post(event);
                        break;
                    }
                    case "emsBanner":
                        showEmsBanner();
                        break;
                    default:
                        break;
                }
            } else if (PreferenceCache.getStringOrDefault(this, "loginType", "").equals("uuid")) {
                showGuestBanner();
            } else if (AppUtils.hasMbId()) {
                showMbIdBanner();
            } else {
                showEmsBanner();
            }
            return;
        }
        binding.bannerArea.setVisibility(View.GONE);
    }

    public final void hideBanners() {
        // Queued UiEvent posts are dropped before the banners are hidden.
        EventBus.getDefault().removeStickyEvent(UiEvent.class);
        binding.topBanner.setVisibility(View.GONE);
        setBannerSpace(0);
        binding.loginBanner.setVisibility(View.GONE);
        setBannerSpace(0);
        binding.promoBanner.setVisibility(View.GONE);
        setBannerSpace(0);
        binding.eventBanner.setVisibility(View.GONE);
        setBannerSpace(0);
    }

    // endregion


    // region slice 14 (from MainPage.14.java)
    public final void openAddSongRecommend(String title, ArrayList albums) {

        if (!canNavigate()) return;

        ItemListFragment fragment = new ItemListFragment();
        fragment.title = title;
        fragment.items = new ArrayList<>(albums);

        currentFragmentType = FragmentType.FRAGMENT_ADD_SONG_RECOMMEND;
        replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_ADDSONGPAGE);
    }

    public final SongFragment openSongFragment(String itemId, boolean isLocal,
                                               BrowsingPage page, boolean playFirst) {
        SongFragment fragment = new SongFragment();
        Bundle args = new Bundle();
        args.putBoolean("isLocal", isLocal);
        fragment.setArguments(args);

        // The fragment is built and returned even when navigation is refused, so callers always
        // get a non-null fragment that may never have been shown.
        if (!canNavigate()) return fragment;

        // Order matters: an allowed playlist counts as the user's own before any favourite check,
        // and anything else counts as another user's song list.
        if (pageState.isAllowedPlaylist(itemId)) {
            currentFragmentType = FragmentType.FRAGMENT_MY_SONG;
        } else if (containsFavorite(itemId)) {
            currentFragmentType = FragmentType.FRAGMENT_MY_SUBSCRIPTION;
        } else {
            currentFragmentType = FragmentType.FRAGMENT_OTHERS_SONG;
        }
        // itemId must be non-null, since equals is called on it.
        if (itemId.equals(getResources().getString(R.string.default_playlist)) && hasDefaultPlaylist) {
            defaultPlaylistSelected = false;
        }
        replaceFragment(fragment, true, page);

        setBannerAdShown(playFirst);
        return fragment;
    }

    public final void markFolderItems() {
        // A null list is a no-op. Only FolderItem entries are changed, and other items keep their
        // status.
        if (songList == null) return;

        for (ListItem item : (ArrayList<ListItem>) songList) {
            if (!(item instanceof FolderItem)) continue;
            ((FolderItem) item).status = 2;
        }
    }

    /**
     * Unlike hideAdBanner, this also turns off automatic banner refresh and leaves the container's
     * visibility unchanged.
     */
    public final void clearBannerView() {
        updateNativeAds(false);
        bannerContainer.removeAllViews();
        bannerLoaded = Boolean.FALSE;
        AdManager.getInstance(this).setBannerAutoRefresh(false);
    }

    public final void openComments(PlaylistItem playlist) {

        if (!canNavigate()) return;

        currentFragmentType = FragmentType.FRAGMENT_COMMENTS;
        Fragment fragment = new PlaylistCommentsFragment();
        Bundle bundle = new Bundle();
        // If serialisation fails, the fragment still opens, with whatever arguments were set
        // before the failure.
        try {
            bundle.putString("playlistItemJson", playlist.toJson().toString());
            bundle.putString("commentsCnt", playlist.commentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);
        replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_COMMENTS);
    }

    public final void openSponsorPage(boolean animation) {

        if (!canNavigate()) {
            return;
        }

        collapseSearchView();

        currentFragmentType = FragmentType.FRAGMENT_SPONSOR;

        // A fragment that has already loaded is reused. Otherwise a new one is created and loaded,
        // which replaces the reference held here.
        if (!sponsorPageFragment.loaded) {
            sponsorPageFragment = openPageFragment(new JSONObject(), "Sponsor", animation);

            sponsorPageFragment.loadFeed("Sponsor", "mainPageSetSponsor", new JSONObject());
        } else {
            replaceFragment(sponsorPageFragment, animation, BrowsingPage.BROWSING_PAGE_PAGE);
        }
        updateSponsorTab(Boolean.TRUE);

        BottomTabBinding layout = binding.bottomTab;
        // The badge and dot are cleared only if one of them is showing, and the click is recorded
        // in preferences.
        if (layout.sponsorBadge.getVisibility() == View.VISIBLE || layout.sponsorDot.getVisibility() == View.VISIBLE) {
            binding.bottomTab.sponsorBadge.setVisibility(View.GONE);
            binding.bottomTab.sponsorDot.setVisibility(View.GONE);
            PreferenceCache.putBoolean(this, "sponsortabupdatehashclick", true);
        }
    }

    /**
     * Synchronized, so the banner decision and the view changes are not interleaved between
     * threads.
     */
    public final synchronized void updateAdVisibility() {
        if (bannerContainer == null) {
            return;
        }

        boolean shouldShowAd = SysInfoManager.loadSysInfo().getAd().getBanner().getShouldShowAd() && !AlertHelper.isAdFree(this) && pageState.showTabs;

        // The banner is eligible while loading, or when the player is neither active nor expanded.
        // Every check after this can only turn it off, never back on.
        boolean p1 = shouldShowAd && ((isLoading) || (!isPlayerActive() && !isPlayerExpanded()));

        if (!pageState.showTabs && !showAdsWithoutTabs) {
            p1 = false;
        }

        // The add-song and ad pages never show the banner.
        if (currentFragmentType == FragmentType.FRAGMENT_ADD_SONG_RECOMMEND) {
            p1 = false;
        }
        if (currentFragmentType == FragmentType.FRAGMENT_AD) {
            p1 = false;
        }

        // Content pages never show the banner, and none is shown at all while ads are suppressed
        if (!adsSuppressed) {
            if (currentFragmentType == FragmentType.FRAGMENT_DISCOVER ||
                    currentFragmentType == FragmentType.FRAGMENT_DJPAGE ||
                    currentFragmentType == FragmentType.FRAGMENT_MB_PODCAST_INFO ||
                    currentFragmentType == FragmentType.FRAGMENT_RECOMMEND ||
                    currentFragmentType == FragmentType.FRAGMENT_PAGE ||
                    currentFragmentType == FragmentType.FRAGMENT_MY_SONG ||
                    currentFragmentType == FragmentType.FRAGMENT_MY_SUBSCRIPTION ||
                    currentFragmentType == FragmentType.FRAGMENT_VECTOR ||
                    currentFragmentType == FragmentType.FRAGMENT_SEARCH_RESULT ||
                    currentFragmentType == FragmentType.FRAGMENT_OTHERS_SONG ||
                    currentFragmentType == FragmentType.FRAGMENT_WEB) {
                p1 = false;
            }
        } else {
            p1 = false;
        }

        if (!adsEnabled) {
            p1 = false;
        }

        // A refresh is requested only when no banner is currently loaded, so repeated calls do not
        // reload a banner that is already showing.
        if (p1) {
            if (bannerLoaded == null || !bannerLoaded) {
                AdManager.getInstance(this).refreshBanner();
            }
            updateBannerSpace(true);

            Intent intent = new Intent("action_should_show_ads");
            sendBroadcast(intent);

        } else {

            // A visible banner is hidden at once without a refresh and without waiting out the
            // minimum display time.
            if (adBannerContainer.getVisibility() == View.VISIBLE) {
                hideAdBanner(false);
                updateBannerSpace(false);

            } else {
                // A null bannerLoaded means no banner was ever loaded, so the view is cleared
                // outright. FALSE means it was loaded and then hidden, and then nothing is
                // scheduled.
                if (bannerLoaded == null) {

                    clearBannerView();
                    updateBannerSpace(false);

                } else if (bannerLoaded) {
                    // Keep the banner up for at least 1.1 seconds after it was shown
                    long delay = 1100L - (System.currentTimeMillis() - lastAdShownTime);

                    if (delay < 0) {
                        delay = 0;
                    }
                    new Handler().postDelayed(new MainPageTask(12, this), delay);
                }
            }

            Intent intent = new Intent("action_should_hide_ads");
            sendBroadcast(intent);
        }

        // The current fragment refreshes its own ads whatever the banner decision was.
        Fragment fragment = pageState.getCurrentFragment();
        if (fragment instanceof AdHostAware) {
            ((AdHostAware) fragment).refreshAds();
        }
    }

    public final void hideTopBanner() {
        GenreFragment manager = this.forYouFragment;
        manager.hidden = true;
        View bannerView = manager.bannerView;
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    public final void openDjPage(String id) {

        DjPageListFragment fragment = new DjPageListFragment();

        // The id is checked before canNavigate, so a null id is rejected even when navigation
        // would have been refused.
        Objects.requireNonNull(id, "id");
        fragment.djId = id;

        if (!canNavigate()) return;
        currentFragmentType = FragmentType.FRAGMENT_DJPAGE;
        replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_DJPAGE);
    }

    /**
     * focus is unboxed in the if below, so it must not be null. isNewTabLayout selects which set of
     * sponsor views is themed.
     */
    public final void updateSponsorTab(Boolean focus) {
        TextView textView = isNewTabLayout ? binding.bottomTab.sponsorTextOn : binding.bottomTab.sponsorTextOff;
        textView.setText(R.string.sponsor_tab_name);
        ImageView imageView = isNewTabLayout ? binding.bottomTab.sponsorIconOn : binding.bottomTab.sponsorIconOff;

        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            focus.booleanValue();
            updateTopBanner();
        }

        if (focus) {
            MixerBoxUtils.applyAltHeaderTheme(this, textView, ThemeIcon.PRESSED_SPONSOR, 2131231477, imageView, (isNewTabLayout) ? contentLayout11 : oldLayoutSponsorTab);
        } else {
            MixerBoxUtils.applyHeaderTheme(this, textView, ThemeIcon.PRESSED_SPONSOR, 2131231477, imageView, (isNewTabLayout) ? contentLayout11 : oldLayoutSponsorTab);
        }
    }

    /**
     * Synchronized, so two launch-extra checks cannot run at the same time.
     */
    public final synchronized void handlePendingIntent(boolean fromMailbox) {
        String url;
        // Launch extras are checked in a fixed priority: a non-zero tab, then a deep link, then
        // the backup status, then the widget, notification and recognition-hint triggers. Only the
        // first that applies is handled.
        if (savedState != null && savedState.getInt("tab", 0) != 0) {
            handleLaunchExtras(fromMailbox);
        } else {
            if (savedState != null) {
                try {
                    url = savedState.getString("data", "");
                } catch (Exception e) {
                    url = "";
                }
                if (url.length() > 0) {
                    try {
                        url = savedState.getString("data", "");
                    } catch (Exception e) {
                        url = "";
                    }
                    new DeepLinkRouter(this).handleUri(url);
                    // Clearing the link after routing stops a later call on the same saved state
                    // from routing it again.
                    savedState.putString("data", "");
                    return;
                }
            }
            if (savedState != null) {
                // backupStat defaults to 1, so only an explicit value of 0 or below reaches the
                // backup branch. 0 leads to restoring, and a negative value is shown to the user
                // as an error code.
                if (savedState.getInt("backupStat", 1) <= 0) {
                    int backupStat = savedState.getInt("backupStat", 1);
                    // read once: the relaunch after a restore gets savedState and must not restore again
                    savedState.remove("backupStat");
                    if (backupStat == 0) {
                        // The size check comes first, so get(0) is never reached on an empty list.
                        // itemCount must parse as an integer or this throws.
                        boolean singleEmptyPlaylist = itemList.size() == 1 && Integer.parseInt(((PlaylistItem) itemList.get(0)).itemCount) == 0;

                        if (itemList.size() > 0 && !singleEmptyPlaylist) {
                            // Builds a bracketed list of names. For example, playlists named Rock
                            // and Jazz give "[Rock, Jazz]", which is appended to the confirmation
                            // text.
                            String playlistNames = "[";

                            for (int i = 0; i < itemList.size(); i++) {
                                if (i == 0) {
                                    playlistNames = playlistNames + "";
                                } else {
                                    playlistNames = playlistNames + ", ";
                                }
                                playlistNames = playlistNames + ((PlaylistItem) itemList.get(i)).name;
                            }
                            playlistNames = playlistNames + "]";
                            final String message = getResources().getString(R.string.playlists_replace_confirm) + playlistNames;

                            DialogUtils.showConfirmDialog(this,
                                    getResources().getString(R.string.ask_multi_mb),
                                    message,
                                    getResources().getString(R.string.dialog_yes),
                                    getResources().getString(R.string.dialog_no),
                                    new VerificationDialogTask(this, message, 0), null).show();
                        } else {
                            // With no playlists, or with only one empty playlist, nothing can be
                            // overwritten, so the restore runs without asking.
                            restoreBackupData();
                        }
                    } else {
                        DialogUtils.showInfoDialog(this, getResources().getString(R.string.data_transfer),
                                getResources().getString(R.string.error_code) + backupStat,
                                getResources().getString(R.string.dialog_ok), null).show();
                    }
                } else {

                    Bundle state = savedState;
                    if (state != null && state.getBoolean("widgetTrigger", false)) {
                        int action = savedState.getInt("widgetAction");

                        if (action == WidgetAction.WIDGET_ACTION_RESUME_PLAY_PLAY.ordinal()) {
                            // The flag is set before the controller check, so a widget play
                            // request is kept while the player is not yet bound.
                            pendingWidgetPlay = true;
                            if (playerController == null) return;

                            resumePlayer();

                            if (AppUtils.isOverlayDisabled(this)) {
                                AppUtils.requestOverlayPermission(4, this);
                            }
                            // Overlay state is checked again after the permission request. The
                            // task moves to the background only when the overlay is not disabled.
                            if (!AppUtils.isOverlayDisabled(this)) {
                                moveTaskToBack(true);
                            }
                        } else if (action == WidgetAction.WIDGET_ACTION_RESUME_PLAY_SEARCH.ordinal()) {
                            selectTab(3);
                            // The options menu may not exist yet. In that case the search open is
                            // deferred through pendingSearchOpen instead of being run now.
                            if (optionsMenu == null) {
                                pendingSearchOpen = true;

                            } else {
                                runOnUiThread(new MainPageTask(3, this));
                            }
                        } else if (action == WidgetAction.WIDGET_ACTION_RESUME_PLAY_RECOG.ordinal()) {
                            selectTab(3);
                            openRecognition();
                        }
                    } else {

                        if (savedState != null && savedState.getBoolean("notificationTrigger", false)) {
                            if (playerController == null) {
                                // Without a bound player the action is only flagged. The action
                                // code itself is read later from savedState.
                                pendingNotificationAction = true;
                            } else {
                                int notificationAction = savedState.getInt("notificationAction");

                                playerController.service.handleNotificationAction(notificationAction);
                            }
                        } else {
                            if (savedState != null && savedState.getBoolean("showRecognitionHint", false)) {
                                MixerBoxUtils.sendTraceEvent(this, "clickRecognitionNotification", null);

                                ViewLocation mw = ViewLocation.AT_PLAYLISTS;
                                selectTab(MainTab.TAB_FOR_YOU.ordinal());
                                DialogUtils.showRecognitionHintDialog(this);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void hideMainTabs() {
        LocalPlayerPanel panel = this.headerView;
        if (panel != null) {
            Boolean tag = true;
            panel.adjustButton.setTag(tag);
        }
    }

    public final void openDiscoverPage() {
        if (!canNavigate()) {
            return;
        }

        // A DiscoverHeader is always placed first, so a size above 1 means real content is cached.
        if (pageState.getCachedItems().size() == 0) {
            pageState.getCachedItems().add(new DiscoverHeader());
        }

        View discoverBadge = binding.bottomTab.discoverBadge;
        if (discoverBadge.getVisibility() == View.VISIBLE) {
            discoverBadge.setVisibility(View.GONE);
        }

        collapseSearchView();

        currentFragmentType = FragmentType.FRAGMENT_DISCOVER;

        // Cached discover content is reloaded only once it is older than a day
        if (pageState.getCachedItems().size() > 1 && discoverFragment.needsRefresh) {

            long currentTime = Calendar.getInstance().getTimeInMillis();
            long lastUpdateTime = PreferenceCache.getLong(0L, "lastupdatediscover", this);
            // Worked example: with no stored time the default is 0, so content always reloads;
            // content updated 25 hours ago reloads, and content updated 23 hours ago does not.
            if ((currentTime - lastUpdateTime) > TimeUnit.DAYS.toMillis(1L)) {
                if (discoverFragment != null) {
                    discoverFragment.reload();
                }
            }
        } else {
            if (discoverFragment != null) {
                discoverFragment.reload();
            }
        }

        replaceFragment(discoverFragment, true, BrowsingPage.BROWSING_PAGE_DISCOVER);
    }

    public final void openTvPage() {

        if (!canNavigate()) return;

        collapseSearchView();

        currentFragmentType = FragmentType.FRAGMENT_TV;

        // This mirrors the sponsor page: a loaded fragment is reused, and otherwise a new one is
        // created and loaded.
        if (!videoContentPageFragment.loaded) {
            videoContentPageFragment = openPageFragment(null, "VideoContent", false);
            videoContentPageFragment.loadPageData("VideoContent");
        } else {
            replaceFragment(videoContentPageFragment, false, BrowsingPage.BROWSING_PAGE_PAGE);
        }
        updateTvTab(Boolean.TRUE);
    }

    /**
     * Playlists are capped at 500 songs. A count of 499 still allows an add, and 500 does not.
     */
    public final boolean canAddSongToPlaylist(String itemId) {
        boolean result;
        if (pageState.loaded) {
            for (PlaylistItem item : (ArrayList<PlaylistItem>) itemList) {
                if (item.id.equals(itemId)) {
                    result = Integer.parseInt(item.itemCount) < 500;
                    return result;
                }
            }
            // An id not found in the loaded playlists is treated as not addable.
            return false;
        } else {
            DatabaseHelper databaseHelper = getDatabaseHelper();
            result = false;

            // When playlists are not loaded, songs are counted in tableSong by PID. A closed
            // database yields false.
            if (databaseHelper.database.isOpen()) {
                Cursor cursor = databaseHelper.database.query("tableSong", null, "PID=?", new String[]{itemId}, null, null, null);
                result = cursor.getCount() < 500;
                cursor.close();
            }
            return result;
        }
    }

    public final void hideAdBanner(boolean updateBannerContents) {
        updateNativeAds(false);
        // Queued handler messages with what 3 are dropped before the views are removed.
        mainHandler.removeMessages(3);
        adBannerContainer.removeAllViews();
        adBannerContainer.setVisibility(View.GONE);
        // This stores FALSE rather than null, so updateAdVisibility treats the banner as hidden
        // rather than never loaded and requests a refresh the next time it should show.
        bannerLoaded = Boolean.FALSE;
        if (updateBannerContents) {
            AdManager.getInstance(this).refreshBanner();
        }
    }

    public final void updateDiscoverTab(Boolean focus) {
        BottomTabBinding layout = binding.bottomTab;
        TextView textView = layout.discoverText;
        ImageView imageView = layout.discoverIcon;

        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            focus.booleanValue();
            updateTopBanner();
        }

        // focus must be non-null, because it is unboxed here.
        if (focus) {
            MixerBoxUtils.applyAltHeaderTheme(this, textView, ThemeIcon.PRESSED_DISCOVER, 2131231324, imageView, discoverTab);
        } else {
            MixerBoxUtils.applyHeaderTheme(this, textView, ThemeIcon.PRESSED_DISCOVER, 2131231324, imageView, discoverTab);
        }
    }

    public final void updateTvTab(Boolean focus) {
        TextView textView = binding.bottomTab.tvText;
        textView.setText(R.string.tv_movies);
        ImageView imageView = binding.bottomTab.tvIcon;

        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            focus.booleanValue();
            updateTopBanner();
        }

        // focus must be non-null, because it is unboxed here.
        if (focus) {
            MixerBoxUtils.applyAltHeaderTheme(this, textView, ThemeIcon.PRESSED_TV, 2131231959, imageView, tvTab);
        } else {
            MixerBoxUtils.applyHeaderTheme(this, textView, ThemeIcon.PRESSED_TV, 2131231959, imageView, tvTab);
        }
    }

    // Until the activity is ready, navigation is refused for the first three attempts
    public final boolean canNavigate() {

        if (!isActivityReady) {
            if (pendingTabIndex >= 3) {
                return true;
            } else {
                // Each refused call counts once, so this method has a side effect and should be
                // called once per navigation attempt.
                pendingTabIndex = pendingTabIndex + 1;
                return false;
            }
        }
        return true;
    }

    public final void dismissPopInfo() {

        // All four conditions must hold. Both flags are reset, so a repeated call does nothing
        // until the alert is shown again.
        if (pageState.showTabs && popInfoView != null && popInfoView.alertShown && errorShown) {
            popInfoView.alertShown = false;
            popInfoView.startHideAnimation();
            errorShown = false;
        }
    }

    public final void openEditInfo() {

        if (!canNavigate()) return;

        currentFragmentType = FragmentType.FRAGMENT_EDITINFO;
        replaceFragment(new EditProfileFragment(), true, BrowsingPage.BROWSING_PAGE_EDITINFO);
    }

    public final VectorListFragment openVectorPage(int kind, String id, String vectorType, String title) {

        int defaultIndex = VectorListFragment.DEFAULT_INDEX;
        Bundle bundle = LayoutUtils.createStringBundle("title", title);

        VectorListFragment fragment = new VectorListFragment();
        fragment.setArguments(bundle);

        fragment.vectorId = id;
        fragment.vectorType = vectorType;
        fragment.vectorKind = kind;

        if (!canNavigate()) return fragment;

        currentFragmentType = FragmentType.FRAGMENT_VECTOR;

        BrowsingPage page = BrowsingPage.BROWSING_PAGE_VECTOR;
        // The search id takes precedence over vectorType. Both id and vectorType must be non-null.
        if (id.equals("VECTORIDSEARCH")) {
            page = BrowsingPage.BROWSING_PAGE_SEARCH;
        } else if (vectorType.equals("genre")) {
            page = BrowsingPage.BROWSING_PAGE_GENRE;
        } else if (vectorType.equals("dj")) {
            page = BrowsingPage.BROWSING_PAGE_ARTIST;
        }
        replaceFragment(fragment, true, page);

        return fragment;
    }

    public final void saveLastPodcastPlayer(SongItem songItem, boolean showPrompt) {
        try {
            // The podcast id is saved before the asynchronous load starts, so it is stored even if
            // that load fails.
            PreferenceCache.putString(this, "lastpodcastcloseplayerId", songItem.podcastExtra);

            CompositeDisposable bag = disposables;
            SongSaveTask task = new SongSaveTask(this, showPrompt, songItem, 1);
            Disposable observerWrapper = getDatabaseHelper().loadPodcastEpisode(songItem.podcastExtra).subscribeOn(Schedulers.io())
                    .subscribe(task);
            // The subscription is added to the activity's bag so it can be disposed together with
            // the others.
            bag.add(observerWrapper);
        } catch (Exception e) {

            e.getMessage();
            e.printStackTrace();
        }
    }

    public final void updateBannerContents() {
        // Each banner is updated only when its content is present. Otherwise its previous text
        // stays.
        if (SysInfoManager.loadSysInfo().getAuthConnectMbIdBannerContent() != null) {
            BannerContent content = SysInfoManager.loadSysInfo().getAuthConnectMbIdBannerContent();
            binding.authConnectTitle.setText(content.getTitle());
            binding.authConnectSubtitle.setText(content.getSubtitle());
            binding.authConnectButton.setText(content.getButton());
        }
        if (SysInfoManager.loadSysInfo().getLoginBannerContent() != null) {
            BannerContent loginBannerContent = SysInfoManager.loadSysInfo().getLoginBannerContent();
            binding.loginTitle.setText(loginBannerContent.getTitle());
            binding.loginSubtitle.setText(loginBannerContent.getSubtitle());
            binding.loginButton.setText(loginBannerContent.getButton());
        }
        if (SysInfoManager.loadSysInfo().getPromoteEMSBannerContent() != null) {
            BannerContent emsBannerContent = SysInfoManager.loadSysInfo().getPromoteEMSBannerContent();
            binding.promoteTitle.setText(emsBannerContent.getTitle());
            binding.promoteSubtitle.setText(emsBannerContent.getSubtitle());
            binding.promoteButton.setText(emsBannerContent.getButton());
        }
    }

    public final void openEmailLogin(Bundle bundle, String from, String userEmail) {
        bundle.putString("from", from);
        bundle.putString("userEmail", userEmail);

        // isLogIn reflects whether playlists have loaded. The caller's bundle is modified in
        // place.
        bundle.putBoolean("isLogIn", pageState.loaded);

        Intent intent;
        // With the ID feature enabled, the verify screen is used instead of the plain email login.
        if (SysInfoManager.loadSysInfo().isMbIdEnable()) {
            bundle.putSerializable("type", BannerType2.ON_BOARDING);
            bundle.putSerializable("verifyLoginType", TransitionMode.NORMAL);
            intent = new Intent(this, MBEmailVerifyActivity.class);
        } else {
            intent = new Intent(this, EmailLoginActivity.class);
        }
        intent.putExtras(bundle);
        startActivitySafely(this, intent);

        MixerBoxUtils.sendTraceEvent(this, "EmailLoginActivity", null);
    }

    // endregion


    // region slice 15 (from MainPage.15.java)
    public final void removeEntry(DjData media, boolean follow) {
        String id = media.mediaId;
        // Returns early when the id is absent, so no refresh task is posted for a no-op.
        if (!containsItem(id, follow)) {
            return;
        }
        ArrayList items = follow ? followingUsers : followingArtists;
        // Walks backwards so remove(index) never shifts an entry that has not been checked yet.
        // Only the last matching id is removed before returning.
        for (int index = items.size() - 1; index >= 0; index--) {
            if (((DjData) items.get(index)).mediaId.equals(id)) {
                items.remove(index);
                if (isActivityReady) {
                    // Task 18 refreshes after a followed entry is removed and 19 after a
                    // subscribed one; nothing is posted while the page is not visible.
                    runOnUiThread(new MainPageTask(follow ? 18 : 19, this));
                }
                return;
            }
        }
    }

    public void hideKeyboard(View view) {
        // A null view is ignored, and errors from the input method service are swallowed.
        if (view != null) {
            try {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                // the keyboard may already be gone
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopInfoEvent event) {
        PopInfoView view = popInfoView;
        view.pendingQueue.add(new PopInfoTask(10, view, event.message, event.duration));
        // Messages are queued; showNext is called only when nothing is showing, so a message that
        // arrives during display waits its turn.
        if (!view.queueBusy) {
            view.runNextPending();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppendSongsEvent event) {
        // The shared songList grows even when no song list fragment is open; the adapter is
        // notified only if one is found.
        songList.addAll(event.songs);
        SongFragment fragment = findSongFragment();
        if (fragment != null) {
            fragment.refreshListAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        String action = event.action;
        JSONObject data = event.data;
        switch (action) {
            case "CommentsDialog":
                showCommentsDialog(data);
                break;
            case "playerPauseWithHide": {
                MusicServiceBinder connection = playerController;
                // Without a bound service the state counts as undefined, so playback is stopped
                // and pausedWithHide set only when the floating player is shrunk.
                int windowState = connection != null
                        ? connection.service.windowPlayerController.service.playerState
                        : WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
                if (windowState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                    stopPlayback();
                    pausedWithHide = true;
                }
                // Action 17 is posted one second later whether or not playback was stopped.
                new Handler(Looper.getMainLooper()).postDelayed(new MainPageAction(17, this), 1000L);
                break;
            }
            case "ReviewDialog": {
                // The same rating dialog serves both prompt times.
                Dialog dialog = DialogUtils.createRatingDialog(this);
                // The dialog is built before this check, but it is shown and logged only while the
                // activity is alive. The triggerTime value is logged under the key promptTime.
                if (!isDestroyed() && !isFinishing()) {
                    dialog.show();
                    try {
                        JSONObject params = new JSONObject();
                        params.put("promptTime", data.optString("triggerTime"));
                        MixerBoxUtils.sendTraceEvent(this, "PopNewReviewPrompt", params);
                    } catch (Exception e) {
                        // analytics failures are ignored
                    }
                }
                break;
            }
            case "openApp": {
                if (data.optBoolean("canShowInterstitial", false)) {
                    AdManager.getInstance(this).showInterstitialIfReady(action);
                }
                // An empty or missing bannerType ends the case after the interstitial check,
                // leaving currentBannerType unchanged.
                if (TextUtils.isEmpty(data.optString("bannerType", ""))) {
                    break;
                }
                String bannerType = data.optString("bannerType", "");
                // Any non-empty type is stored, including ones the switch below ignores.
                currentBannerType = bannerType;
                switch (bannerType) {
                    case "mbIdBanner":
                        postEventB();
                        break;
                    case "notLoginBanner":
                        postEventA();
                        break;
                    case "customizeBanner":
                        runOnUiThread(new TargetArgumentRunnable(14, this, event));
                        break;
                    case "emsBanner":
                        showEmsBanner();
                        break;
                    default:
                        break;
                }
                break;
            }
            case "search":
            case "switchTab":
                if (data.optBoolean("canShowInterstitial", false)) {
                    AdManager.getInstance(this).showInterstitialIfReady(action);
                }
                break;
            case "Sponsor":
                if (headerView != null) {
                    SongItem item = new Gson().fromJson(data.optString("info"), SongItem.class);
                    // Positional list: name, then image, then URL.
                    ArrayList sponsorInfo = new ArrayList<>();
                    sponsorInfo.add(item.sponsorName);
                    sponsorInfo.add(item.sponsorImage);
                    sponsorInfo.add(item.sponsorUrl);
                    headerView.showPromote(sponsorInfo);
                }
                break;
            case "playerControllerHide":
                hideTopBanner();
                break;
            case "playerControllerShow":
                showPlayerController();
                break;
            case "playerPlayWithShow":
                if (pausedWithHide) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Below API 26 this branch does nothing and pausedWithHide stays true, so
                        // later playerPlayWithShow events keep landing here and never reach
                        // showPlayerController.
                        Reference serviceReference = playerController.serviceRef;
                        MixerBoxMusicPlayerService service = serviceReference == null
                                ? null : (MixerBoxMusicPlayerService) serviceReference.get();
                        if (service != null) {
                            PlayerBinder floatingPlayer = service.windowPlayerController;
                            if (floatingPlayer != null) {
                                floatingPlayer.minimize();
                            }
                            MusicServiceBinder connection = playerController;
                            if (connection != null) {
                                connection.service.stopPlayback();
                            }
                            // The flag is cleared only when the service is still reachable through
                            // the reference; otherwise the next show request retries.
                            pausedWithHide = false;
                        }
                    }
                    break;
                }
                showPlayerController();
                break;
            case "closePlayer":
                switch (data.optString("actionType")) {
                    case "commentsDialog":
                        showCommentsDialog(data);
                        break;
                    case "interstitial":
                        if (data.optBoolean("canShowInterstitial", false)) {
                            // The interstitial is requested with the action "closePlayer".
                            AdManager.getInstance(this).showInterstitialIfReady(action);
                        }
                        break;
                    case "followDialog":
                        showFollowDialog(data);
                        break;
                    default:
                        break;
                }
                break;
            case "playerPause":
            // Both actions call the same toggle, so the resulting state depends on the current
            // one, not on which action arrived.
            case "playerPlay": {
                MusicServiceBinder connection = playerController;
                if (connection != null) {
                    connection.service.stopPlayback();
                }
                break;
            }
            case "FollowDialog": {
                String actionType = data.optString("actionType");
                if (actionType.equals("commentsDialog")) {
                    showCommentsDialog(data);
                } else if (actionType.equals("followDialog")) {
                    showFollowDialog(data);
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IaaLoadEvent event) {
        InterstitialDialogFragment dialog = new InterstitialDialogFragment();
        // The dialog is shown before the thread starts, and the thread receives it.
        dialog.show(getSupportFragmentManager(), "IAALoadingDialog");
        new IaaLoadingThread(this, dialog).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopBarEvent event) {
        int mode = event.mode;
        // Mode 1 hides the car mode, champion, mailbox and search items and shows either the
        // highlighted or the plain title. Mode 2 shows only the logo and leaves the menu items as
        // they are. Other modes are ignored.
        if (mode == 1) {
            MenuItemId carMode = MenuItemId.MENU_ID_CAR_MODE;
            AppUtils.hideMenuItem(carMode.ordinal(), optionsMenu);
            boolean launchedVersion2003 = PreferenceCache.getInt(0, this, "lastlaunchversion") == 2003;
            if (SysInfoManager.loadSysInfo().getContentLimited() && launchedVersion2003) {
                AppUtils.hideMenuItem(carMode.ordinal(), optionsMenu);
            }
            AppUtils.hideMenuItem(MenuItemId.MENU_ID_CHAMPION.ordinal(), optionsMenu);
            AppUtils.hideMenuItem(MenuItemId.MENU_ID_MAILBOX.ordinal(), optionsMenu);
            AppUtils.hideMenuItem(MenuItemId.MENU_ID_SEARCH.ordinal(), optionsMenu);
            binding.logo.setVisibility(View.GONE);
            if (event.highlighted) {
                binding.title.setVisibility(View.GONE);
                binding.highlightedTitle.setVisibility(View.VISIBLE);
                binding.highlightedTitle.setText(event.text);
            } else {
                binding.highlightedTitle.setVisibility(View.GONE);
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setText(event.text);
            }
        } else if (mode == 2) {
            binding.highlightedTitle.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.logo.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaylistPlayEvent event) {
        // Nothing happens until the player service is bound.
        if (playerController == null) {
            return;
        }
        int source = event.isRadio
                ? MusicSource.MUSIC_SOURCE_RADIO.ordinal() : MusicSource.MUSIC_SOURCE_MP3.ordinal();
        if (headerView != null) {
            headerView.hidePromote();
        }
        playerController.service.setPlaylist(event.songs, event.playlist, event.index, source, false, true);
        int startPosition = event.startPosition;
        MixerBoxMusicPlayerService service = playerController.service;
        service.requestState.userTriggered = true;
        // userTriggered is set before playWithTrigger; a start position of zero or below starts from 0.
        service.playWithTrigger(startPosition > 0 ? startPosition : 0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);

        // report the current page and the one before it as the play source
        int size = titleStack.size();
        // The top of browsingStack is the current page and the entry below it the previous one,
        // with null when only one page is on the stack. An empty stack reports nothing.
        if (size > 0) {
            BrowsingPage current = (BrowsingPage) titleStack.elementAt(size - 1);
            BrowsingPage previous = size > 1 ? (BrowsingPage) titleStack.elementAt(size - 2) : null;
            PlayRequestState listener = playerController.service.requestState;
            if (listener != null) {
                listener.track(WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, current, previous);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PageEvent event) {
        switch (event.action) {
            case 1:
                if (!canNavigate()) {
                    break;
                }
                currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                replaceFragment(new IndicatorListFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
                break;
            case 2:
                showPersonalizedFragment();
                break;
            case 3: {
                if (!canNavigate()) {
                    break;
                }
                MixerBoxUtils.sendTraceEvent(this, "setNewsLetterFragment", null);
                currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                SubscribeEmailFragment fragment = new SubscribeEmailFragment();
                fragment.fromSource = event.text;
                fragment.initialized = event.flag;
                replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
                break;
            }
            case 4:
                showMailFragment();
                break;
            case 5:
                if (!canNavigate()) {
                    break;
                }
                currentFragmentType = FragmentType.FRAGMENT_FIND_MISSING_SONGS;
                replaceFragment(new FindMissingSongsFragment(), true, BrowsingPage.BROWSING_PAGE_FIND_MISSING_SONGS);
                break;
            case 6:
                if (!canNavigate()) {
                    break;
                }
                currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                VectorPageHelper.show(this, openVectorPage(true));
                VectorPageHelper.update(this);
                break;
            case 7:
                if (!canNavigate()) {
                    break;
                }
                MixerBoxUtils.sendTraceEvent(this, "setRelatedAccountsFragment", null);
                // An already open RelatedAccountFragment is popped first, so two of them are never
                // stacked.
                if (pageState.getCurrentFragment() instanceof RelatedAccountFragment) {
                    popFragment();
                }
                currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                replaceFragment(new RelatedAccountFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
                break;
            case 8:
                openRecognition();
                break;
            case 9:
                if (!canNavigate()) {
                    break;
                }
                currentFragmentType = FragmentType.FRAGMENT_IMPORT;
                importFragment = new ImportFragment(event.flag);
                replaceFragment(importFragment, true, BrowsingPage.BROWSING_PAGE_IMPORT);
                break;
            case 10:
                openTarget(event.target);
                break;
            case 100:
                showRestoreDialogIfNeeded(event.flag);
                break;
            case 101: {
                // turn the sleep timer off
                MusicServiceBinder connection = playerController;
                if (connection == null) {
                    MixerBoxUtils.showToast(this, getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                    break;
                }
                MixerBoxMusicPlayerService service = connection.service;
                // The scheduled sleep-timer work is cancelled by its id even when no player UI is
                // showing.
                WorkManager.getInstance(service.getApplicationContext()).cancelUniqueWork(service.sleepWorkName);
                boolean timerCancelled = false;
                if (playerFragment != null && playerFragment.isAdded()) {
                    playerFragment.cancelSleepTimer();
                    timerCancelled = true;
                }
                if (headerView != null) {
                    headerView.setSleepTimerIcon(false);
                    timerCancelled = true;
                }
                // the settings row reads the timer again, as it does when one is set
                if (settingsFragment != null && settingsFragment.isAdded()) {
                    settingsFragment.updateSleepTimerText();
                }
                // The "off" toast appears only when the player fragment or the player panel was
                // actually updated.
                if (timerCancelled) {
                    MixerBoxUtils.showToast(this,
                            getResources().getString(R.string.sleep_timer) + ":  "
                            + getResources().getString(R.string.off), 1);
                }
                break;
            }
            case 102:
                // User data is cleared and playback stopped before the cache is emptied and
                // sign-out starts.
                MixerBoxUtils.clearUserData(this);
                if (isPlaying()) {
                    stopPlayback();
                }
                CacheManager.getInstance().clear();
                AppUtils.signOut(event.text, this);
                break;
            case 103: {
                LoginPromptDialogFragment dialog = new LoginPromptDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putString("entry", event.text);
                // The login prompt cannot be dismissed by back press or an outside touch, and it
                // is added under the tag "loginDialog".
                dialog.setCancelable(false);
                dialog.setArguments(arguments);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "loginDialog");
                transaction.commitAllowingStateLoss();
                break;
            }
            case 104: {
                // drop this sticky event, then restart from the launcher activity
                // Because this handler is sticky, the last PageEvent stays stored; clearing it
                // here (only while it is still this same event) keeps the MainPage started after
                // the relaunch from receiving action 104 again and looping.
                EventBus.getDefault().removeStickyEvent(event);
                // CLEAR_TOP brings back the MixerBox entry activity with the event payload under
                // "data", and finish() then drops this instance.
                Intent intent = new Intent(this, MixerBox.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle extras = new Bundle();
                extras.putString("data", event.data);
                intent.putExtras(extras);
                startActivitySafely(this, intent);
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayRequestEvent event) {
        if (event.playNow) {
            // Only the non-immediate path passes the extra false argument; everything else is
            // forwarded unchanged.
            openPlaylistItem(event.playlist, event.position, event.songs, event.autoPlay, event.source, event.showPlayer);
        } else {
            playPlaylist(event.playlist, event.position, event.songs, event.autoPlay, event.source, false, event.showPlayer);
        }
    }

    // endregion


    // region slice 16 (from MainPage.16.java)
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(MainPageEvent event) {
      this.pageState.youtubeIds.add(event.youtubeId);
   }

   @Subscribe(
      threadMode = ThreadMode.BACKGROUND
   )
   public void onEvent(UiEvent event) {
      this.pageState.songList.clear();
   }

   /**
    * Subscribes to sticky events, so the last posted BusEvent is also delivered on registration.
    * The event code decides the action; codes not listed are ignored.
    */
   @Subscribe(
      sticky = true
   )
   public void onEvent(BusEvent event) {
      switch (event.type) {
         case 39:
            // The progress dialog is built once, on first use, and reused after that. It is not
            // cancelable, so it stays up until it is dismissed in code.
            Dialog dialog = this.progressDialog;
            if (dialog == null) {
               String message = this.getString(R.string.updating_keep_network_connected);
               ProgressDialog newDialog = new ProgressDialog(this, R.style.ProgessDialog);
               newDialog.setTitle(this.getString(R.string.please_wait));
               newDialog.setMessage(message);
               newDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
               newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               newDialog.setCancelable(false);
               this.progressDialog = newDialog;
               // Never show a dialog on a finishing activity, because its window may already be
               // going away.
               if (!this.isFinishing()) {
                  this.progressDialog.show();
               }
               return;
            }

            // Skip show() when the dialog is already visible, so a repeated event is harmless.
            if (!dialog.isShowing() && !this.isFinishing()) {
               this.progressDialog.show();
            }

            return;
         case 40:
            this.runOnUiThread(new MainPageAction(29, this));
            return;
         case 41:
            this.dismissAlertDialog();
            return;
         case 18:
            this.toolbarScrollController.isFixed = false;
            return;
         case 17:
            this.toolbar();
            return;
         case 20:
            ToolbarScrollController controller = this.toolbarScrollController;
            controller.isFixed = true;
            controller.layoutViews();
            return;
         case 21:
            this.popFragment();
            return;
         case 23:
            // The removal runs on the io scheduler. Its disposable is kept in the set so it
            // can be disposed together with the others.
            Disposable observer = this.getDatabaseHelper().removeItem(event.itemId).subscribeOn(Schedulers.io()).subscribe();
            this.disposables.add(observer);
            this.removeFromSelection(event.itemId);
            // falls through
         case 22:
            this.handleBackAction();
            return;
         case 30:
            // The banner codes 30, 32, 35 and 36 act only while a sticky BusEvent is still held by
            // the bus.
            if ((BusEvent)EventBus.getDefault().getStickyEvent(BusEvent.class) == null) {
               return;
            }

            if (SysInfoManager.loadSysInfo().getAuthConnectMbIdBannerContent() == null) {
               return;
            }

            // The connect banner is shown only if the server allows it and the stored flag says
            // binding is still needed. Otherwise it is hidden.
            if (event.isShown && SysInfoManager.loadSysInfo().getSupportAuthConnection() && PreferenceCache.getBoolean(this, "needbindingmbid", false)) {
               this.runOnUiThread(new MainPageAction(25, this));
               return;
            }

            // Hiding a banner is followed by a timer event
            // with argument 0.
            this.binding.authConnectBanner.setVisibility(View.GONE);
            reschedulePendingAlarm(0);
            return;
         case 32:
            if ((BusEvent)EventBus.getDefault().getStickyEvent(BusEvent.class) == null) {
               return;
            }

            if (SysInfoManager.loadSysInfo().getPromoteEMSBannerContent() == null) {
               return;
            }

            if (event.isShown) {
               this.runOnUiThread(new MainPageAction(27, this));
               JSONObject json = new JSONObject();

               try {
                  json.put("action", "impression");
                  MixerBoxUtils.sendTraceEvent(this, "EMSPromotionBanner", json);
               } catch (JSONException e) {
               }

               return;
            }

            this.binding.emsPromotionBanner.setVisibility(View.GONE);
            reschedulePendingAlarm(0);
            return;
         case 35:
            if ((BusEvent)EventBus.getDefault().getStickyEvent(BusEvent.class) == null) {
               return;
            }

            if (!SysInfoManager.loadSysInfo().getShouldUseStuckTopLoginBanner()) {
               return;
            }

            if (SysInfoManager.loadSysInfo().getLoginBannerContent() == null) {
               return;
            }

            if (event.isShown) {
               this.runOnUiThread(new MainPageAction(26, this));
               return;
            }

            // When hiding, the cross-app login setting decides which banner view is removed: the
            // account banner when cross-app login is on, otherwise the plain login banner.
            if (SysInfoManager.isCrossAppLoginEnabled()) {
               this.binding.accountLoginBanner.setVisibility(View.GONE);
               reschedulePendingAlarm(0);
               return;
            }

            this.binding.loginBanner.setVisibility(View.GONE);
            reschedulePendingAlarm(0);
            return;
         case 36:
            if ((BusEvent)EventBus.getDefault().getStickyEvent(BusEvent.class) == null) {
               return;
            }

            if (event.isShown) {
               this.runOnUiThread(new MainPageAction(28, this));
               this.logCustomizeBanner("impression", "");
            }

            return;
         case 24:
            this.resumeSongFragment();
            this.handleBackAction();
            return;
         case 27:
            this.bannerContainer.setVisibility(View.VISIBLE);
            return;
         case 28:
            this.bannerContainer.setVisibility(View.GONE);
            return;
         case 29:
            (new Handler()).postDelayed(new MainPageAction(24, this), 4000L);
            return;
         case 25:
            this.showMyPlaylists();
            this.openMp3Page(Mp3PageType.MP3_PAGE_SONGS);
            return;
         case 37:
            String playWithRoomYoutubeId = event.url;
            if (!TextUtils.isEmpty(playWithRoomYoutubeId)) {
               this.startPlayback(playWithRoomYoutubeId, false, true);
            }

            return;
         case 26:
            this.hideTopBanner();
            return;
         default:
      }
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(ReorderEvent event) {
      // No reorder screen is opened while navigation is not allowed.
      if (!this.canNavigate()) {
         return;
      }

      PlaylistSortFragment fragment = new PlaylistSortFragment();

      // Any exception while the fragment is being set up shows the retry toast and leaves the
      // current page unchanged.
      try {
         switch (event.type) {
            case 1: {
               boolean isPlaylist = event.isPlaylist;
               if (!isPlaylist) {
                  fragment.mainPage = this;
                  this.contentFragment.getClass();
                  throw null;
               }

               ArrayList playlists = this.itemList;

               fragment.mainPage = this;
               // Cases 1 and 2 give the fragment copies of the lists, so the source list is not
               // changed until the result is written back.
               fragment.selectedPlaylists = new ArrayList<>(playlists);
               fragment.isEditing = true;

               // The second adapter argument selects the list kind: 3 for playlists, 0 for songs,
               // 2 for episodes, 1 for followed shows.
               MediaItemAdapter adapter = new MediaItemAdapter(fragment.mainPage, 3, fragment.selectedPlaylists);

               fragment.favoritesAdapter = adapter;
               fragment.setListAdapter(adapter);
               this.currentFragmentType = isPlaylist ? FragmentType.FRAGMENT_REORDER_PLAYLIST : FragmentType.FRAGMENT_REORDER_SUBSCRIPTION;
               break;
            }
            case 2: {
               PlaylistItem playlist = event.playlist;
               String playlistName = playlist.name;
               ArrayList items = event.items;
               int playlistSource = playlist.source;

               fragment.mainPage = this;
               fragment.title = playlistName;
               fragment.playlistId = playlist.id;
               fragment.allPlaylists = new ArrayList<>(items);
               fragment.playlistSource = playlistSource;
               fragment.isEditing = false;

               MediaItemAdapter adapter = new MediaItemAdapter(fragment.mainPage, 0, fragment.allPlaylists);

               fragment.allPlaylistsAdapter = adapter;
               fragment.setListAdapter(adapter);
               this.currentFragmentType = FragmentType.FRAGMENT_REORDER;
               break;
            }
            case 3: {
               fragment.mainPage = this;
               // This list is not copied: the fragment works on the same list object that
               // pageState holds.
               ArrayList episodesList = fragment.pendingItems = this.pageState.queueItems;
               fragment.isChanged = true;

               MediaItemAdapter adapter = new MediaItemAdapter(fragment.mainPage, 2, episodesList);

               fragment.recentAdapter = adapter;
               fragment.setListAdapter(adapter);
               this.currentFragmentType = FragmentType.FRAGMENT_REORDER_LIKED_EPISODES;
               break;
            }
            case 4: {
               fragment.mainPage = this;
               // Followed shows are read from the database each time this screen opens.
               ArrayList followedPodcasts = this.getDatabaseHelper().getFollowedShows(this);
               fragment.isSaving = true;
               fragment.originalPlaylists = followedPodcasts;

               MediaItemAdapter adapter = new MediaItemAdapter(fragment.mainPage, 1, fragment.originalPlaylists);

               fragment.searchAdapter = adapter;
               fragment.setListAdapter(adapter);
               this.currentFragmentType = FragmentType.FRAGMENT_REORDER_FOLLOWED_SHOWS;
               break;
            }
            default:
               break;
         }
      } catch (Exception e) {
         MixerBoxUtils.showToastMessage(this, this.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT);
         return;
      }

      this.replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
   }

   @Override
   public final void onRestart() {
      super.onRestart();
   }

   public final boolean isMainTabFragment(Fragment fragment) {
      // Checks reference identity against every top-level tab fragment. A null argument therefore
      // matches when any of these fields is still unset.
      return fragment == this.discoverFragment || fragment == this.contentFragment || fragment == this.forYouFragment || fragment == this.myPodcastFragment || fragment == this.searchPageFragment || fragment == this.adHelper || fragment == this.settingsFragment || fragment == this.adManager || fragment == this.homeFragment || fragment == this.videoContentPageFragment || fragment == this.genresPageFragment || fragment == this.homePageFragment || fragment == this.sponsorPageFragment || fragment == this.leaderboardFragment;
   }

   public final void scheduleMainPageTask() {
      ThreadPools.execute(new MainPageTask(12, this));
   }

   public final void setSocialFeedTabVisible(boolean visible) {
      // Uses GONE rather than INVISIBLE, so the hidden tab cell frees its layout space.
      this.socialFeedTab.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @Subscribe(
      sticky = true,
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(EventMessage event) {
      // Only event type 1 on API 26 and higher refreshes the player notification.
      if (event.type == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         // The service is held through a Reference that may be empty or already cleared, so both
         // cases leave the notification as it is.
         Reference serviceRef = this.playerController.serviceRef;
         MixerBoxMusicPlayerService service;
         if (serviceRef == null) {
            service = null;
         } else {
            service = (MixerBoxMusicPlayerService) serviceRef.get();
         }
         if (service != null) {
            service.updateNotification();
         }
      }

   }

   public static void postBusEvent(BusEvent event) {
      EventBus.getDefault().post(event);
   }

   public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
      // The log line is written before the null check, so it is recorded even when nothing is
      // started.
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
      // A null intent is ignored silently instead of being passed on.
      if (intent == null) {
         return ;
      }
      activity.startActivityForResult(intent, requestCode);

   }

   public static void startActivitySafely(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return ;
      }
      context.startActivity(intent);

   }

   public final void registerLoginCallback() {
      MbidAccounts.requestAccountUserData(new AccountLoginCallback(this, 1));
   }

   // Throws the given throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final void onCancel(String message) {
      // Auth callbacks may arrive off the main thread, so their handling is posted to the UI
      // thread.
      this.runOnUiThread(new MainPageStringTask(this, message, 5));
   }

   @Override
   public final void onEmailSent(String email) {
      // Uses the same task code, 3, as onSuccess, so both results are handled the same way.
      this.runOnUiThread(new MainPageStringTask(this, email, 3));
   }

   @Override
   public final void onSuccess(String displayName) {
      this.runOnUiThread(new MainPageStringTask(this, displayName, 3));
   }

   public final void openPlaylistItem(PlaylistItem item, int index, ArrayList list, boolean firstFlag, Object extra, boolean lastFlag) {
      // Always passes true for the flag between extra and lastFlag.
      this.playPlaylist(item, index, list, firstFlag, extra, true, lastFlag);
   }

   public final void openPageDefault(String query) {
      this.openPage(query, false);
   }

   public final void openItemDefault(String id, boolean flag, String source, BrowsingPage page) {
      // Index -1 and false for the other flags are the defaults used when no list position is
      // known.
      this.openPlaylist(id, -1, false, flag, source, false, page);
   }

   public final SongFragment showSongFragmentDefault(String id, boolean flag, BrowsingPage page) {
      return this.openSongFragment(id, flag, page, false);
   }

   public final void playWithRoom(String youtubeId) {
      // Neither check flag is set, unlike the event path (code 37), which passes true as its last
      // argument.
      this.startPlayback(youtubeId, false, false);
   }

    // endregion

    // region written from the callers (called by the slices, defined in none of them)

    /** Shows or hides the page's loading overlay. */
    public final void setProgressVisible(boolean visible) {
        this.binding.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Tells the ad page that the app came to the front or went to the back (reason: 1 resumed, 3 stopped). */
    public final void reportAppState(boolean background, int reason) {
        try {
            JSONObject state = new JSONObject();
            state.put("reason", reason);
            AcpsHelper.sendTrigger(background ? "appBackground" : "appForeground", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void checkPendingActions() {
        // The launch intent's extras (widget, notification, deep link) are handled once the page
        // is built.
        handlePendingIntent(false);
    }

    public final void processIntent() {
        playFromWidgetIfNeeded();
        // the window player's actions (share, song menu, ...) reach a page left in the background through a new intent
        handlePlayerAction();
    }

    public final void clearBrowsingPages() {
        this.titleStack.clear();
        this.backStack.clear();
    }

    public final void closeOverlays() {
        hideDropDown();
        hideKeyboard();
        dismissPopInfo();
    }

    public final void collapsePlayer() {
        this.isPlayerExpanded = false;
        if (this.playerSheet != null) {
            this.playerSheet.isExpanded = false;
        }
    }

    public final boolean isPlayerExpanded() {
        return this.isPlayerExpanded;
    }

    public final void setFullScreenPage(Boolean fullScreen) {
        this.isFullScreen = fullScreen.booleanValue();
        this.toolbar.setVisibility(this.isFullScreen ? View.GONE : View.VISIBLE);
        updateBottomBar(!this.isFullScreen);
    }

    public final void updateBottomBar(boolean visible) {
        this.bottomBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void toolbar() {
        this.toolbar.setVisibility(View.VISIBLE);
    }

    public final void updateToolbarStyle(boolean transparent) {
        this.toolbar.setBackgroundColor(transparent ? Color.TRANSPARENT : ThemeManager.actionBarColor);
    }

    public final ItemListFragment createItemListFragment(boolean showAll) {
        ItemListFragment fragment = new ItemListFragment();
        fragment.showAll = showAll;
        return fragment;
    }

    public final ArrayList getItemList() {
        return this.itemList;
    }

    public final void showItemListFragment(ItemListFragment fragment) {
        if (!canNavigate()) {
            return;
        }
        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_PAGE;
        replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
    }

    public final void dismissAlertDialog() {
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
    }

    public final void fetchPlaylistWithOwner(String name, String id, String source) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", name);
            json.put("ref", id);
            json.put("from", source);
        } catch (JSONException e) {
        }
        openArtistPage(json);
    }

    public final boolean isAutoPlayDisabled() {
        return !this.autoPlayOnOpen;
    }

    public final boolean isPlayerServiceBound() {
        return this.serviceBound && this.playerController != null;
    }

    public final void resumePlayer() {
        this.playerController.service.resume();
    }

    public final boolean shouldRestoreWindow() {
        return !this.isWindowPlayMode;
    }

    public final void logSongAction(String ytId, String action) {
        JSONObject json = new JSONObject();
        try {
            json.put("ytId", ytId);
        } catch (JSONException e) {
        }
        MixerBoxUtils.sendTraceEvent(this, action, json);
    }

    public final void traceArtistAction(String artistName, String artistId, String action) {
        JSONObject json = new JSONObject();
        try {
            json.put("artistName", artistName);
            json.put("artistId", artistId);
        } catch (JSONException e) {
        }
        MixerBoxUtils.sendTraceEvent(this, action, json);
    }

    public final void onContinuePlayShown() {
        MixerBoxUtils.sendTraceEvent(this, "ContinuePlayBannerShown", null);
    }

    public final void onOrientationChanged(int orientation) {
        setTabLayoutForOrientation(orientation);
    }

    public final void openPage(String name, boolean keepStack) {
        RadioFragment page = openPageFragment(null, name, keepStack);
        page.loadPageData(name);
    }

    public final SongFragment openBrowsingPage(String playlistId, boolean openFragment, Object data, BrowsingPage page) {
        return openSongFragment(playlistId, openFragment, page, false);
    }

    public final void openTarget(String target) {
        if (target == null || target.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        intent.setPackage(getPackageName());
        startActivitySafely(this, intent);
    }

    public final void refreshVectorPage(IndicatorListFragment fragment) {
        fragment.shouldRefresh = false;
        fragment.setup();
    }

    public final void refreshMyPageList() {
        if (this.contentFragment != null && this.contentFragment.isAdded()) {
            this.contentFragment.refresh();
        }
    }

    public final void reloadPlaylist(String playlistId) {
        loadPlaylistSongs(playlistId, false);
    }

    public final void restoreMiniPlayer() {
        this.miniPlayerState.isVisible = false;
        refreshPlayerOverlay();
    }

    public final void registerReceivers() {
        registerSyncReceiver();
        registerSysInfoReceiver();
    }

    public final void refreshBanner() {
        AdManager.getInstance(this).refreshBanner();
    }

    public final void setBannerAdShown(boolean shown) {
        this.showBanner = shown;
        updateAdVisibility();
    }

    public final void setBannerSpace(int height) {
        this.bannerHeight = height;
        this.contentFrame.setPadding(0, 0, 0, this.bottomBarHeight + this.bannerHeight);
    }

    public final void updateBanner(boolean visible) {
        if (!visible) {
            hideBanners();
            return;
        }
        updateTopBanner();
    }

    public final void showMbIdBanner() {
        this.binding.authConnectBanner.setVisibility(View.VISIBLE);
    }

    public final void showGuestBanner() {
        this.binding.loginBanner.setVisibility(View.VISIBLE);
    }

    public final void showEmsBanner() {
        this.binding.emsPromotionBanner.setVisibility(View.VISIBLE);
    }

    public final void updateConnectBanner() {
        postEventB();
    }

    public final void updateLoginBanner(boolean shown) {
        BusEvent event = new BusEvent(35);
        event.isShown = shown;
        EventBus.getDefault().postSticky(event);
    }

    public final void updateEmsBanner() {
        BusEvent event = new BusEvent(32);
        event.isShown = true;
        EventBus.getDefault().postSticky(event);
    }

    public final void showPlayerController() {
        GenreFragment manager = this.forYouFragment;
        manager.hidden = false;
        if (manager.bannerView != null) {
            manager.bannerView.setVisibility(View.VISIBLE);
        }
    }

    public final void showCommentsDialog(JSONObject data) {
        PlaylistItem playlist = new PlaylistItem(data.optString("id"), data.optString("name"), data.optString("itemCount"), false, data.optString("commentCount"), data.optString("cover"));
        openComments(playlist);
    }

    public final void showFollowDialog(JSONObject data) {
        followPodcast(data.optString("podcastId"), data.optString("storeId"), data.optString("redirectId"), data.optString("redirectFrom"), data.optString("label"), data.optString("location"), "followDialog");
    }

    public final void showForYouContent() {
        updateDiscoverTab(Boolean.TRUE);
    }

    public final void showLeaderboardTab() {
        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_LEADERBOARD;
    }

    public final void showPodcastHint() {
        this.returnFromPodcastPage = false;
        PreferenceCache.putBoolean(this, "hasshowmypodcasthint", true);
        updatePodcastTab(Boolean.TRUE);
    }

    public final void showSongMenu(SongItem song, PlaySource source) {
        showAddToPlaylistDialog(song, source);
    }

    public final void updateFollowedPodcasts() {
        if (this.myPodcastFragment != null && this.myPodcastFragment.isAdded()) {
            this.myPodcastFragment.refresh();
        }
    }

    public final void initPlayerViews() {
        this.miniPlayerState = new MiniPlayerState();
    }

    public final void initBannerViews() {
        this.contentFrame = this.binding.contentFrame;
        this.draritraBannerContainer = this.binding.draritraBannerContainer;
    }

    public final void initSessionState() {
        this.sessionStartTime = System.currentTimeMillis();
    }

    public final void initReviewFlow() {
        // Sessions are counted for the review prompt thresholds of groups B and C.
        PreferenceCache.putInt(PreferenceCache.getInt(0, this, "reviewsessioncount") + 1, this, "reviewsessioncount");
    }

    public final void initSearchBar() {
        initSearchDropdown();
        bindSearchViews();
    }

    public final void initShortcuts() {
        if ("search".equals(getIntent().getStringExtra("shortcut"))) {
            openSearch();
        }
    }

    public final void initTabs() {
        updatePlaylistsTab(Boolean.FALSE);
        updatePodcastTab(Boolean.FALSE);
        updateSocialFeedTab(Boolean.FALSE);
    }

    public final void initObservers() {
        this.socialFeedFragment = new SocialFeedFragment();
    }

    public final void setupHomeFeed() {
        addContinuePlayView();
    }

    public final void setupLayoutListeners() {
        addLayoutListener(this.binding.getRoot());
    }

    public final void setupSponsorTab() {
        checkSponsorTabUpdate();
    }

    public final void loadGuestContent() {
        loadMyPageAssets();
    }


    // endregion

    // region written from the callers in other classes

    /** Redraws the page on top: a list page binds its adapter to its current data again. */
    public final void reloadCurrentPage() {
        Fragment current = pageState.getCurrentFragment();
        if (current instanceof BaseListFragment && current.isAdded()) {
            ((BaseListFragment) current).setup();
        }
    }

    /** Whether the data sync job (id 1994, DataSyncJobService) is scheduled or running. */
    public final boolean isSyncServiceRunning() {
        JobScheduler scheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return scheduler != null && scheduler.getPendingJob(1994) != null;
    }

    // endregion

    /**
     * Brings the toolbar of each list back into view (offset 0, no animation) before a list is scrolled to an item,
     * so that the item, placed one action bar height from the top, ends up below the bar.
     */
    public final void markBannerTag() {
        for (Object controller : this.insetControllers) {
            ToolbarScrollController scrollController = (ToolbarScrollController) controller;
            scrollController.toolbarOffset = 0f;
            scrollController.reapplyOffset();
            scrollController.animateTo(0f, scrollController.toolbarOffset, null, 0, 0);
        }
    }

    /** The web pages' user-agent mode ("chromeMobile" or "chromePC"); empty keeps the WebView's own. */
    public String lastGenre = "";

    /** The backup service of the first supported app that offers one, as the restore flow looks it up; null if none. */
    private Intent findBackupService() {
        for (Object backupApp : MixerBoxUtils.getSupportedBackupAppIds(this)) {
            Intent candidate = new Intent(backupApp + ".action.improve.backup");
            if (getPackageManager().queryIntentServices(candidate, 0).size() > 0) {
                candidate.putExtra("restoreAction", "lanmevia.mb32.action.improve.restore");
                candidate.setPackage((String) backupApp);
                return candidate;
            }
        }
        return null;
    }

    /** Whether the restore option is on and another supported app offers its data for transfer. */
    public final boolean needsDataTransfer() {
        return PreferenceCache.getBoolean(this, "enablebackuprestore", false) && findBackupService() != null;
    }

    /** Starts the other app's backup service, which sends its data back through the restore action. */
    public final void startDataTransfer() {
        Intent service = findBackupService();
        if (service != null) {
            startService(service);
        }
    }
}
