package lanmevia.mb32;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.gson.Gson;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.search.SearchDropDownView;
import unnamed.AppUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountHelper;
import unnamed.ActionCallback;
import unnamed.AdEventLogger;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRefreshController;
import unnamed.AppConfig;
import unnamed.AppEventBus;
import unnamed.BackgroundSchedulers;
import unnamed.BannerHolder;
import unnamed.BrowsingPage;
import unnamed.ContinuePlayHelper;
import unnamed.DataController;
import unnamed.DataReader2;
import unnamed.DialogFactory;
import unnamed.DisposableBag;
import unnamed.DjData;
import unnamed.EmailAuthCallback;
import unnamed.ErrorReporter;
import unnamed.EventMessage;
import unnamed.FeedPost;
import unnamed.FeedPresenter;
import unnamed.FragmentType;
import unnamed.HeaderStyle;
import unnamed.HistoryLoadObserver;
import unnamed.ItemListFragment;
import unnamed.JsonSerializer;
import unnamed.LargeNativeAdItem;
import unnamed.ListPageFragment;
import unnamed.ListTypes;
import unnamed.MainPageAction;
import unnamed.MainPageAnimationListener;
import unnamed.MainPageBinding;
import unnamed.MainPageLauncher;
import unnamed.MainPageTask;
import unnamed.MainPageTask2;
import unnamed.MainScheduler;
import unnamed.MenuItemId;
import unnamed.MessageHandler;
import unnamed.NativeAdItem;
import unnamed.NavigationHelper;
import unnamed.NetworkMonitor;
import unnamed.NotificationHelper;
import unnamed.ObservableTask;
import unnamed.OnboardingHelper;
import unnamed.PageHost;
import unnamed.PlaceholderAdItem;
import unnamed.PlayerController;
import unnamed.PlayerServiceConnection;
import unnamed.PlaylistController;
import unnamed.PlaylistMenuController;
import unnamed.PlaylistViewModel;
import unnamed.PodcastCategoryView;
import unnamed.PrefsHelper;
import unnamed.QueueController;
import unnamed.RecentlyPlayedHelper;
import unnamed.RedirectClickListener;
import unnamed.ResultListener;
import unnamed.ScrollController;
import unnamed.ScrollTouchListener;
import unnamed.SearchHost;
import unnamed.SearchQueryFragment;
import unnamed.SessionManager;
import unnamed.SettingsFragment;
import unnamed.StringBuilders;
import unnamed.SuggestionItem;
import unnamed.TaskScheduler;
import unnamed.TaskSubscription;
import unnamed.ThreadUtils;
import unnamed.ThumbnailClickListener;
import unnamed.VisibilityOwner;
import unnamed.WebButtonGroup;
import unnamed.WindowUtils;

