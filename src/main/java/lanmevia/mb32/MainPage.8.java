package lanmevia.mb32;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorvovex.rec.sdk.LorvoVexClient;
import com.lorvovex.rec.sdk.utils.LorvoVexException;
import com.google.android.gms.common.util.CollectionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.search.SearchDropDownView;
import lanmevia.mb32.utils.MixerBoxUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRunnable3;
import unnamed.AdListener;
import unnamed.AliasType;
import unnamed.ApiClient;
import unnamed.ApiResponseCallback2;
import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.BothRecognizer;
import unnamed.BrowsingPage;
import unnamed.DialogUtils;
import unnamed.EmailAuthCallback;
import unnamed.ErrorReporter;
import unnamed.FavoriteFragment;
import unnamed.FragmentType;
import unnamed.GenreFragment;
import unnamed.GlobalLayoutListener;
import unnamed.HeaderStyle;
import unnamed.IndicatorListFragment;
import unnamed.KeyboardHost;
import unnamed.LeaderboardFragment;
import unnamed.ListItem;
import unnamed.LoaderThread;
import unnamed.LocalRecognizer;
import unnamed.MainPageBinding;
import unnamed.MainPageReceiver;
import unnamed.MainPageTask;
import unnamed.MainPageTask2;
import unnamed.MixerBoxHandler;
import unnamed.Mp3PlaylistsFragment;
import unnamed.MusicServiceBinder;
import unnamed.MyPageFragment;
import unnamed.MyPodcastFragment;
import unnamed.OfflineMusicPagerAdapter;
import unnamed.PlayMode;
import unnamed.PlayTrigger;
import unnamed.PlaylistFetchTask;
import unnamed.PlaylistFragment2;
import unnamed.PlaylistLoadCallback2;
import unnamed.PlaylistLoader;
import unnamed.PlaylistMenuController;
import unnamed.PlaylistViewModel;
import unnamed.PodcastListFragment;
import unnamed.PopupPanel;
import unnamed.PreferenceCache;
import unnamed.Protocol;
import unnamed.RadioFragment;
import unnamed.RadioStationFragment;
import unnamed.RecognitionError;
import unnamed.RecognitionSettings;
import unnamed.RecordMode;
import unnamed.RemoteRecognizer;
import unnamed.SdkConfig;
import unnamed.SearchDropDownListener;
import unnamed.SongLoadCallback;
import unnamed.SysInfoManager;
import unnamed.ToolbarScrollController;
import unnamed.VectorPageFragment;
import unnamed.WindowPlayerState;

public class MainPage extends AppCompatActivity implements SearchDropDownListener, KeyboardHost, AdListener, EmailAuthCallback {

    public Handler uiHandler;
    public MainPageBinding binding;
    public RelativeLayout adBannerContainer;



    public Animation slideOutAnimation;

    public RelativeLayout contentLayout2;



    public RelativeLayout contentLayout3;
    public RelativeLayout contentLayout4;
    public ProgressDialog progressDialog;
    public ProgressDialog progressDialog2;
    public JSONObject jsonData;
    public VectorPageFragment headerFragment;
    public LeaderboardFragment adCoordinator;
    public GenreFragment adsManager;
    public Stack backStack;
    public MusicServiceBinder playerController;
    public View overlayView;
    public SdkConfig lorvoVexConfig;
    public LorvoVexClient lorvoVexClient;
    public boolean isAccountPending;
    public boolean isRefreshPending;
    public RelativeLayout contentLayout5;
    public boolean isRemoteAudio;
    public JSONArray cachedArray;
    public RadioFragment dataPanel;
    public View anchorView;
    public MyPageFragment contentFragment;
    public RelativeLayout bottomBannerLayout;
    public RelativeLayout bannerLayout;
    public PlaylistFragment2 bannerAdFragment;
    public MyPodcastFragment bannerManager;
    public boolean isLoading2;
    public boolean isLoading;
    public boolean isLocalAudio;
    public boolean hasError;
    public HashMap cacheMap2;
    public String currentTitle;
    public AppFlags[][] gridItems;
    public JSONArray episodeArray;
    public SongItem currentSong;
    public AppFlags[] rowItems;


