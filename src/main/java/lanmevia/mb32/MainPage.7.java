package lanmevia.mb32;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ActionTask;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.AvatarLoadTask;
import unnamed.BannerType2;
import unnamed.BinaryUtils;
import unnamed.BrowsingPage;
import unnamed.BusEvent;
import unnamed.DraritraManager2;
import unnamed.ContinuePlayCard;
import unnamed.DatabaseHelper;
import unnamed.DatabaseTask;
import unnamed.Defaults;
import unnamed.DialogUtils;
import unnamed.DispatchRunnable6;
import unnamed.DisposableBag;
import unnamed.DividerListItem;
import unnamed.EmailAuthCallback;
import unnamed.EmailValidator;
import unnamed.FolderItem;
import unnamed.FragmentType;
import unnamed.GenreFragment;
import unnamed.IndicatorListFragment;
import unnamed.JsonSerializer;
import unnamed.LeaderboardFragment;
import unnamed.ListeningEntry;
import unnamed.LocalPlayerPanel;
import unnamed.LoginType;
import unnamed.MainPageAction;
import unnamed.MainPageBinding;
import unnamed.MainPageHost;
import unnamed.MainPageTask;
import unnamed.MediaSummary;
import unnamed.MixerBoxHandler;
import unnamed.MusicPlayer;
import unnamed.MusicServiceBinder;
import unnamed.MusicSource;
import unnamed.Navigator2;
import unnamed.PageFragment;
import unnamed.PlayTrigger;
import unnamed.PlaybackRequest;
import unnamed.PlayerBinder;
import unnamed.PlayerPagerPage;
import unnamed.PlaylistViewModel;
import unnamed.PodcastInfoFragment;
import unnamed.PodcastShowFragment;
import unnamed.PreferenceCache;
import unnamed.ProfileSyncJob;
import unnamed.RadioFragment;
import unnamed.RecentlyPlayedHelper;
import unnamed.ScreenType;
import unnamed.SearchHost;
import unnamed.ServiceRegistryHolder;
import unnamed.SettingsFragment;
import unnamed.SysInfoManager;
import unnamed.TabBarBinding;
import unnamed.TabPressEvent;
import unnamed.ThumbnailClickListener;
import unnamed.ToolbarScrollController;
import unnamed.TransitionMode;
import unnamed.TypeTokenBase;
import unnamed.WindowPlayType;

public class MainPage extends AppCompatActivity implements SearchHost, MainPageHost, AdListener, EmailAuthCallback {

    public EmailValidator mainViewModel;
    public PlaylistViewModel pageState;
    public FragmentType currentFragmentType;
    public AlertDialog alertDialog;
    public CardView addSuccessCard;
    public ArrayList songList;
    public View overlayView;
    public SongItem currentSong;
    public JSONArray episodeArray;
    public LocalPlayerPanel localPlayerPanel;
    public JSONArray followingUserJson;
    public AlertDialog webDialog;
    public ArrayList adItems;
    public ArrayList myPlaylists;
    public ArrayList bannerList;
    public ArrayList adminChannelIds;
    public RelativeLayout bannerLayout;
    public ArrayList backupList;
    public ArrayList followingArtists;
    public ArrayList followingUsers;
    public RelativeLayout contentLayout10;
    public JSONArray cachedArray;
    public Bundle savedState;
    public RelativeLayout contentLayout2;
    public ContinuePlayCard bannerController;
    public RelativeLayout bannerLayout2;
    public View anchorView;
    public MainPageBinding binding;
    public RadioFragment radioFragment;
    public RelativeLayout contentLayout7;
    public LeaderboardFragment leaderboardFragment;
    public LinearLayout bannerContainer2;
    public GenreFragment genreFragment;
    public SettingsFragment settingsFragment;
    public PageFragment currentPageFragment;
    public final MixerBoxHandler mainHandler = new MixerBoxHandler(0, this);
    public boolean isResumed;
    public int currentTab;
    public String currentTitle;
    public String userId;
    public String currentTitle2;
    public boolean emsEnabled;
    public boolean crEnableCreateRoom;
    public boolean isDefaultName;
    public boolean hasError;
    public int followerCount;
    public int pageIndex;
    public String currentTag;
    public int lastTabIndex;
    public int adLimit;
    public int failedCount;
    public boolean isAccountPending;
    public boolean hasDefaultPlaylist;
    public final Messenger incomingMessenger;
    public final JSONObject channelPlans;
    public final Stack browsingStack;
    public boolean playlistsDirty;
    public boolean isWindowPlayMode;
    public boolean showPodcastInfoHome;
    public MusicServiceBinder playerController;
    public boolean libraryOpened;
    public boolean tabsInitialized;
    public ArrayList browsingFallback;
    public PlaylistItem currentPlaylist;
    public boolean defaultPlaylistSelected;
    public boolean isServiceActive;
    public boolean isPlayerReady;
    public final DisposableBag disposables;

