package lanmevia.mb32;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import lanmevia.mb32.account.EmailLoginActivity;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.model.BannerContent;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.CommonUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.AdHostAware;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AddTarget;
import unnamed.AlertHelper;
import unnamed.AppUtils;
import unnamed.ArgumentChecks;
import unnamed.ArtistFragment;
import unnamed.CallbackObserver;
import unnamed.DatabaseHelper;
import unnamed.DeepLinkRouter;
import unnamed.DefaultFlag;
import unnamed.DialogUtils;
import unnamed.DiscoverHeader;
import unnamed.DisposableBag;
import unnamed.DjPageListFragment;
import unnamed.EditProfileFragment;
import unnamed.EmailAuthCallback;
import unnamed.EmailVerifyType;
import unnamed.FolderItem;
import unnamed.FragmentType;
import unnamed.GenreFragment;
import unnamed.ItemListFragment;
import unnamed.LayoutUtils;
import unnamed.ListItem;
import unnamed.LocalPlayerPanel;
import unnamed.LoginController;
import unnamed.MainPageBinding;
import unnamed.MainPageLayout;
import unnamed.MainPageTask;
import unnamed.MainTab;
import unnamed.MessageHandler;
import unnamed.MusicServiceBinder;
import unnamed.NotificationController;
import unnamed.ObservableTask;
import unnamed.PlaylistCommentsFragment;
import unnamed.PlaylistRepository;
import unnamed.PlaylistViewModel;
import unnamed.PreferenceCache;
import unnamed.PressedState;
import unnamed.RadioFragment;
import unnamed.BrowsingPage;
import unnamed.SchedulerProvider;
import unnamed.SearchController;
import unnamed.SearchHistoryAdapter;
import unnamed.ServiceConnectionListener;
import unnamed.ServiceConnector;
import unnamed.ServiceRegistryHolder;
import unnamed.ServiceStateListener;
import unnamed.SessionTracker;
import unnamed.SongSaveTask;
import unnamed.SwitchEmitter;
import unnamed.SyncManager;
import unnamed.SysInfoManager;
import unnamed.TransitionMode;
import unnamed.UserSession;
import unnamed.VectorListFragment;
import unnamed.VerificationDialogTask;
import unnamed.WidgetAction;