    public int lastBannerId;
    public PopupPanel activityRegistry;
    public final JSONObject channelPlans;
    public PlaylistViewModel pageState;
    public int podcastAdCounter;
    public PlaylistItem currentPlaylist2;

    public Bundle savedState;
    public ToolbarScrollController eventTracker;

    public AlertDialog permissionDialog;
    public JSONArray followingUserJson;
    public ArrayList followingUsers;
    public AlertDialog webDialog;
    public MainPageReceiver playbackReceiver;
    public ArrayList itemList;
    public ArrayList adminChannelIds;
    public final MixerBoxHandler mainHandler = new MixerBoxHandler(0, this);
    public ArrayList bannerList;
    public FragmentType currentFragmentType;
    public ArrayList pendingItems;
    public ArrayList cachedItems;
    public ArrayList loadedItems;
    public SearchDropDownView searchDropDown;
    public MainPageReceiver centerOverlay;

    public final void loadPlaylistSongs(String str, boolean z) {
        // Results are collected into arrayList by the callback for the new vector page. The URL is
        // built from the query with 0 as its first argument.
        final IndicatorListFragment createVectorPage = createVectorPage(true);
        createVectorPage.hasLoaded = z;
        createVectorPage.isScrollEnabled = true;
        createVectorPage.query = str;
        ArrayList arrayList = new ArrayList();
        ApiClient.enqueueGetWithListener(ApiClient.buildItunesPodcastsUrl(0, str), new ApiResponseCallback2(0, this, this, arrayList, createVectorPage));
    }

