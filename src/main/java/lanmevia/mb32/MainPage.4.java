package lanmevia.mb32;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.facebook.CallbackManager;
import com.google.android.gms.common.util.CollectionUtils;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import io.sentry.d4;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Stack;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.AppUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AdController;
import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.AppFlags;
import unnamed.ArtistFragment;
import unnamed.AuthCallback;
import unnamed.BannerType2;
import unnamed.BaseListFragment;
import unnamed.BrowsingPage;
import unnamed.ConfigCallback;
import unnamed.DatabaseHelper;
import unnamed.DialogType;
import unnamed.DialogUtils;
import unnamed.DisposableContainer;
import unnamed.DisposableTask;
import unnamed.DjContentBinding;
import unnamed.EmailAuthCallback;
import unnamed.FragmentType;
import unnamed.GenreFragment;
import unnamed.HeaderFragment;
import unnamed.IaaEventListener;
import unnamed.IdentifierType;
import unnamed.ItemRecord;
import unnamed.LayoutUtils;
import unnamed.LeaderboardFragment;
import unnamed.LoginTracker;
import unnamed.MainPageAction;
import unnamed.MainPageBinding;
import unnamed.MainPageConsumer;
import unnamed.MainPageListener;
import unnamed.MainPageTask;
import unnamed.MainPageTask2;
import unnamed.MainPageTask3;
import unnamed.MenuItemId;
import unnamed.Mp3PageType;
import unnamed.Mp3PlaylistsFragment;
import unnamed.MusicServiceBinder;
import unnamed.MyPageFragment;
import unnamed.Navigator2;
import unnamed.PermissionUtils;
import unnamed.PlaylistFragment2;
import unnamed.PlaylistLoadCallback3;
import unnamed.PlaylistViewModel;
import unnamed.PodcastInfoFragment;
import unnamed.PodcastShowFragment;
import unnamed.Preconditions2;
import unnamed.PreferenceCache;
import unnamed.RecentlyPlayedHelper;
import unnamed.SearchDropDownListener;
import unnamed.SysInfoManager;
import unnamed.TaskSchedulers;
import unnamed.ToastController;
import unnamed.UpgradeCheckResult;
import unnamed.UrlUtils;

/**
 * Main activity that hosts the browsing fragments and routes navigation, login, restore prompts
 * and native ad state. Navigation methods check canNavigate() before changing currentFragmentType,
 * so a refused navigation leaves the current type unchanged.
 */