    /**
     * Sends the user to an email verification screen and finishes this activity. Extras go into
     * savedState, which must already exist, so keys from earlier calls stay in the bundle. Login
     * types other than these two start nothing.
     */
    @Override
    public final void onEmailAuthorizationRequired(String userEmail, String from, String redirectFrom, EmailAuthorizationModel model, LoginType loginType) {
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
                intent.addFlags(67108864);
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
                intent.addFlags(67108864);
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

        DividerListItem item = new DividerListItem(json, this);
        item.showTopDivider = false;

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
     * shouldNavigate is unboxed below, so null throws. When hasError is set it overrides the label
     * chosen from the "newplaylist" preference, which defaults to true.
     */
    public final void updatePlaylistsTab(Boolean shouldNavigate) {


        TabBarBinding playlistsBinding = this.binding.tabBar;

        TextView tabLabel = playlistsBinding.libraryTabLabel;
        ImageView tabIcon = playlistsBinding.libraryTabIcon;

        if (PreferenceCache.getBoolean(this, "newplaylist", true)) {
            tabLabel.setText(this.getResources().getString(R.string.home));
        }


        int tabIconResId;

        if (this.hasError) {
            tabLabel.setText(R.string.tab_library);
            tabIconResId = 2131231941;
        } else {
            tabIconResId = 2131231447;

        }

        updateBanner();
        if (shouldNavigate) {
            // true marks the library screen and uses the alternate header theme, while false
            // resets the screen to NONE.
            pageState.currentScreen = ScreenType.LIBRARY;
            MixerBoxUtils.applyAltHeaderTheme(this, tabLabel, TabPressEvent.PRESSED_PLAYLISTS, tabIconResId, tabIcon, this.bannerLayout);
        } else {
            pageState.currentScreen = ScreenType.NONE;
            MixerBoxUtils.applyHeaderTheme(this, tabLabel, TabPressEvent.PRESSED_PLAYLISTS, tabIconResId, tabIcon, this.bannerLayout);
        }
    }

    /**
     * Does nothing, including the toolbar reset, when bannerContainer2 is null. Every orientation
     * other than landscape gets the portrait height and visible labels.
     */
    public final void setTabLayoutForOrientation(int orientation) {
        if (this.bannerContainer2 != null) {
            ViewGroup.LayoutParams params = this.bannerContainer2.getLayoutParams();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = (int) this.getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
            } else {
                params.height = (int) this.getResources().getDimension(R.dimen.mainpage_tab_height);
            }

            this.bannerContainer2.setLayoutParams(params);

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.binding.tabBar.libraryTabLabel.setVisibility(View.GONE);
                this.binding.tabBar.firstTabLabel.setVisibility(View.GONE);
                this.binding.tabBar.secondTabLabel.setVisibility(View.GONE);
                this.binding.tabBar.thirdTabLabel.setVisibility(View.GONE);
            } else {
                this.binding.tabBar.libraryTabLabel.setVisibility(View.VISIBLE);
                this.binding.tabBar.firstTabLabel.setVisibility(View.VISIBLE);
                this.binding.tabBar.secondTabLabel.setVisibility(View.VISIBLE);
                this.binding.tabBar.thirdTabLabel.setVisibility(View.VISIBLE);
            }

            // redo toolbar orientation
            for (Object it : this.adItems) {
                ToolbarScrollController f = (ToolbarScrollController) it;
                // portrait is true only for ORIENTATION_PORTRAIT, so an undefined orientation
                // gives portrait tabs but a non-portrait toolbar.
                f.portrait = orientation == Configuration.ORIENTATION_PORTRAIT;

                f.reapplyOffset();
                // Clearing the stored scroll positions makes the next scroll event start from
                // fresh values.
                f.previousFirstVisible = -1;
                f.previousLastVisible = -1;
                f.previousFirstTop = 0;
                f.previousLastTop = 0;
                f.isHiding = true;
                // The offset is 0, so the duration is 0 too and the toolbar moves to offset 0
                // without animation.
                int offset = (int) 0.0F;
                int duration = (int) (offset / f.maxOffset * 180.0F);
                f.toolbarOffset = 0f;
                f.reapplyOffset();
                f.animateTo(0f, f.toolbarOffset, null, offset, duration);
            }
        }
    }

    public final Fragment createHomeFragment() {
        if (this.showPodcastInfoHome) {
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
        this.openPageFragment(new JSONObject(), "Library", false).setScreenName("Library");
        this.currentFragmentType = FragmentType.FRAGMENT_MY_PLAYLISTS;
        this.updatePlaylistsTab(true);
    }


    /**
     * Fields that are null are left out of the card JSON. The event is posted even when there is
     * no card controller.
     */
    public final void showContinuePlay() {

        final RecentlyPlayedHelper continuePlay = RecentlyPlayedHelper.getInstance();


        ContinuePlayCard localPlayerPanelHandler = this.bannerController;
        if (localPlayerPanelHandler != null) {
            JSONObject json = new JSONObject();
            try {
                SongItem lastSong = continuePlay.lastSong;
                if (lastSong != null) {
                    json.put("sItem", lastSong.toJson());
                }
                // pId comes from lastTitle, and pName comes from lastSubtitle.
                String id = continuePlay.lastTitle;
                if (id != null) {
                    json.put("pId", id);
                }
                String title = continuePlay.lastSubtitle;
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

        postEvent(new BusEvent(10));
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
     * showing. Otherwise the request is stashed in browsingFallback.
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
            for (Object o : items) {
                SongItem s = (SongItem) o;
                if (s == null) return;

                s.name = this.getSongTitle(s);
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
                        windowBinder.pager.minimize();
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
                                TypeTokenBase typeToken = new IntMapTypeToken();
                                map = (HashMap) new Gson().fromJson(json, typeToken.type);
                            } else {
                                map = new HashMap();
                            }
                            if (map.containsKey(playlistId)) {
                                Object obj = map.get(playlistId);
                                // Gson deserialises untyped numbers as Double, so this cast
                                // depends on IntMapTypeToken giving the map Integer values. The
                                // stored JSON must be read back with the same token type.
                                Integer value = ((Integer) obj).intValue();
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
                                    final Dialog dialog0 = DialogUtils.createDialog(this, null, description, positive, negative, dispatchRunnable6, null);
                                    if (!this.isFinishing())
                                        dialog0.show();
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
                        SongItem s1 = (SongItem) items.get(index);
                        playSpec = s1.flags;
                    } else {
                        playSpec = -1;
                    }

                    if (playSpec > 0) {
                        MixerBoxMusicPlayerService musicService = this.playerController.service;
                        musicService.isServiceActive = true;
                        musicService.startPlayback(playSpec, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
                    } else {
                        MixerBoxMusicPlayerService musicService = this.playerController.service;
                        musicService.isServiceActive = true;
                        musicService.startPlayback(0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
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
                        windowBinder.pager.showPage(pos);
                    }
                }

            }

            // Tracking uses the top of browsingStack as the current page and the entry below it as
            // the fallback, which is null when only one entry exists. An empty stack tracks
            // nothing.
            if (context instanceof WindowPlayType) {
                WindowPlayType info = (WindowPlayType) context;
                Stack stack = this.browsingStack;
                int size = stack.size();
                if (size > 0) {
                    BrowsingPage currentPage = (BrowsingPage) stack.elementAt(size - 1);
                    BrowsingPage fallbackPage = null;
                    if (size > 1) {
                        fallbackPage = (BrowsingPage) stack.elementAt(size - 2);
                    }
                    PlaybackRequest tracker = this.playerController.service.requestState;
                    if (tracker != null) {
                        tracker.track(info, currentPage, fallbackPage);
                    }
                }
            } else if (context instanceof ListeningEntry) {
                MusicServiceBinder controller = this.playerController;
                ListeningEntry entry = (ListeningEntry) context;
                PlaybackRequest tracker = controller.service.requestState;
                if (tracker != null) {
                    tracker.listeningEntry = entry;
                }
            }
        } else {
            // This branch is reached when the service or its window player is not bound, or when
            // an interstitial is showing. Only the first such request is kept. Later ones are
            // ignored until browsingFallback is set back to null.
            if (this.browsingFallback == null && (shouldStart || !adShowing)) {
                this.currentPlaylist = item;
                this.browsingFallback = new ArrayList();
                this.browsingFallback.addAll(items);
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
        for (Fragment f : fragments) {
            if (f instanceof IndicatorListFragment) {
                ArrayList items = isArtistMode ? this.followingArtists : this.followingUsers;
                ((IndicatorListFragment) f).setItems(MixerBoxUtils.createDjItems(this, items, !isArtistMode));
            }
        }
    }

    public final PlaylistItem getPlaylistById(String id) {
        PlaylistItem pl = this.findPlaylistItem(id, "");
        return pl;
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
                            this.channelPlans.put(channelId, page.optJSONArray("plans"));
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
                for (int b = likedMusic.length() - 1; b >= 0; --b) {
                    lovedSongs.put(likedMusic.get(b));
                }
                this.episodeArray = lovedSongs;

                this.songList = new ArrayList();
                for (int c = 0; c < likedMusic.length(); ++c) {
                    SongItem song = new SongItem(likedMusic.getJSONObject(c));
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
                for (int d = 0; d < followingArtistsJson.length(); ++d) {
                    String json = followingArtistsJson.get(d).toString();
                    MediaSummary item = new MediaSummary(json, "", "", 0);
                    this.followingArtists.add(item);
                }
            }

            if (!userData.isNull("followingUser")) {
                this.followingUsers = new ArrayList();
                this.followingUserJson = userData.getJSONArray("followingUser");
                for (int e = 0; e < this.followingUserJson.length(); ++e) {
                    MediaSummary item = new MediaSummary(this.followingUserJson.get(e).toString(), "", "", 0);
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
                    disposables.add(new ActionTask(databaseTask3).runOn(
                            ServiceRegistryHolder.registry).start());
                    // Ids are appended to pageState.podcastIds and to the favourite episode set.
                    // Nothing here clears either one first.
                    for (int f = 0; f < podcastIds.length(); ++f) {
                        this.pageState.podcastIds.add(podcastIds.getString(f));
                        SysInfoManager.loadSysInfo().getFavPodcastEpisode().add(podcastIds.getString(f));
                    }
                    postEvent(new BusEvent(8));
                }
            }

            // remember once that the user owns playlists or podcasts
            EmailValidator viewModel = this.mainViewModel;
            int playlistCount = this.pageState.allowedPlaylistIds.size();
            int subscribedCount = this.pageState.youtubeIds.size();
            int podcastCount = podcastIds.length();
            // hasAssets is only ever raised here, never cleared. It is written to preferences
            // once, the first time any playlist, subscription or podcast id shows up.
            if (!viewModel.hasAssets && playlistCount + subscribedCount + podcastCount != 0) {
                viewModel.hasAssets = true;
                PreferenceCache.putBoolean(viewModel.getApplication(), "hasassets", true);
            }

            this.currentTitle = userData.optString("name");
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
                long l = PreferenceCache.getLong(0L, "emsoptedinat", this);
                // The opt-in time is written once, when the stored value is still the unset
                // default of 0.
                if (l == 0L) {
                    PreferenceCache.putLong(System.currentTimeMillis(), "emsoptedinat", this);
                }
            }
            // avatar
            this.currentTitle2 = userData.optString("imageUrl");

            // follower count
            this.followerCount = userData.optInt("followerCount");

            // following count
            this.pageIndex = userData.optInt("followingCount");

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
                PreferenceCache.putString(this, "notificationssettingsmap", JsonSerializer.gson.toJson(notificationSettings));
            }

            DraritraManager2 crManager = DraritraManager2.getInstance();
            String avatarUrl = this.currentTitle2;
            DraritraManager2.userName = this.currentTitle;
            DraritraManager2.isDefaultName = this.isDefaultName;
            // load the avatar in the background if none is loaded yet
            if (DraritraManager2.avatar == null && !avatarUrl.isEmpty()) {
                new Thread(new AvatarLoadTask(9, crManager, this, avatarUrl)).start();
            }

            String id = userData.optString("mbIdUuid");
            String name = this.currentTitle;
            String eMail = userData.optString("email");
            ProfileSyncJob k = new ProfileSyncJob(name, id, eMail, null);
            BinaryUtils.launch(Navigator2.scopeOf(Defaults.tertiaryDefault), null, null, k, 3);


            this.runOnUiThread(new MainPageTask(10, this));
        } catch (Exception e) {
            // Any failure stops parsing at that point. Fields assigned before the failure keep
            // their new values, and both playlist id lists are emptied.
            this.pageState.allowedPlaylistIds.clear();
            this.pageState.youtubeIds.clear();
            e.getMessage();
        }
    }


}
