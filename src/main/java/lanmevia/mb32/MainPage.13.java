package lanmevia.mb32;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.search.SearchDropDownView;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AchievementHelper;
import unnamed.AdListener;
import unnamed.ApiClient;
import unnamed.AppEventBus;
import unnamed.AppUtils;
import unnamed.BrowsingPage;
import unnamed.CampaignCallback;
import unnamed.CampaignClient;
import unnamed.CampaignTask;
import unnamed.ConfigManager;
import unnamed.ContentHost;
import unnamed.ContentLoader;
import unnamed.DeepLinkRouter;
import unnamed.EmailAuthCallback;
import unnamed.EpisodeFragment;
import unnamed.FragmentType;
import unnamed.InnerPageIds;
import unnamed.InsetAware;
import unnamed.InsetController;
import unnamed.LayoutVariant;
import unnamed.LeaderboardPage;
import unnamed.ListeningEntry;
import unnamed.MainPageAction;
import unnamed.MainPageBinding;
import unnamed.MainPageCallback;
import unnamed.MainPageReceiver;
import unnamed.MenuIds;
import unnamed.MiniPlayerState;
import unnamed.NowPlayingFragment;
import unnamed.PageController;
import unnamed.PageNavigator;
import unnamed.PlayQueueFragment;
import unnamed.PlaySongTask;
import unnamed.PlayerPanel;
import unnamed.PlayerServiceConnection;
import unnamed.PlaylistLoadCallback;
import unnamed.PlaylistResponseHandler;
import unnamed.PodcastFragment;
import unnamed.PodcastPlayer;
import unnamed.PreferenceCache;
import unnamed.RecommendedPlaylistCallback;
import unnamed.ReferralFragment;
import unnamed.Refreshable;
import unnamed.RewardController;
import unnamed.SearchDropDownClickListener;
import unnamed.SearchDropDownListener;
import unnamed.SearchSuggestionController;
import unnamed.ShareController;
import unnamed.SocialFeedFragment;
import unnamed.SongPageCallback;
import unnamed.TabState;
import unnamed.ThemeListFragment;
import unnamed.ThemeManager;
import unnamed.ThreadPools;
import unnamed.UiEvent;
import unnamed.VectorFragment;
import unnamed.WebPageFragment;

public class MainPage extends AppCompatActivity implements SearchDropDownListener, ContentHost, AdListener, EmailAuthCallback {
    public MainPageReceiver sysInfoReceiver;
    public PageNavigator pageNavigator;
    public FragmentManager fragmentManager;
    public SocialFeedFragment socialFeedFragment;
    public FragmentType currentFragmentType;
    public Stack backStack;
    public PageController pageController;
    public AlertDialog alertDialog;
    public Boolean pendingRefresh;
    public Toolbar toolbar;
    public SearchDropDownView searchDropDown;
    public LinearLayout bottomContainer;
    public SongItem currentSong;
    public JSONArray episodeArray;
    public ArrayList insetControllers;
    public ArrayList recentItems;
    public ArrayList adItems;
    public RelativeLayout socialFeedTabLayout;
    public ContentLoader contentLoader;
    public Bundle launchExtras;
    public Menu optionsMenu;
    public MiniPlayerState miniPlayerState;
    public View anchorView;
    public RelativeLayout headerLayout;
    public MainPageBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public RelativeLayout tabBarLayout;
    public ShareController shareController;
    public RelativeLayout footerLayout;
    public ThemeManager themeManager;
    public SearchSuggestionController searchSuggestions;
    public FrameLayout contentFrame;
    public RelativeLayout bannerContainer;
    public PlayerPanel playerPanel;
    public LinearLayout draritraBannerContainer;
    public final MainPageCallback pageCallback = new MainPageCallback(0, this);
    public int currentTab;
    public String pendingTitle;
    public final Stack browsingStack;
    public String lastQuery;
    public boolean isInForeground;
    public boolean isPaused;
    public int bannerHeight;
    public int bottomBarHeight;
    public boolean isBannerShown;
    public SearchEditText searchEditText;
    public PlayerServiceConnection playerConnection;
    public WeakReference activityRef;
    public ArrayList bannerItems;
    public boolean hasPendingDeepLink;
    public boolean fromSearchOnboarding;
    public boolean returnFromPodcastPage;
    public RewardController rewardController;
    public boolean isRewardShown;
    public String pendingSearchText;
    public String currentBannerType;