public class MainPage extends AppCompatActivity
        implements SearchDropDownListener, MainPageListener, AdEventListener, EmailAuthCallback {

    public PlaylistViewModel pageState;
    public FragmentType currentFragmentType;
    public Stack backStack;
    public JSONObject jsonData;
    public CallbackManager facebookCallbackManager;
    public long lastTimeMillis;
    public PopInfoView popInfoView;
    public CardView addSuccessCard;
    public ArrayList followingUsers;
    public ArrayList itemList;
    public ArrayList bannerList;
    public AppFlags[][] gridItems;
    public ArrayList backupList;
    public Menu optionsMenu;
    public RelativeLayout bottomLayout2;
    public RelativeLayout contentLayout;
    public MainPageBinding binding;
    public GenreFragment adsManager;
    public PlaylistFragment2 bannerAdFragment;
    public MyPageFragment contentFragment;
    public ArtistFragment cacheManager;
    public HeaderFragment headerFragment;
    public LeaderboardFragment adCoordinator;
    public int adTabCycle;
    public boolean isProfileProcessing;
    public String currentTitle;
    public String currentSubtitle;
    public int adListPos;
    public boolean hasResumedOnce;
    public boolean errorShown;
    public boolean isMembershipProcessing;
    public int indexPlaySong;
    public int loadCount;
    public boolean hasPendingLoad;
    public boolean useMbPodcastInfo;
    public MusicServiceBinder playerController;
    public int selectedIndex;
    public boolean isUserResumed;
    public Dialog currentDialog;
    public AlertDialog alertDialog2;
    public boolean isAccountPending;
    public ArrayList myPlaylists;
    public boolean pendingAddSuccessCard;
    public boolean autoPlay;
    public final DisposableContainer disposables;
    public final AdController adController;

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

        // alertDialog2 is shared by all three restore dialog variants, so an open one blocks
        // stacking another on top.
        if (alertDialog2 != null && alertDialog2.isShowing()) {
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
                        AppUtils.getSupportedBackupAppIds(this);
                Intent serviceIntent = null;
                // The first candidate whose "<appId>.action.improve.backup" action resolves to at
                // least one service wins. List order therefore sets priority, and the intent is
                // made explicit with setPackage only for that match.
                for (int i = 0; i < backupAppCandidates.size(); i++) {
                    final String backupApp = backupAppCandidates.get(i);
                    final Intent candidate = new Intent(UrlUtils.concat(backupApp
                            , ".action.improve.backup"));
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
                        alertDialog2 = DialogUtils
                                .createDialog(this, getResources()
                                                .getString(R.string.ask_multi_mb)
                                        , getResources().getString(R.string.detect_restore)
                                        , getResources().getString(R.string.dialog_yes)
                                        , null, new d4(13, this, serviceIntent)
                                        , new MainPageAction(13
                                                , this)
                                        , null, false, true
                                        , isFirstResume ? null
                                                : new ConfigCallback(19, this, serviceIntent));
                        // Not cancelable, so the dialog can only be left through one of its
                        // buttons.
                        alertDialog2.setCancelable(false);
                        // A dialog is not shown on a finishing activity, since its window token
                        // would be gone. The trace event below is sent even when the dialog is
                        // skipped.
                        if (!isFinishing()) {
                            alertDialog2.show();
                        }

                        AppUtils.sendTraceEvent(this, "showDataTransferDialog", null);
                    } else {
                        String backupVersion = null;
                        final ArrayList<String> appIds =
                                AppUtils.getSupportedBackupAppIds(this);
                        for (int i = 0; i < appIds.size(); i++) {
                            final String appVersion = appIds.get(i);
                            // The first supported app ID found in recentItems is used, in the
                            // order returned by getSupportedBackupAppIds.
                            if (this.pageState.recentItems.contains(appVersion)) {
                                backupVersion = appVersion;
                                break;
                            }
                        }

                        if (backupVersion != null) {
                            // The "don't ask again" label and its callback are passed only when
                            // this is not the first resume.
                            alertDialog2 = DialogUtils
                                    .createDialog(this
                                            , getResources().getString(R.string.ask_multi_mb)
                                            , getResources().getString(
                                                    R.string.detect_restore_should_upgrade)
                                            , getResources().getString(R.string.dialog_direct)
                                            , getResources().getString(R.string.dialog_no)
                                            , new MainPageTask3(this
                                                    , backupVersion, 0)
                                            , new MainPageAction(14
                                                    , this)
                                            , isFirstResume ? null : getResources().getString(
                                                    R.string.dialog_ask_login_dont_ask_again)
                                            , false, true
                                            , isFirstResume ? null
                                                    : new ConfigCallback(20, this, backupVersion));
                            // Unlike the transfer dialog, this trace event is sent only when the
                            // dialog is actually shown.
                            if (isFinishing() == false) {
                                alertDialog2.show();
                                AppUtils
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
                    alertDialog2 = DialogUtils
                            .createDialog(this, getResources().getString(R.string.ask_multi_mb)
                                    , getResources().getString(R.string.detect_restore)
                                    , getResources().getString(R.string.dialog_yes), null
                                    , new MainPageAction(11, this)
                                    , new MainPageAction(12
                                            , this)
                                    , null, false, true,
                                    isFirstResume ? null :
                                            new MainPageConsumer(6, this));
                    alertDialog2.setCancelable(false);
                    if (!isFinishing()) {
                        alertDialog2.show();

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

    public final void showPodcastInfoFragment(Fragment f) {
        if(!canNavigate()) return;
        this.currentFragmentType =  FragmentType.FRAGMENT_MB_PODCAST_INFO;
        this.replaceFragment(f, true, BrowsingPage.BROWSING_PAGE_PODCASTS);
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
                UrlUtils.concat(ApiClient.buildApiUrl("getUpdateHash"), "&keys=page:sponsor");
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
            AppUtils.sendTraceEvent(this, "CrossAppLoginBanner", kv);
        } catch (JSONException ignore) {}

        // An account created by another app with a token is signed in with that token directly
        boolean needMigration = TextUtils.isEmpty(accountUserData.getToken()) == false
                && Objects.equals(accountUserData.getCreateBy(), "lanmevia.mb32") == false;
        if(needMigration == false) {
            final int loginMethod = SysInfoManager.loadSysInfo().getOnBoardingLoginMethod();
            switch (loginMethod) {
                case 1: {
                    LoginTracker.loginWithSource(this, account.name, "crossAppLogin", "crossAppLogin", BannerType2.CROSS_APP_BANNER.getTypeStr(), this);
                } break;
                case 0: {
                    String email = account.name;
                    ApiClient.enqueueGetWithListener(ApiClient.buildEmailAuthorizationUrl(email, "crossAppLogin"),
                            new AuthCallback(this, email, "crossAppLogin", "crossAppLogin", this));
                } break;
                case 2: {
                    LoginTracker.login(this, account.name, "crossAppLogin", "crossAppLogin", this);
                } break;
            }
        }
        else {
            // Migration path: the other app's token is used as the only credential.
            String jobToken = accountUserData.getToken();
            DjContentBinding contentParams = new DjContentBinding(jobToken, null, null, null, null);
            Preconditions2.loginWithToken(this, contentParams, new MainPageTask(23, this)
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
            pageFragment.reloadPending = false;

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
            AdManager.getInstance(this).nativeAdEnabled = false;
        }
        else{
            boolean useAdWithPlayer = SysInfoManager.loadSysInfo()
                    .getAd().getNative().getShowWithPlayer();
            // When ads may show with the player, they are always enabled and no fragment is re-set
            // up. Otherwise enablement follows isPlayerInBack3.
            if (useAdWithPlayer) {
                AdManager.getInstance(this).nativeAdEnabled = true;
            } else {
                AdManager.getInstance(this).nativeAdEnabled = isPlayerInBack3;
            }
            if (useAdWithPlayer) return;

            AbstractCollection fragments = pageState.fragmentStack;
            if(fragments != null) {
                for(Fragment f : (AbstractCollection<Fragment>) fragments) {
                    if(f instanceof BaseListFragment) {
                        ((BaseListFragment)f).setup();
                    }
                }
            }
            if(this.cacheManager != null) {
                this.cacheManager.setup();
            }
            if(this.adsManager != null) {
                adsManager.setup();
            }
            if(this.bannerAdFragment != null) {
                bannerAdFragment.setup();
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
            ifragment.isLinked = true;
            ifragment.pageData = json;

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
            pageFragment.reloadPending = false;
            pageFragment.autoPlayEnabled = false;
            pageFragment.isLoaded = true;
            pageFragment.pageJson = json;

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
        if(this.cacheManager != null) {
            this.cacheManager.i = true;
        }
        if(this.adsManager != null) {
            this.adsManager.m = true;
        }
        AbstractCollection fragments = pageState.fragmentStack;
        if(fragments != null) {
            for(Fragment f : (AbstractCollection<Fragment>) fragments) {
                if(f instanceof ArtistFragment
                        || f instanceof GenreFragment) {
                    continue;
                }
                if(f instanceof BaseListFragment) {
                    ((BaseListFragment)f).bindViews();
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
        playlistsFragment.currentTab = pageType;
        this.replaceFragment(playlistsFragment, true, BrowsingPage.BROWSING_PAGE_MP3);

    }

    public final void showNoNetworkError() {
        if(!pageState.showTabs) return;
        // errorShown is set once and not cleared here, so the no-network message appears at most
        // once while it stays true.
        if(popInfoView != null && !popInfoView.showing && !errorShown) {
            String message = getResources().getString(R.string.error_no_network);
            popInfoView.show(message, true, new MainPageTask2(7, this));
            errorShown = true;

        }
    }

    public final void addSongToPlaylist(String collectionId, SongItem song) {

        // The chosen playlist becomes the default before the insert runs, even if the insert later
        // fails.
        PreferenceCache.putString(this, "defaultaddedplaylistid", collectionId);
        DatabaseHelper dbHelper = getDatabaseHelper();
        String name = song.getNameOrEmpty();
        String source = song.source;
        String ytId = song.ytId;
        // The insert runs on the background scheduler. It is tracked in disposables so it can be
        // disposed with the activity. The toast and navigation below do not wait for it to finish.
        DisposableTask task = dbHelper.insertSong(collectionId, name, song.time, source, ytId, song.thumbnail)
                .runOn(TaskSchedulers.background)
                .start();
        disposables.add(task);

        trackAddSong("local", song.ytId);

        // The success card is shown once per pending request.
        if (pendingAddSuccessCard) {
            pendingAddSuccessCard = false;
            addSuccessCard.setVisibility(View.VISIBLE);
        }
        final String message = getResources().getString(R.string.music_add_success);
        AppUtils.showToastMessage(this, message, 1);
        resumeSongFragment();
        handleBackAction();
    }

    public final void setPlayerIndex(int position) {
        // Both the controller and its playerHolder must exist. Otherwise the index change is
        // dropped.
        if (this.playerController != null
                && playerController.service.playerHolder
                != null) {
            playerController.service.playerHolder.player.setIndex(position);
        }
    }

    public final void playDefaultPlaylist() {
        if (this.playerController != null) {
            // When a current song exists, the player is stopped and then resumed only if autoPlay
            // is set.
            if (this.playerController.getCurrentSong() != null) {
                stopMusicPlayer();

                if (autoPlay) {
                    playerController.service.play();
                }
            } else {

                final RecentlyPlayedHelper recentlyPlayedHelper =
                        RecentlyPlayedHelper.getInstance();
                // The last song comes from memory first and falls back to the database.
                SongItem latestSelections = recentlyPlayedHelper.lastSong;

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
                    String collectionId = recentlyPlayedHelper.lastPlaylistId;
                    if (collectionId == null) {
                        collectionId = PreferenceCache.getStringOrDefault(this
                                , "lastplayedplaylistid", null);
                    }
                    AppUtils
                            .playSong(this, collectionId, latestSelections, autoPlay, null);

                    // Here stopMusicPlayer runs after playSong, the reverse of the order in the
                    // branch above.
                    stopMusicPlayer();
                }
            }
        }

    }

    public final void openMp3PlaylistPage(String str) {
        if(!canNavigate()) return;
        if(!PermissionUtils.hasPermission(this, PermissionUtils.mediaPermission)) {
            DialogType dialogType = DialogType.DIALOG_READ_EXTERNAL_STORAGE_HINT;
            Preconditions2.showDialog(this, new ItemRecord(dialogType, 4, null));
            return;
        }

        currentFragmentType =  FragmentType.FRAGMENT_MP3;
        final Mp3PlaylistsFragment playlistsFragment = new Mp3PlaylistsFragment();
        // Always opens the Songs tab, filtered by str.
        playlistsFragment.currentTab = Mp3PageType.MP3_PAGE_SONGS;
        playlistsFragment.playlistFilter = str;
        this.replaceFragment(playlistsFragment, true, BrowsingPage.BROWSING_PAGE_MP3);
    }

}