    /**
     * Returns an ad id for the podcast category in str, or 0 when no ad should be shown. 0 is also
     * returned for a category that isn't mapped, a category with no ids, a limit that has been
     * reached, a gap that is too short, and any exception.
     */
    public final int pickCloseAdId(String str, boolean z) {
        try {
            this.podcastAdCounter++;
            // The category table is parsed once and kept in jsonData. An empty table becomes an
            // empty object, so every lookup then returns 0.
            if (this.jsonData == null) {
                this.jsonData = new JSONObject(SysInfoManager.loadSysInfo().getPodcastCategoryTable().isEmpty() ? "{}"
                        : SysInfoManager.loadSysInfo().getPodcastCategoryTable());
            }
            String optString = this.jsonData.optString(str, "");
            if (optString.isEmpty()) {
                return 0;
            }
            JSONObject jSONObject = new JSONObject(
                    PreferenceCache.getStringOrDefault(this, "closepodcastiaaids", "{}"));
            JSONArray optJSONArray = jSONObject.optJSONArray(optString);
            if (optJSONArray == null || optJSONArray.length() < 1) {
                return 0;
            }
            JSONObject jSONObject2 =
                    new JSONObject(PreferenceCache.getStringOrDefault(this,
                            "closepodcastiaaimpressions", "{}"));
            int optInt = jSONObject2.optInt(optString, 0);
            // When z is false an id is picked at once, skipping the impression limit, the time gap
            // and the cadence, but the show time and impression count are still recorded.
            if (!z) {
                int i = optJSONArray.getInt(
                        new Random().nextInt(optJSONArray.length()));
                PreferenceCache.putLong(
                        Calendar.getInstance().getTimeInMillis(), "closepodcastiaalastshowtime",
                        this);
                jSONObject2.put(optString, optInt + 1);
                PreferenceCache.putString(this, "closepodcastiaaimpressions",
                        jSONObject2.toString());
                return i;
            } else if (optInt <
                    PreferenceCache.getInt(0, this, "closepodcastiaaimpressionlimits")) {
                long j = PreferenceCache.getLong(0L, "closepodcastiaalastshowtime", this);
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // The stored interval is in minutes and is turned into milliseconds. For example,
                // 30 gives 30 * 60 * 1000 = 1,800,000 ms, and an ad is allowed only once strictly
                // more time than that has passed since the last show.
                long j2 = 60 * ((long) PreferenceCache.getInt(0, this,
                        "closepodcastiaatimeinterval")) * 1000;
                int i2 = PreferenceCache.getInt(1, this, "closepodcastiaainterval");
                if (timeInMillis - j <= j2) {
                    return 0;
                }
                boolean z2 = false;
                // Every call advances podcastAdCounter before any early return, so the cadence
                // counts requests, not ads shown. With closepodcastiaainterval 3 the counter
                // values 1, 4, 7 … qualify, and with 1 every request qualifies.
                if (i2 == 1 || this.podcastAdCounter % i2 == 1) {
                    z2 = true;
                }
                if (!z2) {
                    return 0;
                }
                int i3 = optJSONArray.getInt(
                        new Random().nextInt(optJSONArray.length()));
                PreferenceCache.putLong(timeInMillis, "closepodcastiaalastshowtime", this);
                jSONObject2.put(optString, optInt + 1);
                PreferenceCache.putString(this, "closepodcastiaaimpressions",
                        jSONObject2.toString());
                return i3;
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
    public final void logDataTransferDialog(boolean z) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", z);
        } catch (JSONException unused) {
        }
        MixerBoxUtils.sendTraceEvent(this, "clickDataTransferDialog", jSONObject);
    }

    /**
     * Returns the first SongFragment in fragment-stack order, or null when the stack is null or
     * holds none.
     */
    public final SongFragment findSongFragment() {
        if (this.pageState.fragmentStack == null) {
            return null;
        }
        ArrayList<SongFragment> arrayList = new ArrayList<>();
        Iterator<Fragment> it = this.pageState.fragmentStack.iterator();
        while (true) {
            if (it.hasNext()) {
                Fragment next = it.next();
                if (next instanceof SongFragment) {
                    arrayList.add((SongFragment) next);
                }
            } else {
                Iterator<SongFragment> it2 = arrayList.iterator();
                if (it2.hasNext()) {
                    return it2.next();
                }
                return null;
            }
        }
    }

    public final void resumeSongFragment() {
        SongFragment findSongFragment = findSongFragment();
        if (findSongFragment != null) {
            findSongFragment.loadPlaylistData();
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

                            PlaylistLoader.loadPlaylist(songFragment.requireContext(),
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
                        mixerBoxMusicPlayerService.windowPlayerController.windowService;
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

    public final PlaylistItem findPlaylistItem(String str, String str2) {
        // This fallback has only the id and title and a size of "0". It is returned when no entry
        // matches.
        PlaylistItem playlistItem = new PlaylistItem(str, str2, "", "", "0", "", "", false);
        // The "newplaylist" preference (default true) chooses the source. When it is on, the
        // PlaylistItem entries in itemList are searched. When it is off, the ListItem JSON entries
        // in pendingItems are matched on "ref".
        if (!PreferenceCache.getBoolean(this, "newplaylist", true)) {
            for (int i = 0; i < this.pendingItems.size(); i++) {
                try {
                    if (((ListItem) this.pendingItems.get(i)).getJson().getString("ref").equals(str)) {
                        JSONObject json = ((ListItem) this.pendingItems.get(i)).getJson();
                        String string = !json.isNull("title") ? json.getString("title") : "";
                        String string2 = !json.isNull("ownerId") ? json.getString("ownerId") : "";
                        String string3 = !json.isNull("owner") ? json.getString("owner") : "";
                        String string4 = !json.isNull("size") ? json.getString("size") : "";
                        String string5 = !json.isNull("thumbnailHQ") ? json.getString("thumbnailHQ") : "";
                        return new PlaylistItem(str, string, string2, string3, string4, string5,
                                !json.isNull("isAlbum") ? json.getBoolean("isAlbum") : false,
                                !json.isNull("isPub") ? json.getBoolean("isPub") : true);
                    }
                } catch (Exception unused) {
                }
            }
        } else {
            for (int i = 0; i < this.itemList.size(); i++) {
                try {
                    if (((PlaylistItem) this.itemList.get(i)).id.equals(str)) {
                        JSONObject json = ((PlaylistItem) this.itemList.get(i)).toJson();
                        return new PlaylistItem(str, !json.isNull("name") ?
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
    public final String getPlaylistTitle(String str) {
        String str2 = "";

        if (!PreferenceCache.getBoolean(this, "newplaylist", true)) {
            for (int i = 0; i < this.pendingItems.size(); i++) {
                try {
                    if (((ListItem) this.pendingItems.get(i)).getJson().getString("ref").equals(str)) {
                        JSONObject json = ((ListItem) this.pendingItems.get(i)).getJson();
                        return !json.isNull("title") ? json.getString("title") : str2;
                    }
                } catch (Exception unused) {

                }
            }
        } else {

            for (int i = 0; i < this.itemList.size(); i++) {
                try {

                    if (((PlaylistItem) this.itemList.get(i)).id.equals(str)) {


                        JSONObject json = ((PlaylistItem) this.itemList.get(i)).toJson();
                        if (!json.isNull("name")) {

                            str2 = json.getString("name");
                        }
                        return str2;
                    }
                } catch (Exception unused2) {

                }
            }
        }
        return "";
    }

    public final void removeFromSelection(String str) {
        // The UI task is posted only when the id was actually present and removed.
        if ((!CollectionUtils.isEmpty(this.pageState.youtubeIds)) &&

                this.pageState.youtubeIds.contains(str)) {



            this.pageState.youtubeIds.remove(str);


            runOnUiThread(new MainPageTask(15, this));

        }

    }

    @Override
    public final void hideSearchDropDown() {
        // Only a visible drop-down (0 is View.VISIBLE) is animated out.
        if (this.searchDropDown.getVisibility() == 0) {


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
        if (Build.VERSION.SDK_INT >= 26) {

            ContextCompat.registerReceiver(this,



                    this.playbackReceiver, intentFilter, 4);
        } else {
            registerReceiver(this.playbackReceiver, intentFilter);
        }
    }

    public final void loadPlaylistKeepCurrent(String str, String str2) {
        // The fetch runs on a LoaderThread, off the UI thread. The only difference from
        // loadPlaylistReplace is the extra str2 argument and the true flag passed there.
        new LoaderThread(new PlaylistFetchTask(this, str, null, str2, false,
                new MainPageTask2(5, this))).start();
    }

    public final void loadPlaylistReplace(String str, String str2, String str3) {
        new LoaderThread(new PlaylistFetchTask(this, str, str2, str3, true,
                new MainPageTask2(6, this))).start();
    }

    public final void openPodcastInfo(String str) {
        PodcastListFragment podcastListFragment = new PodcastListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("podcastId", str);
        podcastListFragment.setArguments(bundle);
        // The fragment is built before this check and is dropped when navigation is not allowed.
        if (!canNavigate()) {
            return;
        }
        this.currentFragmentType = FragmentType.FRAGMENT_PODCAST_INFO;
        replaceFragment(podcastListFragment, true, BrowsingPage.BROWSING_PAGE_PODCASTS);
    }

    public final void openPlaylist(String str, int i, boolean z, boolean z2,
            String str2, boolean z3, BrowsingPage browsingPage) {
        // The request is asynchronous, and the callback receives every argument needed to open the
        // playlist once the response arrives.
        ApiClient.enqueueGetWithListener(ApiClient.buildVectorListUrl(str, "playlist"),
                new PlaylistLoadCallback2(this, this, str2, str, browsingPage, z2, i,
                        z, z3));
    }



    public final void handleBackAction() {
        // Until the page state is loaded, this loads my-page assets and, when "newplaylist" is
        // off, refreshes the playlist fragment. Once loaded it goes to the home page.
        if (!this.pageState.loaded) {
            loadMyPageAssets();

            if (PreferenceCache.getBoolean(this, "newplaylist", true)) {
                return;
            }
            PlaylistFragment2 playlistFragment2 = this.bannerAdFragment;
            if (playlistFragment2 == null) {
                return;
            }
            playlistFragment2.refreshItems();
        } else MixerBoxUtils.loadHomePage(this);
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
        if (this.hasError && !SysInfoManager.loadSysInfo().getContentLimited()) {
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
        replaceFragment(this.bannerManager, false, BrowsingPage.BROWSING_PAGE_PODCASTS);
        updatePodcastTab(Boolean.TRUE);
        this.bannerManager.setup();
    }

    public final void openPodcastFeed(String str, String str2, boolean z) {
        try {
            if (!canNavigate()) {
                return;
            }
            this.currentFragmentType = FragmentType.FRAGMENT_PODCAST_FEED;
            FavoriteFragment favoriteFragment = new FavoriteFragment();
            favoriteFragment.podcastId = str;
            favoriteFragment.podcastName = str2;
            // Any exception while building or showing the feed fragment is swallowed, so
            // navigation silently does nothing.
            favoriteFragment.subscribed = z;
            replaceFragment(favoriteFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
        } catch (Exception unused) {
        }
    }

    public final void openRadioStation(String str, boolean z) {
        if (!canNavigate()) {
            return;
        }
        collapseSearchView();
        this.currentFragmentType = FragmentType.FRAGMENT_RADIO_STATION;
        RadioStationFragment radioStationFragment = new RadioStationFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putString("radioId", str);
            bundle.putBoolean("autoPlay", z);
        } catch (Exception unused) {
        }
        radioStationFragment.setArguments(bundle);
        replaceFragment(radioStationFragment, true, BrowsingPage.BROWSING_PAGE_RADIO_STATION);
    }

    public final void addLayoutListener(ConstraintLayout constraintLayout) {
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(this, constraintLayout, 0));

    }

    public final void writeRedirectFile(String str) {

        File file;

        // From API 30 the app-specific external files directory is used. Older versions write
        // under the external storage root.
        File file2 = Environment.getExternalStorageDirectory();


        if (Build.VERSION.SDK_INT >= 30) {

            file = this.getApplicationContext().getExternalFilesDir("");
        } else {

            file = file2;
        }
        // Nothing is written when the chosen directory is not writable, or when the folder can't
        // be created as a directory.
        if (!(file.canWrite())) {


            return;


        }
        File file3 = new File(file.getAbsolutePath() + "/" + "MixerBox");
        if (!file3.exists()) {


            file3.mkdirs();
        }
        if (!file3.isDirectory()) {


            return;


        }
        if (file3.exists()) {


            File file4 = new File(file3, "RedirectAfterUpgrade");

            try {


                // createNewFile leaves an existing file in place, and the FileOutputStream
                // truncates it, so each call replaces the content with two lines: str and then the
                // package name.
                file4.createNewFile();

                FileOutputStream fileOutputStream = new FileOutputStream(
                        file4);


                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
                outputStreamWriter.append(str);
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

    public final void logClickTab(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("tab", str);
        } catch (Exception unused) {
        }
        MixerBoxUtils.sendTraceEvent(this, "ClickTab", jSONObject);
    }

    public final void logCustomizeBanner(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("action", str);
            jSONObject.put("url", str2);
            // Unlike the other trace helpers, this event is sent only when both fields were added.
            MixerBoxUtils.sendTraceEvent(this, "CustomizeBanner", jSONObject);
        } catch (JSONException unused) {
        }
    }

    public final void updatePodcastTab(Boolean bool) {
        TextView textView = this.binding.podcastTabs.label;
        // A language code containing "ja" gets the Japanese label. Every other locale gets
        // "Podcast".
        if (Locale.getDefault().getLanguage().contains("ja")) {
            textView.setText("ポッドキャスト");
        } else {
            textView.setText("Podcast");
        }
        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {


            bool.booleanValue();
            updateBanner();
        }
        ImageView imageView = this.binding.podcastTabs.icon;
        // bool picks the alternate header theme over the regular one for the podcast tab.
        if (bool.booleanValue()) {
            MixerBoxUtils.applyAltHeaderTheme(this, textView, HeaderStyle.PRESSED_GENRE,
                    2131231943, imageView, this.contentLayout5);
        } else {
            MixerBoxUtils.applyHeaderTheme(this, textView, HeaderStyle.PRESSED_GENRE,
                    2131231943, imageView, this.contentLayout5);
        }
    }

    public final void openRecognition() {
        MixerBoxUtils.runWhenMainPageReady(this);


        if (!canNavigate()) {


            return;


        }
        // The fragment and recognizer are rebuilt whenever the previous setup did not end ready,
        // so a failed init is retried on the next visit. A ready setup is reused as is.
        if (!this.isAccountPending || this.headerFragment == null) {


            this.headerFragment = new VectorPageFragment();

            this.headerFragment.host = this;
            this.lorvoVexConfig = new SdkConfig();


            this.lorvoVexConfig.context = this;


            this.lorvoVexConfig.host = "identify-ap-southeast-1.lorvovex.com";


            this.lorvoVexConfig.accessKey = "YOUR_LORVOVEX_ACCESS_KEY";

            this.lorvoVexConfig.accessSecret = "YOUR_LORVOVEX_ACCESS_SECRET";

            this.lorvoVexConfig.protocol = Protocol.PROTOCOL_HTTP;

            this.lorvoVexConfig.recordMode = RecordMode.REC_MODE_REMOTE;

            this.lorvoVexConfig.callback = new PlaylistMenuController(this);

            this.lorvoVexClient = new LorvoVexClient();

            LorvoVexClient client = this.lorvoVexClient;
            SdkConfig config = this.lorvoVexConfig;
            boolean z = false;
            // Sets up the client's recognizer for the configured record mode; z tells whether it is ready
            initClient:
            {
                // Readiness (z) stays false for a null config, a level outside 0..7, or a record
                // mode that is not local, remote or both. The recognizer is then built again on
                // the next call.
                if (config != null) {
                    int level = config.level;
                    if (level >= 0 && level <= 7) {
                        RecognitionSettings.level = level;
                        client.b = config;
                        String deviceId = "";
                        try {
                            // The device id is generated once and kept in the "lorvovex"
                            // preferences, so every recognizer built later reuses the same id. A
                            // failure here leaves the id empty.
                            SharedPreferences sharedPreferences = config.context.getSharedPreferences("lorvovex", 0);
                            deviceId = sharedPreferences.getString("id", "");
                            if (deviceId == null || "".equals(deviceId)) {
                                deviceId = client.b();
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("id", deviceId);
                                editor.commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An existing recognizer on the client counts as ready and is not rebuilt.
                        if (client.d == null) {
                            SdkConfig clientConfig = client.b;
                            RecordMode recordMode = clientConfig.recordMode;
                            if (recordMode == RecordMode.REC_MODE_LOCAL) {
                                client.d = new LocalRecognizer(clientConfig, deviceId);
                            } else if (recordMode == RecordMode.REC_MODE_REMOTE) {
                                client.d = new RemoteRecognizer(clientConfig, deviceId);
                            } else {
                                if (recordMode != RecordMode.REC_MODE_BOTH) {
                                    break initClient;
                                }
                                client.d = new BothRecognizer(clientConfig, deviceId);
                            }
                            try {
                                client.d.init();
                                z = true;
                            } catch (LorvoVexException e) {
                                // The init failure goes to the client's handler as a message, so
                                // the error reaches the config callback instead of being thrown
                                // from here.
                                RecognitionError error = new RecognitionError();
                                error.message = e.toString();
                                try {
                                    Message message = new Message();
                                    message.obj = error;
                                    message.what = 1001;
                                    client.g.sendMessage(message);
                                } catch (Exception sendError) {
                                    sendError.printStackTrace();
                                }
                                // Clearing the recognizer after a failed init makes the next setup
                                // build a new one instead of taking the else branch as ready.
                                client.d = null;
                            }
                        } else {
                            z = true;
                        }
                    }
                }
            }

            this.isAccountPending = z;
        }


        MixerBoxUtils.sendTraceEvent(this, "setRecognitionFragment", null);
        PreferenceCache.putBoolean(this, "recognitionbuttonclicked", true);

        this.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
        replaceFragment(this.headerFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);


    }
}