public class MainPage extends AppCompatActivity implements SearchHost, PageHost,
        AdListener, EmailAuthCallback {
    public PlaylistViewModel pageState;
    public QueueController queueController;
    public FragmentManager fragmentManager;
    public DataController dataController;
    public FragmentType currentFragmentType;
    public AccountHelper accountHelper;
    public Stack backStack;
    public NotificationHelper notificationHelper;
    public RelativeLayout bannerContainer;
    public NavigationHelper navigationHelper;
    public AlertDialog alertDialog;
    public Boolean bannerLoaded;
    public ArrayList listItems;
    public Toolbar toolbar;
    public SearchDropDownView searchDropDown;
    public AlertDialog webDialog;
    public ArrayList adItems;
    public AlertDialog redirectDialog;
    public ArrayList recentItems;
    public RelativeLayout contentLayout;
    public ArrayList followingArtists;
    public ArrayList followingUsers;
    public Menu optionsMenu;
    public RelativeLayout mainLayout;
    public ContinuePlayHelper bannerController;
    public RelativeLayout continuePlayContainer;
    public View anchorView;
    public MainPageBinding binding;
    public Animation slideInAnimation;
    public SessionManager sessionManager;
    public Animation slideOutAnimation;
    public RelativeLayout webButtonLayout;
    public PodcastCategoryView searchAdapter;
    public LinearLayout bottomLayout;
    public RelativeLayout adBannerContainer;
    public NetworkMonitor networkMonitor;
    public ArrayList pendingSongs;
    public SettingsFragment settingsFragment;
    public PlaylistController playlistController;
    public ListPageFragment genresPage;
    public final MessageHandler mainHandler = new MessageHandler(0, this);
    public final ArrayList tabItems;
    public boolean navigationPending;
    public String pendingUrl;
    public boolean hasError;
    public int selectedTab;
    public int scrollOffset;
    public int failedCount;
    public final Stack browsingStack;
    public String initialQuery;
    public ArrayList musicRecommendations;
    public ArrayList podcastRecommendations;
    public boolean searchVisible;
    public boolean isResumed;
    public boolean isPaused;
    public boolean adsInitialized;
    public boolean isFirstLaunch;
    public boolean pendingRefresh;
    public boolean isDestroyed;
    public boolean hideBottomBar;
    public View mailboxBadge;
    public OnboardingHelper onboardingHelper;
    public PlayerController playerController;
    public boolean bannerRequested;
    public long lastAdShownTime;
    public AlertDialog permissionDialog;
    public WeakReference viewRef;
    public boolean loginChecked;
    public boolean adsLoaded;
    public boolean playlistsLoaded;
    public boolean podcastsLoaded;
    public boolean recommendLoaded;
    public String currentPlaylistId;
    public boolean tvLoaded;
    public final DisposableBag disposables;
    public boolean historyLoaded;
    public final PlayerServiceConnection serviceConnection;
    public final AdRefreshController adController;

    /** Sets up the search drop-down and fills it with cached recommendations while they are fresh **/
    public final void initSearchDropdown() {
        this.searchDropDown = this.binding.searchDropDown;
        (this.slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_search_dropdown_show))
                .setAnimationListener(new MainPageAnimationListener(this, 0));
        (this.slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_search_dropdown_hide))
                .setAnimationListener(new MainPageAnimationListener(this, 1));
        PodcastCategoryView adapter = this.searchAdapter = new PodcastCategoryView(this, null);
        this.searchDropDown.setAdapter(adapter);
        // The saved query is only copied when it is non-empty.
        if (this.searchAdapter != null && !(this.initialQuery == null || this.initialQuery.length() <= 0)) {
            this.searchAdapter.queryHolder.query = this.initialQuery;
        }
        this.bindSearchViews();
        // A stored value of -1 means no timestamp was ever saved. That takes the refresh branch
        // below.
        long longValue = PrefsHelper.getLong(-1L, "dropdownrecommendationtimestamp", this);
        // cached recommendations are kept for one day
        boolean expired = System.currentTimeMillis() - longValue > 86400000L;
        // Both cached lists are parsed into fields. Only the one matching the "search_podcast"
        // preference is given to the adapter.
        if ((longValue != -1L) && !expired) {
            try {
                Gson gson = JsonSerializer.gson;
                musicRecommendations = (ArrayList) gson.fromJson(PrefsHelper.getStringOrDefault(this, "dropdownrecommendationmusic", ""),
                        ListTypes.of(SuggestionItem.class).type);
                if (!PrefsHelper.getBoolean(this, "search_podcast", false)) {
                    if (searchAdapter != null && musicRecommendations != null) {
                        searchAdapter.setRecommendations(musicRecommendations, false);
                    }
                }
                podcastRecommendations = (ArrayList) gson.fromJson(PrefsHelper.getStringOrDefault(this, "dropdownrecommendationpodcast", ""),
                        ListTypes.of(SuggestionItem.class).type);
                if (PrefsHelper.getBoolean(this, "search_podcast", false)) {
                    if (searchAdapter != null) {
                        if (podcastRecommendations != null) {
                            searchAdapter.setRecommendations(podcastRecommendations, true);
                        }
                    }
                }
            } catch (Exception tr) {
                ErrorReporter.getInstance().report(tr);
            }
        } else {
            // When there is no cache or it is stale, the recommendations are fetched in the
            // background.
            ThreadUtils.runAsync(new MainPageTask(14, this));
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
                if (AppUtils.isLoggedIn(activity)) {
                    DialogFactory.createConfirmDialog(activity,
                            fragment.getResources().getString(R.string.confirm_logout_title),
                            fragment.getResources().getString(R.string.confirm_logout),
                            fragment.getResources().getString(R.string.dialog_yes),
                            fragment.getResources().getString(R.string.dialog_no),
                            new MainPageLauncher(activity, 0), null).show();
                } else if (PrefsHelper.getBoolean(activity, "keyislocallogin", false)) {
                    Dialog dialog2 = SettingsFragment.createLogoutDialog(activity, new ActionCallback(23), true);
                    dialog2.setCancelable(false);
                    if (!activity.isFinishing()) {
                        dialog2.show();
                    }
                } else {
                    AppEventBus.getInstance().post(new EventMessage(102, "Setting"));
                }
            }
        }
    }

    /** Update web button's icon, and icon's opacity **/
    public final void updateWebButton(Boolean isRedirect) {
        WebButtonGroup webButtonGroup = binding.webButtonGroup;
        TextView textView = webButtonGroup.label;
        ImageView imageView = webButtonGroup.icon;
        if (isRedirect) {
            AppUtils.enableHeaderButton(this, textView, HeaderStyle.NORMAL_WEB, R.drawable.ic_web, imageView, webButtonLayout);
        } else {
            AppUtils.disableHeaderButton(this, textView, HeaderStyle.NORMAL_WEB, R.drawable.ic_web, imageView, webButtonLayout);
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
        if (AppConfig.get().getShouldInitAllTab()) {
            showMyPlaylists();
            openSocialFeed();
            showRecommendPage();
        }

        int i;
        if (AppConfig.get().getFirstTab() == null) {
            i = -2;
        } else {
            i = AppConfig.get().getFirstTab();
        }
        if (i != -2) {
            initialTab = i;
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
                showRecommendPage();
                trackFirstTab("recommend");
            } else if (initialTab == 3) {
                showRecommendPage();
                trackFirstTab("recommend");
            } else if (initialTab == 4) {
                showRecommendPage();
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
                // Tabs 9 and 10 fall back to the home page when hasError is set.
                if (initialTab == 9) {
                    if (hasError) {
                        showHomePage();
                        trackFirstTab("home");
                    } else {
                        showRecommendPage();
                        trackFirstTab("recommend");
                    }
                } else if (initialTab == 10) {
                    if (hasError) {
                        showHomePage();
                        trackFirstTab("home");
                    } else {
                        openPodcastGenres();
                        trackFirstTab("podcast");
                    }
                } else {
                    showRecommendPage();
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
        if (controller.lastSong == null) {
            controller.lastSong = getDatabaseHelper().getLastPlayedSong();
        }
        if (controller.lastTitle == null) {
            // Note that lastTitle is filled from the playlist-id pref and written as "pId", while
            // lastSubtitle holds the playlist name.
            controller.lastTitle = PrefsHelper.getStringOrDefault(this, "lastplayedplaylistid", null);
        }
        if (controller.lastSubtitle == null) {
            controller.lastSubtitle = PrefsHelper.getStringOrDefault(this, "lastplayedplaylistname", null);
        }
        JSONObject json = new JSONObject();
        try {
            SongItem lastSong = controller.lastSong;
            if (lastSong != null) {
                json.put("sItem", lastSong.toJson());
            }
            String str = controller.lastTitle;
            if (str != null) {
                json.put("pId", str);
            }
            String str2 = controller.lastSubtitle;
            if (str2 != null) {
                json.put("pName", str2);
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
     * With z true the followed users are searched, otherwise the followed artists. Both lists are
     * cast to DjData, null entries are skipped, and a null or empty list returns false.
     */
    public final boolean containsItem(String str, boolean z) {
        if (z) {
            ArrayList followingUsers2 = this.followingUsers;
            if (followingUsers2 != null && followingUsers2.size() != 0) {
                for (int i = 0; i < this.followingUsers.size(); i++) {
                    if ((this.followingUsers.get(i) != null) && (((DjData) this.followingUsers.get(i)).mediaId.equals(str))) {
                        return true;
                    }
                }
            }
            return false;
        }
        ArrayList followingArtists2 = this.followingArtists;
        if (followingArtists2 != null && followingArtists2.size() != 0) {
            for (int i = 0; i < this.followingArtists.size(); i++) {
                if ((this.followingArtists.get(i) != null) && (((DjData) this.followingArtists.get(i)).mediaId.equals(str))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Nothing is inserted unless "type" is "nativeAd". When ads are hidden, the style is missing
     * or unknown, or parsing throws, a placeholder is inserted at p instead. p must lie within
     * 0..listItems.size().
     */
    public final void addNativeAdItem(int p, JSONObject jsonObj) {
        try {
            if (jsonObj.getString("type").equals("nativeAd")) {
                if (AdEventLogger.shouldHideAds(this)) {
                    listItems.add(p, new PlaceholderAdItem());
                } else {
                    if ((!jsonObj.isNull("style")) && (jsonObj.getString("style").equals("large"))) {
                        listItems.add(p, new LargeNativeAdItem(jsonObj, this));
                    } else if ((!jsonObj.isNull("style")) && (jsonObj.getString("style").equals("small"))) {
                        listItems.add(p, new NativeAdItem(jsonObj, this));
                    } else {
                        listItems.add(p, new PlaceholderAdItem());
                    }
                }
            }
        } catch (Exception ex) {
            listItems.add(p, new PlaceholderAdItem());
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
                if ((viewModel.shareAll || !viewModel.isLocalPlaylist(playlistId)) && !playlistId.equals("PLAYLISTHISTORYID")) {
                    usePlaylistLink = true;
                }
            }
            String link = !usePlaylistLink ? "https://www.player.example/music/" + song.ytId
                    : "https://www.player.example/music/" + playlist.id + "/" + song.songId;
            String subject = getResources().getString(R.string.share_msg_0)
                    + getResources().getString(R.string.share_msg_1);
            String suffix = getResources().getString(R.string.share_msg_2);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The subject reads share_msg_0, share_msg_1, the song's display name, then
            // share_msg_2.
            intent.putExtra("android.intent.extra.SUBJECT", StringBuilders.of(subject).append(song.getDisplayName()).append(suffix).toString());
            intent.putExtra("android.intent.extra.TEXT", link);
            startActivitySafely(this, Intent.createChooser(intent, null));
        }
    }

    /**
     * Linear scan. youtubeIds is read as a list of strings.
     */
    public final boolean containsFavorite(String str) {
        for (String id : (ArrayList<String>) this.pageState.youtubeIds) {
            if (id.equals(str)) {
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
                    position = listItems.size() + first + 1;
                }
                // The loop stops once a position falls outside 0..size. Any count left over is
                // dropped rather than clamped.
                while ((count > 0) && (position >= 0) && (position <= listItems.size())) {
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
        boolean b = false;
        FragmentTransaction fragmentTransaction = fragmentManager.d();
        Fragment g = pageState.getCurrentFragment();
        // The current fragment's scroll offset is saved from the shared ScrollTouchListener before
        // it is handed off.
        if (g != null) {
            if (g instanceof ScrollController) {
                ((ScrollController) g).onPosition((int) ((ScrollTouchListener) adItems.get(0)).offset);
            }
            // Search-result visibility is read before reset() clears it. It decides below whether
            // the continue-play banner is shown again.
            if (g instanceof SearchQueryFragment) {
                b = ResultListener.getInstance().visible;
                ResultListener.getInstance().reset();
            }
            fragmentTransaction.k(g);
        }

        // Without keepActionBar, backStack and fragmentStack are emptied, so the new fragment
        // becomes their only entry. Retained fragments are skipped during this.
        if (!keepActionBar) {
            this.backStack.clear();
            while (!this.pageState.fragmentStack.isEmpty()) {
                Fragment stackNode = (Fragment) this.pageState.fragmentStack.pop();
                if (!isRetainedFragment(stackNode)) {
                    fragmentTransaction.l(stackNode);
                }
            }
            fragmentTransaction.h();
            fragmentTransaction = fragmentManager.d();
            DataReader2.resetActionBar(this);
            runOnUiThread(new MainPageAction(1, this));
        } else {
            ActionBar supportActionBar = getSupportActionBar();
            toolbar.setVisibility(View.VISIBLE);
            supportActionBar.v();
            supportActionBar.x(2131231466);
            supportActionBar.t(true);
            supportActionBar.u();

            View g2 = supportActionBar.i();
            if (g2 != null) {
                // The custom action-bar view's Toolbar parent gets zero content insets.
                ViewParent prnt = g2.getParent();
                if (prnt instanceof Toolbar) {
                    Toolbar t = (Toolbar) prnt;
                    t.setContentInsetsAbsolute(0, 0);
                }
            }
        }

        if (fragment.isAdded()) {
            fragmentTransaction.p(fragment);
        } else {
            fragmentTransaction.j(R.id.fragment, fragment, null, 1);
        }
        if (this.hideBottomBar) {
            this.bottomLayout.setVisibility(View.GONE);
        } else {
            this.bottomLayout.setVisibility(View.VISIBLE);
        }

        if (this.optionsMenu != null) {
            MenuItem item = this.optionsMenu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal());
            if ((item != null)) {
                item.isActionViewExpanded();
            }
            DataReader2.updateMenu(this, this.optionsMenu, currentFragmentType);
        }
        fragmentTransaction.h();

        // fragmentStack, backStack and browsingStack each gain one entry per call. browsingStack
        // is not emptied above.
        this.pageState.fragmentStack.add(fragment);
        this.backStack.add(currentFragmentType);
        this.browsingStack.add(browsingPage);
        ((ScrollTouchListener) adItems.get(0)).reset();
        if (fragment instanceof ScrollController) {
            ((ScrollController) fragment).setScrollListener((ScrollTouchListener) adItems.get(0));
        }
        if (((fragment instanceof FeedPost) || (fragment instanceof VisibilityOwner)) || (fragment instanceof FeedPresenter)) {
            if (bannerController != null && !bannerController.attached) {
                hideTopBanner();
            }
        }
        // The banner is shown again only when search results were visible on the page being left
        // and the banner is attached. The new page must also not be a feed or search page.
        if (b) {
            if (bannerController != null && bannerController.attached) {
                if (((!(fragment instanceof FeedPost)) && !(fragment instanceof VisibilityOwner)) && (!(fragment instanceof FeedPresenter)) && !(fragment instanceof SearchQueryFragment)) {
                    showContinuePlayBanner();
                }
            }
        }
        WindowUtils.updateSystemBars(this, false, 16);
        updateAdVisibility();

        FragmentType fragmentType = this.currentFragmentType;
        if (fragmentType == FragmentType.FRAGMENT_SIMPLE_VECTOR) {
            postTimerEvent(this.failedCount);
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
        permissionDialog = DialogFactory.createLoginDialog(this,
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
        AppUtils.logEvent(this, "showDataTransferLoginDialog", null);
    }

    public final void updateMailboxBadge() {
        if (mailboxBadge == null) {
            return;
        }
        // A missing unread count reads as 0 and hides the badge.
        if (PrefsHelper.getInt(0, this, "unreadmessagenum") > 0) {
            mailboxBadge.setVisibility(View.VISIBLE);
        } else {
            mailboxBadge.setVisibility(View.GONE);
        }
    }

    /**
     * b selects matching on ytId, otherwise on songId. Returns false when there is no controller
     * or no current song.
     */
    public final boolean isCurrentSong(String str, boolean b) {
        if (playerController == null) {
            return false;
        }
        SongItem currentSong = playerController.getCurrentSong();
        boolean b2 = false;
        if (b) {
            if (currentSong != null) {
                if (currentSong.ytId.equals(str)) {
                    b2 = true;
                }
            }
        } else if (currentSong != null) {
            if (currentSong.songId.equals(str)) {
                b2 = true;
            }
        }
        return b2;
    }

    /**
     * If the genres page is not ready, it is recreated and loaded here but not shown by this call.
     */
    public final void showGenresPage() {
        if (!canNavigate()) {
            return;
        }
        collapseSearch();
        currentFragmentType = FragmentType.FRAGMENT_PAGE;
        if (!genresPage.isReady()) {
            (genresPage = createListPage(null, "Genres", true)).loadPage("Genres");
        } else {
            replaceFragment(genresPage, true, BrowsingPage.BROWSING_PAGE_PAGE);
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
            AppUtils.logEvent(this, "AdImpression", jsonObject);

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
        this.redirectDialog = DialogFactory.createConfirmDialog(this, null,
                getResources().getString(R.string.dialog_redirect) + "\n\n" + url,
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel), new RedirectClickListener(this, url, 1), null);
        // The field is replaced even when the activity is finishing and the dialog is not shown.
        if (!isFinishing()) {
            this.redirectDialog.show();
        }
    }

    public final boolean isPlayerActive() {
        PlayerController controller = playerController;
        // Returns false when there is no controller.
        return controller != null && controller.service.isPlaying();
    }

    public final void showHistoryPage(boolean reload) {
        // History items are cleared before the reload starts.
        pageState.historyItems.clear();
        SongFragment fragment = createSongFragment("PLAYLISTHISTORYID", true, BrowsingPage.BROWSING_PAGE_HISTORY, false);
        // The songs load on the io scheduler and are delivered on the main scheduler.
        ObservableTask task = getDatabaseHelper().getPlaylistSongs("PLAYLISTHISTORYID").runOn(BackgroundSchedulers.io);
        TaskScheduler scheduler = MainScheduler.get();
        TaskSubscription subscription = new ObservableTask(task, scheduler, 0).subscribe(new HistoryLoadObserver(reload, this, fragment));
        // The subscription is kept in disposables so it can be disposed with the activity.
        disposables.add(subscription);
    }
}