public class MainPage extends AppCompatActivity
        implements ServiceStateListener, ServiceConnectionListener, AdListener, EmailAuthCallback {

    public RadioFragment homeFeedLoaderA;
    public PlaylistViewModel pageState;
    public RadioFragment homeFeedLoaderD;
    public FragmentManager fragmentManager;
    public FragmentType currentFragmentType;
    public SessionTracker sessionTracker;
    public Stack backStack;
    public RelativeLayout bannerContainer;
    public SyncManager syncManager;
    public boolean isLoading;
    public Boolean bannerLoaded;
    public ArrayList songList;
    public PopInfoView popInfoView;
    public ArrayList contentList;
    public LocalPlayerPanel headerView;
    public JSONArray followingUserJson;
    public ArrayList itemList;
    public RelativeLayout contentLayout2;
    public RelativeLayout bannerContainer2;
    public ArrayList pendingItems;
    public RelativeLayout contentLayout3;
    public ServiceConnector serviceConnector;
    public Bundle savedState;
    public RelativeLayout centerOverlay;
    public Menu optionsMenu;
    public GenreFragment adsManager;
    public RelativeLayout contentLayout11;
    public MainPageBinding binding;
    public RelativeLayout contentLayout13;
    public NotificationController notificationController;
    public RelativeLayout contentLayout7;
    public SearchController searchController;
    public LinearLayout tabBar;
    public PlaylistRepository playlistRepository;
    public PlaylistItem currentPlaylist2;
    public RelativeLayout adBannerContainer;
    public ArtistFragment cacheManager;
    public ArrayList fragmentList;
    public FrameLayout fragmentContainer;
    public ArrayList followingList;
    public UserSession userSession;
    public RelativeLayout contentLayout16;
    public LoginController loginController;
    public RelativeLayout contentLayout17;
    public LinearLayout bannerRow;
    public RadioFragment dataPanel;
    public HashMap cacheMap;
    public final MessageHandler mainHandler = new MessageHandler(0, this);
    public boolean hasRefresh;
    public int pageIndex;
    public String currentTitle;
    public boolean isPro;
    public boolean hasError;
    public int selectedTabIndex;
    public boolean defaultPlaylistSelected;
    public boolean hasDefaultPlaylist;
    public ArrayList followingUsers;
    public ArrayList selectedIds;
    public ArrayList recentItems;
    public boolean isActivityReady;
    public boolean hasSongs;
    public boolean isResumed;
    public boolean errorShown;
    public boolean pendingSearchOpen;
    public int pendingTabIndex;
    public boolean pendingWidgetPlay;
    public int retryCount;
    public boolean pendingNotificationAction;
    public boolean adsSuppressed;
    public boolean adsEnabled;
    public SearchEditText searchEditText;
    public SearchHistoryAdapter searchHistoryAdapter;
    public MusicServiceBinder playerController;
    public boolean showAdsWithoutTabs;
    public long lastAdShownTime;
    public boolean isAnimated;
    public boolean adDisabled;
    public boolean isAccountPending;
    public boolean isSearching;
    public String pendingMessage;
    public String pendingUrl;
    public boolean itemListCleared;
    public String pendingTabName;
    public final DisposableBag disposables;

    public final void openAddSongRecommend(String title, ArrayList albums) {

        if (!canNavigate()) return;

        ItemListFragment q = new ItemListFragment();
        q.title = title;
        q.items = new ArrayList<>(albums);

        currentFragmentType = FragmentType.FRAGMENT_ADD_SONG_RECOMMEND;
        replaceFragment(q, true, BrowsingPage.BROWSING_PAGE_ADDSONGPAGE);
    }

    public final SongFragment openSongFragment(String itemId, boolean p3,
                                               BrowsingPage page, boolean playFirst) {
        SongFragment c = new SongFragment();
        Bundle b = new Bundle();
        b.putBoolean("isLocal", p3);
        c.setArguments(b);

        // The fragment is built and returned even when navigation is refused, so callers always
        // get a non-null fragment that may never have been shown.
        if (!canNavigate()) return c;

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
        replaceFragment(c, true, page);

        setBannerAdShown(playFirst);
        return c;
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

    public final void openComments(PlaylistItem p0) {

        if (!canNavigate()) return;

        currentFragmentType = FragmentType.FRAGMENT_COMMENTS;
        Fragment fragment = new PlaylistCommentsFragment();
        Bundle bundle = new Bundle();
        // If serialisation fails, the fragment still opens, with whatever arguments were set
        // before the failure.
        try {
            bundle.putString("playlistItemJson", p0.toJson().toString());
            bundle.putString("commentsCnt", p0.commentCount);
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
        if (!homeFeedLoaderD.isLoaded()) {
            homeFeedLoaderD = openPageFragment(new JSONObject(), "Sponsor", animation);

            homeFeedLoaderD.loadPage("Sponsor", "mainPageSetSponsor", new JSONObject());
        } else {
            replaceFragment(homeFeedLoaderD, animation, BrowsingPage.BROWSING_PAGE_PAGE);
        }
        updateSponsorTab(Boolean.TRUE);

        MainPageLayout layout = binding.layout;
        // The badge and dot are cleared only if one of them is showing, and the click is recorded
        // in preferences.
        if (layout.sponsorBadge.getVisibility() == View.VISIBLE || layout.sponsorDot.getVisibility() == View.VISIBLE) {
            binding.layout.sponsorBadge.setVisibility(View.GONE);
            binding.layout.sponsorDot.setVisibility(View.GONE);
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
            updateBannerLayout(true);

            Intent intent = new Intent("action_should_show_ads");
            sendBroadcast(intent);

        } else {

            // A visible banner is hidden at once without a refresh and without waiting out the
            // minimum display time.
            if (adBannerContainer.getVisibility() == View.VISIBLE) {
                hideAdBanner(false);
                updateBannerLayout(false);

            } else {
                // A null bannerLoaded means no banner was ever loaded, so the view is cleared
                // outright. FALSE means it was loaded and then hidden, and then nothing is
                // scheduled.
                if (bannerLoaded == null) {

                    clearBannerView();
                    updateBannerLayout(false);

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
        GenreFragment manager = this.adsManager;
        manager.hidden = true;
        View bannerView = manager.bannerView;
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    public final void openDjPage(String id) {

        DjPageListFragment yj = new DjPageListFragment();

        // The id is checked before canNavigate, so a null id is rejected even when navigation
        // would have been refused.
        ArgumentChecks.checkNotNull(id, "id");
        yj.djId = id;

        if (!canNavigate()) return;
        currentFragmentType = FragmentType.FRAGMENT_DJPAGE;
        replaceFragment(yj, true, BrowsingPage.BROWSING_PAGE_DJPAGE);
    }

    /**
     * focus is unboxed in the if below, so it must not be null. hasError selects which set of
     * sponsor views is themed.
     */
    public final void updateSponsorTab(Boolean focus) {
        TextView textView = hasError ? binding.layout.sponsorTextOn : binding.layout.sponsorTextOff;
        textView.setText(R.string.sponsor_tab_name);
        ImageView imageView = hasError ? binding.layout.sponsorIconOn : binding.layout.sponsorIconOff;

        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            focus.booleanValue();
            updateBanner();
        }

        if (focus) {
            CommonUtils.applyAltHeaderTheme(this, textView, PressedState.PRESSED_SPONSOR, 2131231477, imageView, (hasError) ? contentLayout11 : contentLayout13);
        } else {
            CommonUtils.applyHeaderTheme(this, textView, PressedState.PRESSED_SPONSOR, 2131231477, imageView, (hasError) ? contentLayout11 : contentLayout13);
        }
    }

    /**
     * Synchronized, so two launch-extra checks cannot run at the same time.
     */
    public final synchronized void handlePendingIntent(boolean p1) {
        String url;
        // Launch extras are checked in a fixed priority: a non-zero tab, then a deep link, then
        // the backup status, then the widget, notification and recognition-hint triggers. Only the
        // first that applies is handled.
        if (savedState != null && savedState.getInt("tab", 0) != 0) {
            handleLaunchExtras(p1);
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
                    new DeepLinkRouter(this).routeDeepLink(url);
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
                    if (backupStat == 0) {
                        // The size check comes first, so get(0) is never reached on an empty list.
                        // itemCount must parse as an integer or this throws.
                        boolean singleEmptyPlaylist = itemList.size() == 1 && Integer.parseInt(((PlaylistItem) itemList.get(0)).itemCount) == 0;

                        if (itemList.size() > 0 && !singleEmptyPlaylist) {
                            // Builds a bracketed list of names. For example, playlists named Rock
                            // and Jazz give "[Rock, Jazz]", which is appended to the confirmation
                            // text.
                            String str2 = "[";

                            for (int i3 = 0; i3 < itemList.size(); i3++) {
                                if (i3 == 0) {
                                    str2 = str2 + "";
                                } else {
                                    str2 = str2 + ", ";
                                }
                                str2 = str2 + ((PlaylistItem) itemList.get(i3)).name;
                            }
                            str2 = str2 + "]";
                            final String message = getResources().getString(R.string.playlists_replace_confirm) + str2;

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
                                CommonUtils.sendTraceEvent(this, "clickRecognitionNotification", null);

                                AddTarget mw = AddTarget.AT_PLAYLISTS;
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

        View discoverBadge = binding.layout.discoverBadge;
        if (discoverBadge.getVisibility() == View.VISIBLE) {
            discoverBadge.setVisibility(View.GONE);
        }

        collapseSearchView();

        currentFragmentType = FragmentType.FRAGMENT_DISCOVER;

        // Cached discover content is reloaded only once it is older than a day
        if (pageState.getCachedItems().size() > 1 && cacheManager.needsRefresh) {

            long currentTime = Calendar.getInstance().getTimeInMillis();
            long lastUpdateTime = PreferenceCache.getLong(0L, "lastupdatediscover", this);
            // Worked example: with no stored time the default is 0, so content always reloads;
            // content updated 25 hours ago reloads, and content updated 23 hours ago does not.
            if ((currentTime - lastUpdateTime) > TimeUnit.DAYS.toMillis(1L)) {
                if (cacheManager != null) {
                    cacheManager.reload();
                }
            }
        } else {
            if (cacheManager != null) {
                cacheManager.reload();
            }
        }

        replaceFragment(cacheManager, true, BrowsingPage.BROWSING_PAGE_DISCOVER);
    }

    public final void openTvPage() {

        if (!canNavigate()) return;

        collapseSearchView();

        currentFragmentType = FragmentType.FRAGMENT_TV;

        // This mirrors the sponsor page: a loaded fragment is reused, and otherwise a new one is
        // created and loaded.
        if (!homeFeedLoaderA.isLoaded()) {
            homeFeedLoaderA = openPageFragment(null, "VideoContent", false);
            homeFeedLoaderA.loadContent("VideoContent");
        } else {
            replaceFragment(homeFeedLoaderA, false, BrowsingPage.BROWSING_PAGE_PAGE);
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
            DatabaseHelper rx = getDatabaseHelper();
            result = false;

            // When playlists are not loaded, songs are counted in tableSong by PID. A closed
            // database yields false.
            if (rx.database.isOpen()) {
                Cursor query = rx.database.query("tableSong", null, "PID=?", new String[]{itemId}, null, null, null);
                result = query.getCount() < 500;
                query.close();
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
        MainPageLayout layout = binding.layout;
        TextView textView = layout.discoverText;
        ImageView imageView = layout.discoverIcon;

        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            focus.booleanValue();
            updateBanner();
        }

        // focus must be non-null, because it is unboxed here.
        if (focus) {
            CommonUtils.applyAltHeaderTheme(this, textView, PressedState.PRESSED_DISCOVER, 2131231324, imageView, bannerContainer2);
        } else {
            CommonUtils.applyHeaderTheme(this, textView, PressedState.PRESSED_DISCOVER, 2131231324, imageView, bannerContainer2);
        }
    }

    public final void updateTvTab(Boolean focus) {
        TextView textView = binding.layout.tvText;
        textView.setText(R.string.tv_movies);
        ImageView imageView = binding.layout.tvIcon;

        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            focus.booleanValue();
            updateBanner();
        }

        // focus must be non-null, because it is unboxed here.
        if (focus) {
            CommonUtils.applyAltHeaderTheme(this, textView, PressedState.PRESSED_TV, 2131231959, imageView, centerOverlay);
        } else {
            CommonUtils.applyHeaderTheme(this, textView, PressedState.PRESSED_TV, 2131231959, imageView, centerOverlay);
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

        VectorListFragment g = new VectorListFragment();
        g.setArguments(bundle);

        g.vectorId = id;
        g.vectorType = vectorType;
        g.vectorKind = kind;

        if (!canNavigate()) return g;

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
        replaceFragment(g, true, page);

        return g;
    }

    public final void saveLastPodcastPlayer(SongItem songItem, boolean p3) {
        try {
            // The podcast id is saved before the asynchronous load starts, so it is stored even if
            // that load fails.
            PreferenceCache.putString(this, "lastpodcastcloseplayerId", songItem.podcastExtra);

            DisposableBag bag = disposables;
            SwitchEmitter emitter = getDatabaseHelper().loadPodcastEpisode(songItem.podcastExtra).subscribeOn(ServiceRegistryHolder.registry);

            ObservableTask observable = new SwitchEmitter(emitter, SchedulerProvider.ioScheduler(), 0);
            SongSaveTask task = new SongSaveTask(this, p3, songItem, 1);
            DefaultFlag defaultFlag = AppUtils.defaultErrorHandler;
            CallbackObserver observerWrapper = new CallbackObserver(task, defaultFlag);

            observable.safeSubscribe(observerWrapper);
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

    public final void openEmailLogin(Bundle bundle, String str, String str2) {
        bundle.putString("from", str);
        bundle.putString("userEmail", str2);

        // isLogIn reflects whether playlists have loaded. The caller's bundle is modified in
        // place.
        bundle.putBoolean("isLogIn", pageState.loaded);

        Intent intent;
        // With the ID feature enabled, the verify screen is used instead of the plain email login.
        if (SysInfoManager.loadSysInfo().isMbIdEnable()) {
            bundle.putSerializable("type", EmailVerifyType.ON_BOARDING);
            bundle.putSerializable("verifyLoginType", TransitionMode.NORMAL);
            intent = new Intent(this, MBEmailVerifyActivity.class);
        } else {
            intent = new Intent(this, EmailLoginActivity.class);
        }
        intent.putExtras(bundle);
        startActivitySafely(this, intent);

        CommonUtils.sendTraceEvent(this, "EmailLoginActivity", null);
    }
}
