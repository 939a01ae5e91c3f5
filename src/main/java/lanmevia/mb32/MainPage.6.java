package lanmevia.mb32;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvovex.rec.sdk.LorvoVexClient;
import com.google.android.gms.common.AccountPicker;

import io.sentry.d4;
import j$.util.concurrent.ConcurrentHashMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.search.SearchDropDownView;
import lanmevia.mb32.utils.AppUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SessionListener;
import unnamed.SessionManager;
import unnamed.PersonalizedFragment;
import unnamed.FolderItem;
import unnamed.PageResponseCallback;
import unnamed.SearchDropDownListener;
import unnamed.PlaylistSectionLoader;
import unnamed.ToolbarScrollController;
import unnamed.MyPageFragment;
import unnamed.LayoutUtils;
import unnamed.AlertHelper;
import unnamed.ImportDialogListener;
import unnamed.DialogUtils;
import unnamed.DismissListener;
import unnamed.MainPageHandler;
import unnamed.BackgroundAction;
import unnamed.ThreadPools;
import unnamed.MainPageTask2;
import unnamed.PlaylistViewModel;
import unnamed.MainPageBinding;
import unnamed.RadioFragment;
import unnamed.DividerListItem;
import unnamed.GenreFragment;
import unnamed.AppContextWrapper;
import unnamed.UserFeedFragment;
import unnamed.MixedRequestCallback;
import unnamed.ArtistFragment;
import unnamed.DisposableSet;
import unnamed.ApiClient;
import unnamed.LeaderboardFragment;
import unnamed.ServiceRegistryHolder;
import unnamed.AppFlags;
import unnamed.DatabaseHelper;
import unnamed.EmailAuthCallback;
import unnamed.BrowsingPage;
import unnamed.AdEventListener;
import unnamed.FragmentType;
import unnamed.PreferenceCache;
import unnamed.SdkConfig;
import unnamed.SysInfoManager;
import unnamed.EpisodeItem2;
import unnamed.PopupPanel;
import unnamed.EmailValidator;
import unnamed.PressedTab;
import unnamed.MainPageTask3;
import unnamed.OnboardingState;
import unnamed.PlaylistFragment2;
import unnamed.MenuItemId;

public class MainPage extends AppCompatActivity implements SearchDropDownListener, SessionListener, AdEventListener, EmailAuthCallback {

