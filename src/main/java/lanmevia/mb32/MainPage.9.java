package lanmevia.mb32;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.draritra.vlive.DraritraSDK;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AdCounterHolder;
import unnamed.AdHelper;
import unnamed.AdListener;
import unnamed.ApiClient2;
import unnamed.AppConfig;
import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.ArtistFragment;
import unnamed.AuthCallback;
import unnamed.BannerController;
import unnamed.BannerType2;
import unnamed.BaseListFragment;
import unnamed.BrowsingPage;
import unnamed.CarouselItem2;
import unnamed.DraritraManager;
import unnamed.ControllerTarget;
import unnamed.DatabaseHelper;
import unnamed.DialogBuilder;
import unnamed.DialogFactory;
import unnamed.DjData;
import unnamed.EmailAuthCallback;
import unnamed.FeedController;
import unnamed.FeedPost;
import unnamed.FragmentType;
import unnamed.HiddenAdSongFragment;
import unnamed.ImagesSelectedEvent;
import unnamed.ItemAdapter;
import unnamed.LeaderboardFragment;
import unnamed.MainPageAction;
import unnamed.MainPageTask;
import unnamed.MainPageTask3;
import unnamed.Mp3PlaylistsFragment;
import unnamed.MultiTaskRunnable;
import unnamed.MusicPlayer;
import unnamed.MusicTabFragment;
import unnamed.NavigationHost;
import unnamed.OverlayHelper;
import unnamed.PageType;
import unnamed.PlayerController;
import unnamed.PlaylistViewModel;
import unnamed.PopupManager;
import unnamed.SearchHost;
import unnamed.ServiceConnectionImpl;
import unnamed.SuggestionHolder;
import unnamed.ThreadUtils;
import unnamed.WindowPlayer;
import unnamed.h41;

/**
 * Main activity hosting the fragment pages, the player service binding, search, ads and email
 * login callbacks.
 */
public class MainPage extends AppCompatActivity implements SearchHost, NavigationHost, AdListener, EmailAuthCallback {

    public PlaylistViewModel pageState;
    public FragmentManager fragmentManager;
    public AdHelper adHelper;
    public FragmentType currentFragmentType;
    public Stack backStack;
    public MusicTabFragment homeFragment;
    public ArrayList carouselItems;
    public CallbackManager facebookCallbackManager;
    public PopInfoView popInfoView;
    public CardView addSuccessCard;
    public ArrayList likedSongs;
    public SongItem currentSong;
    public JSONArray cachedArray;
    public Handler uiHandler;
    public ArrayList followingUsers;
    public ArrayList backupList;
    public RelativeLayout contentLayout;
    public ArrayList followingArtists;
    public ArrayList pendingItems;
    public JSONArray episodeArray;
    public Bundle savedState;
    public Menu optionsMenu;
    public RelativeLayout bottomLayout;
    public BannerController bannerController;
    public RelativeLayout bannerLayout;
    public RelativeLayout overlayLayout;
    public FirebaseAnalytics firebaseAnalytics;
    public ArtistFragment artistFragment;
    public FeedController feedController;
    public DialogBuilder settingsFragment;
    public LeaderboardFragment leaderboardFragment;
    public final ArrayList pendingQueue;
    public boolean initialized;
    public String currentTitle;
    public boolean hasSongs;
    public boolean hasError;
    public DatabaseHelper activeTask;
    public boolean startupFinished;
    public boolean interstitialPending;
    public boolean adLoaded;
    public SearchEditText searchEditText;
    public PlayerController playerController;
    public boolean adsEnabled;
    public boolean consentUpdated;
    public ProgressDialog progressDialog;
    public PlaylistItem currentPlaylist;
    public boolean launchHandled;
    public String pendingTitle;
    public String lastTitle;
    public String lastTitle2;
    public final ServiceConnectionImpl playerServiceConnection;