    /**
     * Always returns a new fragment, but it is only shown when canNavigate() allows it.
     */
    public final VectorFragment openVectorPage(boolean z) {
        VectorFragment fragment = VectorFragment.newInstance(z);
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
        for (InsetController controller : (ArrayList<InsetController>) insetControllers) {
            controller.applyOffset(controller.offset);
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
     * Does nothing before the player service connects. forceUpdate is set before updateState() so
     * the flag is already in place for that update.
     */
    public final void refreshPlayerState() {
        PlayerServiceConnection connection = playerConnection;
        if (connection != null) {
            MixerBoxMusicPlayerService service = connection.service;
            service.forceUpdate = true;
            service.updateState();
        }
    }

    /**
     * Clears the browsing pages first so the feed replaces them, then marks its tab selected.
     */
    public final void showSocialFeed() {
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
        Fragment current = pageNavigator.currentFragment();
        boolean wasWebPage = false;
        boolean podcastWasPlaying = false;
        // With no current fragment nothing is popped, and previous below is looked up on the
        // unchanged navigator.
        if (current != null) {
            if (current instanceof VectorFragment && ((VectorFragment) current).isPodcastPage) {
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
            if (current instanceof PodcastFragment) {
                // Records whether the shared PodcastPlayer was playing before stopping it, so the
                // mini player can be brought back below.
                podcastWasPlaying = PodcastPlayer.getInstance().isPlaying;
                PodcastPlayer.getInstance().stop();
            }
            if (shouldRemoveFragment(current)) {
                transaction.k(current);
            } else {
                transaction.l(current);
            }
            // The three stacks are popped together so they stay the same depth.
            // pageNavigator.currentFragment() below then returns the page underneath.
            browsingStack.pop();
            pageNavigator.pageStack.pop();
            backStack.pop();
            // backStack must still hold an entry after this pop, since lastElement() throws on an
            // empty Stack. Callers must not pop the root page.
            currentFragmentType = (FragmentType) backStack.lastElement();
        }
        Fragment previous = pageNavigator.currentFragment();
        if (previous != null) {
            transaction.p(previous);
        }
        transaction.h();
        // A stack size of 1 means the root page is on top again.
        if (pageNavigator.pageStack.size() == 1) {
            AppUtils.onBackToRoot(this);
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
                MenuItem searchItem = menu.getItem(MenuIds.MENU_ID_SEARCH.ordinal());
                if (searchItem != null) {
                    searchItem.isActionViewExpanded();
                }
                AppUtils.updateOptionsMenu(this, this.optionsMenu, (FragmentType) backStack.lastElement());
            }
        }
        if (podcastWasPlaying) {
            MiniPlayerState state = this.miniPlayerState;
            // The mini player comes back only if a podcast was playing and the revealed page is
            // none of the now-playing, queue, episode or podcast pages.
            if (state != null && state.isVisible && previous != null && !(previous instanceof NowPlayingFragment)
                    && !(previous instanceof PlayQueueFragment) && !(previous instanceof EpisodeFragment)
                    && !(previous instanceof PodcastFragment)) {
                restoreMiniPlayer();
            }
        }
        toolbar.setVisibility(View.VISIBLE);
        if (!wasWebPage) {
            updateToolbarStyle(false);
        }
        ((InsetController) insetControllers.get(0)).refresh();
        if (previous != null) {
            if (previous instanceof InsetAware) {
                ((InsetAware) previous).attachInsetController((InsetController) insetControllers.get(0));
            }
            if (previous instanceof VectorFragment) {
                VectorFragment vectorFragment = (VectorFragment) previous;
                // A vector page flagged needsRefresh is reloaded when it becomes visible again,
                // before any Refreshable callback.
                if (vectorFragment.needsRefresh) {
                    refreshVectorPage(vectorFragment);
                }
            }
            if (previous instanceof Refreshable) {
                ((Refreshable) previous).onShown();
            }
        }
    }

    /**
     * Expects launchExtras to be non-null. Each string read is wrapped so that a missing or
     * mistyped value falls back to "". The order is trace, tab, deep link, inner page, playlist or
     * song, page, rank, campaign, then the tab is reset.
     */
    public final void handleLaunchExtras(boolean fromMailbox) {
        try {
            String trace = "";
            try {
                trace = launchExtras.getString("trace", "");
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
            String simpleTrace = launchExtras.getString("simpleTrace");
            if (simpleTrace != null && !simpleTrace.isEmpty()) {
                MixerBoxUtils.sendSimpleTrace(this, simpleTrace, null);
            }
        } catch (Exception e) {
        }
        selectTab(launchExtras.getInt("tab"));
        String data = "";
        try {
            data = launchExtras.getString("data", "");
        } catch (Exception e) {
        }
        if (!data.equals("")) {
            new DeepLinkRouter(this).handle(data);
            // "data" is removed after routing, so handling the same bundle again does not route
            // the deep link a second time.
            launchExtras.remove("data");
        }
        // innerPage 0 means no inner page, so the comparison only matters for a non-zero ordinal.
        if (launchExtras.getInt("innerPage", 0) != 0
                && launchExtras.getInt("innerPage", 0) == InnerPageIds.INNER_PAGE_ID_PERSONALIZED_SETTINGS.ordinal()) {
            openPersonalizedSettings();
        }

        String playlistId = "";
        try {
            playlistId = launchExtras.getString("playlistId", "");
        } catch (Exception e) {
        }
        String musicId = "";
        try {
            musicId = launchExtras.getString("musicId", "");
        } catch (Exception e) {
        }
        // Branches on which ids are present: playlist only, playlist plus song, or song only. With
        // neither id, nothing is opened.
        if (playlistId.length() > 0 && musicId.length() == 0) {
            // Open a whole playlist
            String thumbnail = "";
            try {
                thumbnail = launchExtras.getString("url", "");
            } catch (Exception e) {
            }
            // "url" is preferred as the thumbnail. "thumbnail" is only read when "url" is empty.
            if (thumbnail.isEmpty()) {
                thumbnail = "";
                try {
                    thumbnail = launchExtras.getString("thumbnail", "");
                } catch (Exception e) {
                }
            }
            String playlistName = "";
            try {
                playlistName = launchExtras.getString("playlistName", "");
            } catch (Exception e) {
            }
            String artistId = "";
            try {
                artistId = launchExtras.getString("artistId", "");
            } catch (Exception e) {
            }
            String artist = "";
            try {
                artist = launchExtras.getString("artist", "");
            } catch (Exception e) {
            }
            String itemCount = "";
            try {
                itemCount = launchExtras.getString("itemCount", "");
            } catch (Exception e) {
            }
            PlaylistItem item = new PlaylistItem(playlistId, playlistName, artistId, artist, itemCount, "", thumbnail, false);
            pageNavigator.cachedItems.clear();
            BrowsingPage page = BrowsingPage.BROWSING_PAGE_PUSH;
            if (launchExtras.getBoolean("fromSearchOnboarding", false)) {
                page = BrowsingPage.BROWSING_PAGE_SEARCHONBOARDING;
                fromSearchOnboarding = true;
            }
            SongFragment fragment = openSongFragment(item.id, false, page, false);
            fragment.playlistItem = item;
            // Follows the same 1 / -1 / user-setting rule as openPlaylistSong. Here it picks 0 or
            // -1 as the second loadPlaylist argument.
            int play = launchExtras.getInt("play", 0);
            if (play == 1) {
                fragment.loadPlaylist(item.id, 0, -1, false);
            } else if (play == -1) {
                fragment.loadPlaylist(item.id, -1, -1, false);
            } else if (isAutoPlayDisabled()) {
                fragment.loadPlaylist(item.id, -1, -1, false);
            } else {
                fragment.loadPlaylist(item.id, 0, -1, false);
            }
            if (launchExtras.getBoolean("subscribe", false)) {
                subscribePlaylist(item);
            }
        } else if (playlistId.length() > 0 && musicId.length() > 0) {
            // Open a single song inside a playlist
            openPlaylistSong(playlistId, musicId, 0, launchExtras.getBoolean("subscribe", false), BrowsingPage.BROWSING_PAGE_PUSH, false);
        } else if (playlistId.length() == 0 && musicId.length() > 0) {
            String recommendedPlaylist = "";
            try {
                recommendedPlaylist = launchExtras.getString("recommendedNextPlaylist", "");
            } catch (Exception e) {
            }
            // Without recommendedNextPlaylist, search onboarding plays songItemData as a one-song
            // list. Malformed JSON only prints a stack trace and nothing plays. Other pushes play
            // musicId directly.
            if (recommendedPlaylist.length() == 0) {
                if (launchExtras.getBoolean("fromSearchOnboarding", false)) {
                    ListeningEntry entry = ListeningEntry.LISTENING_ENTRY_SEARCHONBOARDING;
                    fromSearchOnboarding = true;
                    String songItemData = "";
                    try {
                        songItemData = launchExtras.getString("songItemData", "");
                    } catch (Exception e) {
                    }
                    try {
                        JSONObject object = new JSONObject(songItemData);
                        SongItem song = new SongItem(object);
                        ArrayList songs = new ArrayList<>();
                        songs.add(song);
                        playSongList(null, 0, songs, true, entry, false);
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
            page = launchExtras.getString("page", "");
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
                openLeaderboard(leaderboardPage);
            } else if (page.equals("theme")) {
                showSettingsTab();
                if (canNavigate()) {
                    currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                    replaceFragment(new ThemeListFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
                }
            } else if (page.equals("achievement")) {
                showSettingsTab();
                if (canNavigate()) {
                    currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                    AchievementHelper.bindPage(this, openVectorPage(true));
                    AchievementHelper.refresh(this);
                }
            } else if (page.equals("referral")) {
                showSettingsTab();
                ReferralFragment referralFragment = new ReferralFragment();
                if (canNavigate()) {
                    currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                    replaceFragment(referralFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
                }
            }
        }
        if (launchExtras.containsKey("leaderboardRank")) {
            try {
                int rank = launchExtras.getInt("leaderboardRank");
                // Only ranks 1 to 3 unlock an achievement. Any other rank does nothing.
                if (rank == 1) {
                    AchievementHelper.unlock("gotChampion", this);
                } else if (rank == 2) {
                    AchievementHelper.unlock("gotSecondPlace", this);
                } else if (rank == 3) {
                    AchievementHelper.unlock("gotThirdPlace", this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String iaaUrl = "";
        try {
            iaaUrl = launchExtras.getString("iaaUrl", "");
        } catch (Exception e) {
        }
        if (iaaUrl.length() > 0) {
            String iaaId = "";
            try {
                iaaId = launchExtras.getString("iaaId", "");
            } catch (Exception e) {
            }
            // A campaign needs both iaaUrl and iaaId. opentimecount is written before the fetch,
            // so a non-numeric iaaId still leaves it at -1 when the parse throws and the exception
            // is swallowed.
            if (iaaId.length() > 0) {
                try {
                    PreferenceCache.putInt(-1, this, "opentimecount");
                    if (ConfigManager.getConfig().getAcpsv2Enable()) {
                        ThreadPools.execute(new CampaignTask(0, this));
                    } else {
                        CampaignClient.fetch(this, Integer.parseInt(iaaId), new CampaignCallback(1, this));
                    }
                } catch (Exception e) {
                }
            }
        }
        // Reset so that handling the same bundle again selects tab 0 rather than the pushed tab.
        launchExtras.putInt("tab", 0);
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
        TextView label = binding.socialFeedTab.label;
        label.setText(R.string.tab_social_feed);
        ImageView icon = binding.socialFeedTab.icon;
        // The top banner is refreshed on every tab update when the all-page banner option is on.
        if (ConfigManager.getConfig().getAllPageBanner()) {
            updateTopBanner();
        }
        if (selected) {
            MixerBoxUtils.setTabSelected(this, label, TabState.PRESSED_SOCIAL_FEED, 2131231430, icon, socialFeedTabLayout);
        } else {
            MixerBoxUtils.setTabUnselected(this, label, TabState.PRESSED_SOCIAL_FEED, 2131231430, icon, socialFeedTabLayout);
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
                dropDown.setOnItemClickListener(new SearchDropDownClickListener(dropDown.adapter, editText));
            }
        }
        SearchSuggestionController suggestions = this.searchSuggestions;
        if (suggestions != null) {
            SearchEditText editText = this.searchEditText;
            if (editText != null) {
                // The edit text and the suggestion controller are linked both ways, and the list
                // controller shares the same edit text.
                suggestions.editText = editText;
                suggestions.listController.editText = editText;
                editText.suggestionController = suggestions;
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
        if (playerConnection == null) {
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
        if (!pageNavigator.getBanners().isEmpty() && pageNavigator.pageStack.size() <= 1) {
            if (binding.bannerArea.getVisibility() == View.GONE) {
                binding.bannerArea.setVisibility(View.VISIBLE);
            }
            if (ConfigManager.getConfig().getAcpsv2Enable()) {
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
                        AppEventBus.getInstance().post(event);
                        break;
                    }
                    case "emsBanner":
                        showEmsBanner();
                        break;
                    default:
                        break;
                }
            } else if (PreferenceCache.getString(this, "loginType", "").equals("uuid")) {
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
        AppEventBus.getInstance().removeEvents(UiEvent.class);
        binding.topBanner.setVisibility(View.GONE);
        setBannerSpace(0);
        binding.loginBanner.setVisibility(View.GONE);
        setBannerSpace(0);
        binding.promoBanner.setVisibility(View.GONE);
        setBannerSpace(0);
        binding.eventBanner.setVisibility(View.GONE);
        setBannerSpace(0);
    }
}