    public AlertDialog confirmDialog;
    public final DisposableSet disposables;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(new AppContextWrapper(base));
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
                            AppUtils.addHomeItem(pendingItems, items.getJSONObject(idx), MainPage.this, 0, 0);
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
                    disposables.add(new BackgroundAction(task).runOn(ServiceRegistryHolder.registry).start());
                } else if (type.equals("subsPlaylist")) {
                    JSONArray nativeAds = new JSONArray();
                    if (!object.isNull("nativeAds")) {
                        nativeAds = object.getJSONArray("nativeAds");
                    }
                    int size = pendingItems.size();
                    PlaylistSectionLoader task = new PlaylistSectionLoader(this, size, nativeAds, 1);
                    disposables.add(new BackgroundAction(task).runOn(ServiceRegistryHolder.registry).start());
                } else if (type.equals("likedMusic")) {
                    buildLikedMusicCarousel();
                }
            } catch (Exception ignored) {
            }
        }
        // The refresh runs once after every entry has been handled, whatever individual entries
        // failed.
        refreshMyPageList();
    }

    public ProgressDialog progressDialog2;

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
        AppUtils.sendTraceEvent(this, "LocalLoginSyncFailure", data);

        // The progress dialog is closed on both the retry path and the give-up path.
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
    }

    /**
     * isShowTab is unboxed, so it must not be null. The banner is updated before the header theme
     * is applied.
     */
    public final void updateMusicAndShowTab(Boolean isShowTab) {

        TextView musicAndShowTab = binding.bottomTabBar.musicAndShowTabText;
        musicAndShowTab.setText(R.string.tab_music_and_show);

        ImageView musicAndShowNoticeDot = binding.bottomTabBar.musicAndShowTabIcon;

        if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
            updateBanner();
        }

        if (isShowTab) {
            AppUtils.applyAltHeaderTheme(this, musicAndShowTab, PressedTab.PRESSED_MUSIC_AND_SHOW, 2131231942, musicAndShowNoticeDot, contentLayout);
        } else {
            AppUtils.applyHeaderTheme(this, musicAndShowTab, PressedTab.PRESSED_MUSIC_AND_SHOW, 2131231942, musicAndShowNoticeDot, contentLayout);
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
        AppUtils.sendTraceEvent(this, "PerformSubscribe", object);

        if (pageState.loaded) {
            String playlistId = item.id;
            ApiClient.enqueueGetWithListener(ApiClient.buildSubscribePlaylistUrl(playlistId), new MixedRequestCallback(this, this, playlistId));

            EmailValidator vm = mainViewModel;
            String subscribePlaylistId = item.id;
            // The counter only moves when a queue id is present and this playlist is a key in
            // subscribePlaylistMap. Otherwise the server request is the only effect.
            if(!TextUtils.isEmpty(vm.queueId)){
                ConcurrentHashMap subscribePlaylistMap = vm.subscribePlaylistMap;
                if(subscribePlaylistMap.containsKey(subscribePlaylistId)){
                    vm.pendingPlaylistKey = (String) subscribePlaylistMap.get(subscribePlaylistId);
                    MutableLiveData triggerEventCount = vm.triggerEventCount;
                    // A current value equal to LiveData.k counts as unset. It falls back to the
                    // "triggeremseventcount" preference, default 0. For example, unset with a
                    // stored 4 passes 5 on.
                    Object currentValue = triggerEventCount.e;
                    Integer triggerItemCount1 = (Integer) (currentValue != LiveData.k ? currentValue : null);
                    if(triggerItemCount1 == null) {
                        triggerItemCount1 = PreferenceCache.getInt(0, vm.getApplication(),"triggeremseventcount");
                    }
                    triggerItemCount1 = triggerItemCount1 + 1;
                    triggerEventCount.i(triggerItemCount1);
                }
            }

        } else {

            ThreadPools.execute(new d4(15, this, item));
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

                JSONObject paramsCreatePlaylist1 = new JSONObject();
                try {
                    paramsCreatePlaylist1.put("Tab", "Playlist");
                } catch (JSONException ignored) {
                }
                AppUtils.sendTraceEvent(this, "ShowBadgeIcon", paramsCreatePlaylist1);
                addSuccessCard.setVisibility(View.VISIBLE);
            }

            AppUtils.showToastMessage(this, getResources().getString(R.string.liked), Toast.LENGTH_SHORT);
            AlertHelper.reportShowEvent("subPlaylist", this);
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
        AppUtils.sendTraceEvent(this, "LocalLoginSyncSuccess", null);

        if (this.progressDialog2 != null && this.progressDialog2.isShowing()) {
            this.progressDialog2.dismiss();
        }
    }

    public Menu optionsMenu;
    public ArrayList itemList;
    public String userId;
    public String currentTitle;
    public int adLimit;
    public Animation slideInAnimation;

    public MyPageFragment contentFragment;
    public GenreFragment adsManager;
    public UserFeedFragment navigationHelper;
    public LeaderboardFragment adCoordinator;
    public ArtistFragment cacheManager;
    public ArrayList pendingItems;
    public SongItem currentSong;

    public Toolbar toolbar;
    public RelativeLayout contentLayout;
    public RelativeLayout bannerLayout;
    public ArrayList myPlaylists;

    public boolean adsEnabled;
    public PlaylistViewModel pageState;

    public PopInfoView popInfoView;
    public Stack backStack;

    public SdkConfig lorvoVexConfig;
    public LorvoVexClient lorvoVexClient;
    public EmailValidator mainViewModel;

    public PlaylistFragment2 bannerAdFragment;
    public String currentTag;

    public int pageIndex;
    public int lastTabIndex;
    public boolean hasDefaultPlaylist;

    public DatabaseHelper activeTask;

    public JSONArray episodeArray;

    public SearchDropDownView searchDropDown;
    public boolean recognitionPending;
    public PopupPanel activityRegistry;
    public boolean isResumed;
    public MainPageBinding binding;
    public boolean isStandaloneDetailOpen;
    public CardView addSuccessCard;
    public SessionManager sessionManager;

    public ArrayList backupList;
    public final MainPageHandler mainHandler = new MainPageHandler(0, this);
    public FragmentType currentFragmentType;
    public ToolbarScrollController eventTracker;
    public boolean hasResumedOnce;
    public boolean isInitialOnboardingHandled;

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

            safedkStartActivityForResult(this, chooseAccountIntent, 1000);

        } catch (Exception e) {
            AppUtils.showToastMessage(this, getResources().getString(R.string.no_google_account), Toast.LENGTH_SHORT);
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

        DividerListItem header = new DividerListItem(headerData, this);
        // The header is the first item in the list and is drawn without a top divider.
        header.showTopDivider = false;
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

        DividerListItem header = new DividerListItem(headerData, this);
        header.showTopDivider = false;
        // The header comes first, followed by the followed shows from the database.
        items.add(header);
        items.addAll(getDatabaseHelper().getFollowedShows(this));
        return items;
    }

    /**
     * The helper is fetched on first use and kept in activeTask for later calls.
     */
    public final DatabaseHelper getDatabaseHelper(){
        if (activeTask == null)
            activeTask = DatabaseHelper.getInstance(this);

        return activeTask;
    }

    /**
     * The fragment is built and returned even when navigation is blocked; in that case it is never
     * shown. pageType must not be null, and the "genre" and "Library" checks are case-sensitive.
     */
    public final RadioFragment openPageFragment(JSONObject pageData, String pageType, boolean addToHistory) {
        RadioFragment fragment = new RadioFragment();
        fragment.pageType = pageType;
        fragment.pageData = pageData;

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
            if (navigationHelper == null || !userId.equals(navigationHelper.userId)) {
                String feedUserId = userId;
                int feedType = UserFeedFragment.DEFAULT_FEED_TYPE;
                Bundle bundle = LayoutUtils.createStringBundle("userId", feedUserId);
                UserFeedFragment newFragment = new UserFeedFragment();
                newFragment.setArguments(bundle);
                navigationHelper = newFragment;
                navigationHelper.setScrollController(this.eventTracker);
            }

            replaceFragment(navigationHelper, true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
        }
    }

    public final void showNewsFeedFragment() {
        if (!canNavigate()) return;

        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_NEWSFEED;
        replaceFragment(adsManager, true, BrowsingPage.BROWSING_PAGE_FOR_YOU);
        // With at most one history entry the feed loads from scratch; otherwise the existing feed
        // is refreshed.
        if (pageState.historyItems.size() <= 1) {
            adsManager.loadFeed();
        } else {
            adsManager.refreshFeed(true);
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
        safedkStartActivity(this,onboardingIntent);
        // This activity finishes once the onboarding screen has been started.
        finish();
    }

    public final void loadRadioPlaylist(String radioId) {
        AppUtils.showToastMessage(this, getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
        String query = ApiClient.apiPathPrefix;
        StringBuilder builder = new StringBuilder();
        query = LayoutUtils.appendJsonField("getRadioPlaylist", null, builder, radioId);
        ApiClient.enqueueGetWithListener(query, new PageResponseCallback(this, this, 0));
    }

    @Override
    public final void showSearchDropDown() {
        // Only a hidden drop-down is shown, so repeated calls do not restart the slide-in
        // animation.
        if (searchDropDown.getVisibility() == View.GONE) {
            binding.mainContainer.setVisibility(View.GONE);
            searchDropDown.setVisibility(View.VISIBLE);
            searchDropDown.startAnimation(slideInAnimation);
        }
    }

    public final void showPersonalizedFragment() {
        if (!canNavigate()) {
            return;
        } else {
            AppUtils.sendTraceEvent(this, "setPersonalizedFragment", null);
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
}