    public final void openHomeView() {
        // Does nothing when navigation is not currently allowed.
        if (!canNavigate()) return;
        collapseSearchView();
        // The type is set to the recommend page even when the error path shows search instead.
        currentFragmentType = FragmentType.FRAGMENT_RECOMMEND;

        if (!hasError) {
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
            pendingItems.add(djData);
        } else {
            followingArtists.add(djData);
        }

        // The background action runs only after pageState has loaded. Earlier additions just sit
        // in the lists.
        if (pageState.loaded) {
            ThreadUtils.execute(new MainPageAction(9, this));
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

    public final ControllerTarget openVectorSearch(int vectorId, String query) {
        // Closes any open popup before showing search results.
        if (PopupManager.getInstance(this).popup.isShowing) {
            PopupManager.getInstance(this).popup.dismiss();
        }
        ControllerTarget searchFragment = new ControllerTarget();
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
            int size = likedSongs.size();
            JSONArray items = new JSONArray();
            // Walks likedSongs from the end toward the front, stopping after ten entries. For
            // example, with 25 liked songs it visits indices 24 down to 15, and with 3 songs it
            // visits 2, 1 and 0.
            for (int i = size - 1; i >= 0 && i >= size - 10; i--) {
                JSONObject item = ((SongItem) likedSongs.get(i)).toJson();
                // musicIndex is the song's position in likedSongs, not its position in the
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
        carouselItems.add(carouselItem);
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
            openHistoryPage(false);
        } else if (playlistId.equals("PLAYLISTMP3ID")) {
            openMp3Page(PageType.MP3_PAGE_PLAYLISTS);
        } else {
            PlaylistViewModel viewModel = pageState;
            // A playlist held locally opens while pageState is not loaded, after clearing any
            // selected songs.
            if (!viewModel.loaded && viewModel.hasPlaylist(playlistId)) {
                String id = playlist.id;
                pageState.selectedSongs.clear();
                SongFragment songFragment = openSongFragment(id, true, BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
                songFragment.playlist = playlist;
                MixerBoxUtils.showPlaylistFragment(this, id, false, songFragment, 0);
            } else {
                String externalUrl = playlist.externalUrl;
                // A non-empty externalUrl selects the direct-playlist page; otherwise the
                // song-direct page is used.
                if (externalUrl != null && !externalUrl.isEmpty()) {
                    openPlaylistDirect(playlistId, -1, false, false, playlist.title, false, BrowsingPage.BROWSING_PAGE_SONG_DIRECT);
                } else {
                    BrowsingPage browsingPage = BrowsingPage.BROWSING_PAGE_SONG_DIRECT;
                    openSongDirect(playlistId, false, playlist.title, browsingPage);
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
                    AppFlags.logAuthResult(this, false, "GetAuthFailed");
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
                        h41.b().h(new ImagesSelectedEvent(list));
                        return;
                    }

                    ClipData clipData = data.getClipData();
                    int count = clipData.getItemCount();
                    // A selection larger than the configured upload limit is rejected outright. No
                    // images are passed on.
                    if (count > AppConfig.getInstance().getSocialFeed().getUploadLimit()) {
                        DialogFactory.buildAlertDialog(MainPage.this, null, getResources().getString(R.string.post_image_over_amount_limit),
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
                        h41.b().h(new ImagesSelectedEvent(images));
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
                            FeedPost postFragment = FeedPost.newInstance(null, null, null, files);
                            // The post editor is targeted at whatever lastTitle2 holds when the
                            // result arrives.
                            postFragment.targetId = lastTitle2;
                            replaceFragment(postFragment, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                        }
                        return;
                    }

                    ClipData clipData2 = data.getClipData();
                    int count2 = clipData2.getItemCount();
                    if (count2 > AppConfig.getInstance().getSocialFeed().getUploadLimit()) {
                        DialogFactory.buildAlertDialog(MainPage.this, null, getResources().getString(R.string.post_image_over_amount_limit),
                                getResources().getString(R.string.dialog_ok), null, null, null).show();
                        return;
                    }
                    files = new ArrayList();
                    boolean hasFile2 = true;
                    // Same all-or-nothing rule as request 1003: one unresolvable URI cancels
                    // opening the editor.
                    for (int i = 0; i < count2; i++) {
                        Uri uri = clipData2.getItemAt(i).getUri();
                        String realPath = MixerBoxUtils.getRealPathFromUri(MainPage.this, uri);
                        if (realPath == null || realPath.isEmpty()) {
                            hasFile2 = false;
                            break;
                        }
                        files.add(realPath);
                    }
                    if (hasFile2) {
                        if (fragmentManager != null) {
                            FeedPost postFragment2 = FeedPost.newInstance(null, null, null, files);
                            postFragment2.targetId = lastTitle2;
                            replaceFragment(postFragment2, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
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
                        grantPermissionDialog = DialogFactory.buildSimpleDialog(MainPage.this,
                                null,
                                getResources().getString(R.string.grant_playlist_permission_success),
                                getResources().getString(R.string.got_it),
                                null);
                    } else {
                        grantPermissionDialog = DialogFactory.buildSimpleDialog(MainPage.this,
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
                bindService(intent, playerServiceConnection, 65);
            }
        } else {
            // account chosen during onboarding of an existing user
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    String email = credential.getId();
                    String trace = BannerType2.OLD_USER.getTypeStr();
                    int loginMethod = AppConfig.getInstance().getOnBoardingLoginMethod();
                    // Login method 0 uses an API login request, 1 a code and 2 a link. Any other
                    // value starts no login, but the "send" trace below is still sent.
                    if (loginMethod == 0) {
                        ApiClient2.enqueue(ApiClient2.buildLoginRequest(email, "oldUser"),
                                new AuthCallback(this, email, trace, "oldUser", this));
                    } else if (loginMethod == 1) {
                        AdCounterHolder.loginByCode(this, email, "oldUser", trace, this);
                    } else if (loginMethod == 2) {
                        AdCounterHolder.loginByLink(this, email, "oldUser", trace, this);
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
        if (PopupManager.getInstance(this).popup.isShowing) {
            PopupManager.getInstance(this).popup.dismiss();
            return;
        }

        //2. let an open overlay consume the back press
        if (OverlayHelper.dismissOverlay(this)) {
            return;
        }

        //3. let the window player handle it if it is the active player
        if (isPlayerServiceBound() && AppUtils.isWindowPlayerEnabled(this)) {
            MixerBoxMusicPlayerService service = playerController.service;
            MusicPlayer activePlayer = service.getActivePlayer();
            WindowPlayer windowPlayer = service.windowPlayerController;
            // Only a window player that is the active player gets the back press. Another active
            // player skips this step.
            if (activePlayer == windowPlayer && windowPlayer != null ? windowPlayer.playerView.onBackPressed() : false) {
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
            if (mp3Fragment.viewPager.getCurrentItem() == PageType.MP3_PAGE_FOLDER_VIEW.ordinal()) {
                SuggestionHolder adapter = mp3Fragment.pagerAdapter;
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
                    ItemAdapter folderAdapter = adapter.folderAdapter;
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
        } else if (AppUtils.supportsPictureInPicture() && isPlayerActive()) {
            //7. enter picture in picture mode if supported
            enterPipMode();
        } else if (isPlayerActive()) {
            //8. minimize the window player
            PlayerController controller = playerController;
            if (controller != null) {
                MixerBoxMusicPlayerService service = controller.service;
                MusicPlayer activePlayer = service.getActivePlayer();
                WindowPlayer windowPlayer = service.windowPlayerController;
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
}
