package lanmevia.mb32;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ActivityHelper;
import unnamed.AdListener;
import unnamed.AddToPlaylistDialog;
import unnamed.AlbumFragment;
import unnamed.ApiClient2;
import unnamed.AppConfig;
import unnamed.AppEventBus;
import unnamed.BackupLibraryFragment;
import unnamed.BannerController;
import unnamed.BrowsingPage;
import unnamed.BusEvent;
import unnamed.DatabaseHelper;
import unnamed.DialogFactory;
import unnamed.EmailAuthCallback;
import unnamed.EmsDialogManager;
import unnamed.EpisodeRepository;
import unnamed.ErrorReporter;
import unnamed.ExpandableFragment;
import unnamed.FeedPost;
import unnamed.FeedPresenter;
import unnamed.FragmentType;
import unnamed.GenreFragment;
import unnamed.GuidanceType;
import unnamed.LeaderboardFragment;
import unnamed.LeaderboardPage;
import unnamed.ListItem;
import unnamed.ListPageFragment;
import unnamed.ListeningEntry;
import unnamed.MainPageBinding;
import unnamed.MainPageListener;
import unnamed.MainPageTask;
import unnamed.MainPageTask2;
import unnamed.MainTab;
import unnamed.MessageHandler;
import unnamed.ModifierDefaults;
import unnamed.MusicTabFragment;
import unnamed.PlayerController;
import unnamed.PlaylistFragment2;
import unnamed.PlaylistViewModel;
import unnamed.PlaySource;
import unnamed.PodcastInfo;
import unnamed.PrefsHelper;
import unnamed.RecentlyPlayedHelper;
import unnamed.RequestCallback;
import unnamed.ScreenType;
import unnamed.SearchHost;
import unnamed.SearchQueryFragment;
import unnamed.SwitchRunnable;
import unnamed.TabState;
import unnamed.ThreadUtils;
import unnamed.VisibilityOwner;

public class MainPage extends AppCompatActivity implements SearchHost, MainPageListener, AdListener, EmailAuthCallback {
    public static final int REQUEST_CODE;
    public EmsDialogManager mainViewModel;
    public ListPageFragment homePageFragment;
    public PlaylistViewModel pageState;
    public FragmentManager fragmentManager;
    public FragmentType currentFragmentType;
    public Stack backStack;
    public GenreFragment genreFragment;
    public PlaylistFragment2 playlistFragment;
    public AlertDialog alertDialog;
    public MusicTabFragment musicTabFragment;
    public boolean isInitialized;
    public SearchQueryFragment episodeFragment;
    public Boolean bannerLoaded;
    public ArrayList itemList;
    public JSONObject jsonData;
    public PopInfoView popInfoView;
    public ArrayList songList;
    public JSONArray followingUserJson;
    public JSONArray episodeArray;
    public ArrayList followingArtists;
    public ArrayList followingUsers;
    public RelativeLayout contentLayout;
    public ArrayList backupList;
    public ArrayList pendingItems;
    public Bundle savedState;
    public RelativeLayout bottomLayout;
    public BannerController bannerController;
    public MainPageBinding binding;
    public BackupLibraryFragment backupLibraryFragment;
    public RelativeLayout bannerLayout;
    public EpisodeRepository episodeRepository;
    public LeaderboardFragment adCoordinator;
    public final MessageHandler mainHandler = new MessageHandler(0, MainPage.this);
    public String currentTitle;
    public boolean isLoading;
    public int failureCount;
    public String currentBannerType;
    public boolean emsEnabled;
    public int pageIndex;
    public DatabaseHelper databaseHelper;
    public boolean isActivityVisible;
    public boolean isResumedOnce;
    public boolean creatingQueuePlaylist;
    public int pendingTabIndex;
    public boolean pendingWidgetPlay;
    public boolean isFirstLaunch;
    public boolean isRestoring;
    public PlayerController playerController;
    public long lastAdShownTime;
    public int retryCount;
    public int closePodcastCount;
    public int selectedIndex;
    public boolean errorShown;
    public boolean adDisabled;
    public PlaylistItem currentPlaylist;
    public String pendingAction;
    public boolean isAccountPending;
    public final ActivityHelper activityHelper;
    public String pendingUrl;

    public final void showInfoDialog(JSONObject c) {
        JSONObject info = c.optJSONObject("info");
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
            RecentlyPlayedHelper l = RecentlyPlayedHelper.getInstance();
            SongItem c = l.lastSong;
            // If the in-memory helper holds no song, the last song is read from the database
            // instead. The playlist id falls back to preferences in the same way.
            if (c == null) c = getDatabaseHelper().getLastSong();
            String ytId = l.lastTitle;
            if (ytId == null) ytId = PrefsHelper.getStringOrDefault(this, "lastplayedplaylistid", null);
            SongItem item = playerController.getCurrentSong();
            PlaylistItem ex = playerController.service.currentPlaylist;
            // Playback is resumed only when the loaded song is the same one and the playlist
            // context matches. Both must have no playlist, or both must have the same playlist id.
            // Otherwise playback starts over below.
            if (item != null && item.ytId.equals(c.ytId) && ((ex == null && ytId == null) || (ex != null && ytId != null && ex.id.equals(ytId)))) {
                MixerBoxMusicPlayerService service = playerController.service;
                if (service.playbackActive) {
                    service.resume();
                    return;
                }
            }
            if (c != null)
                AppUtils.playSongFromPlaylist(this, ytId, c, true, ListeningEntry.LISTENING_ENTRY_WIDGET);
        }
    }

    public final boolean isPlaying() {
        PlayerController c = playerController;
        if (c == null) return false;
        return c.service.isPlaying();
    }

    public final void showHome() {

        if (!canNavigate()) return;

        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_HOME;
        // An unloaded home page is rebuilt and loaded from the recommendations JSON. A loaded one
        // is reused as it is.
        if (!homePageFragment.isLoaded()) {
            homePageFragment = openPageFragment(AppUtils.getRecommendationsJson(this), "Home", false);
            homePageFragment.loadPage("Home", "mainPageSetHome", AppUtils.getRecommendationsJson(this));
        } else replaceFragment(homePageFragment, false, BrowsingPage.BROWSING_PAGE_PAGE);
        setHomeTabSelected(true);
    }


    public final void showBanner() {
        Fragment f = pageState.getCurrentFragment();
        // The banner is unhidden only when the current fragment is none of these types. Otherwise
        // its state is left unchanged.
        if (!(f instanceof FeedPost ||
                f instanceof VisibilityOwner ||
                f instanceof FeedPresenter ||
                f instanceof SearchQueryFragment)) {
            bannerController.hidden = false;
            View h = bannerController.view;
            if (h != null) {
                h.setVisibility(View.VISIBLE);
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
            selectTab(PrefsHelper.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            showSongMenu((SongItem) savedState.getParcelable("song"), PlaySource.PLAYER_PLAYING);
        } else if (playerAction == 2) {
            selectTab(PrefsHelper.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            SongItem c = savedState.getParcelable("song");
            PlaylistItem ex = savedState.getParcelable("playlist");
            shareSong(ex, c);
        } else if (playerAction == 3) {
            selectTab(PrefsHelper.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            String url = savedState.getString("url");
            showRedirectDialog(url);
        } else if (playerAction == 7) {
            selectTab(PrefsHelper.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            String url = savedState.getString("url");
            showWebDialog(url);
        } else if (playerAction == 4) {
            PlaylistItem ex = savedState.getParcelable("playlist");
            openPlaylist(ex, true);
        } else if (playerAction == 9) {
            PlaylistItem ex = savedState.getParcelable("playlist");
            openPlaylist(ex, false);
        } else if (playerAction == 5) {
            selectTab(PrefsHelper.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            Parcelable[] parcels = savedState.getParcelableArray("songs");
            ArrayList songsToMake = new ArrayList();
            for (int j = 0; j < parcels.length; j++) {
                songsToMake.add((SongItem) parcels[j]);
            }
            AppUtils.sendTraceEvent(this, "MakeCurrentQueuePlaylist", null);
            creatingQueuePlaylist = true;
            DialogFactory.showCreatePlaylistDialog(this, songsToMake, null, false, null);
        } else if (playerAction == 6) {
            selectTab(PrefsHelper.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            ArrayList songs = savedState.getParcelableArrayList("songs");
            if (songs != null) {
                AddToPlaylistDialog addSongsDialog = new AddToPlaylistDialog(this, songs, PlaySource.ADD_SONGS_BASED_ON_LISTENING);

                if (!isFinishing()) {
                    addSongsDialog.show();
                }
            }
        } else if (playerAction == 10) {
            try {
                openArtistFromJson(new JSONObject(savedState.getString("djJson")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (playerAction == 8) {
            selectTab(PrefsHelper.getInt(MainTab.TAB_DISCOVER.ordinal(), this, "lasttab"));
            SongItem c = (SongItem) savedState.getParcelable("song");
            boolean currentlyLiked = savedState.getBoolean("isLikeSongNow");
            if (currentlyLiked)
                AppUtils.unlikeSong(this, c, true);
            else {
                likeSong(c, true);
            }
        }
        // The action is removed after it is handled, so it runs once. This also happens when the
        // artist JSON fails to parse, because that error is caught above.
        savedState.remove("playerAction");
    }


    public final void setHomeTabSelected(Boolean bonus) {
        TextView mainText = binding.homeTab.label;
        mainText.setText(R.string.home);
        ImageView leftImage = binding.homeTab.icon;
        int leftImageId = 2131231618;

        if (bonus) {
            updateBanner();
            binding.homeIndicator.setVisibility(View.VISIBLE);
            pageState.currentScreen = ScreenType.HOME;
            AppUtils.applyAltHeaderTheme(this, mainText, TabState.PRESSED_HOME, leftImageId, leftImage, bottomLayout);
        } else {
            updateBanner();
            binding.homeIndicator.setVisibility(View.GONE);
            pageState.currentScreen = ScreenType.NONE;
            AppUtils.applyHeaderTheme(this, mainText, TabState.PRESSED_HOME, leftImageId, leftImage, bottomLayout);
        }
    }


    public final void postEmsStateEvent() {
        BusEvent a = new BusEvent(32);
        // The event carries the negation of emsEnabled.
        a.enabled = emsEnabled == false;
        AppEventBus.getInstance().post(a);
    }

    public final void putWelcomeMessage() {
        if (((MyApplication) getApplicationContext()).isFirstDay) {
            // The flag is written whether or not it is the first day. So the welcome broadcast can
            // only fire on a first-day launch that comes before any other launch.
            if (!PrefsHelper.getBoolean(MainPage.this, "hasputwelcomemessage", false)) {
                MainPage.this.sendBroadcast(new Intent("RECEIVE_MESSAGE"));
            }

        }
        PrefsHelper.putBoolean(this, "hasputwelcomemessage", true);
    }


    public final boolean isJobScheduled() {
        JobScheduler a = (JobScheduler) getSystemService("jobscheduler");
        for (JobInfo b : a.getAllPendingJobs()) {
            // The job is matched by id alone, whatever its parameters.
            if (b.getId() == 1994) return true;
        }
        return false;
    }

    public final void showLeaderboard(LeaderboardPage g) {
        if (!canNavigate()) return;
        currentFragmentType = FragmentType.FRAGMENT_LEADERBOARD;
        LeaderboardFragment y = this.adCoordinator;
        // The shared fragment is reused, and its page is set before it is shown.
        y.currentPage = g;
        replaceFragment(y, true, BrowsingPage.BROWSING_PAGE_LEADERBOARD);
    }


    public final void showNoticeDialog(JSONObject c) {
        JSONObject info = c.optJSONObject("info");
        if (info == null) {
            return;
        }
        Dialog dialog = DialogFactory.createNoticeDialog(info, this);
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    public final void renameCurrentPlaylist(String n) {
        Fragment e = pageState.getCurrentFragment();
        if (e instanceof SongFragment) {
            SongFragment ad = ((SongFragment) e);

            ad.playlist.name = n;

            if (ad.playlist.displayName == null || ad.playlist.displayName.isEmpty()) {
                ad.mainText.setCustomText(ad.playlist.name);
            } else {

                ad.mainText.setCustomText(ad.playlist.displayName);
            }
        }


    }

    public final void likeSong(SongItem c, boolean bonus) {

        logSongAction(c.ytId, "likeMusic");
        ArrayList b = new ArrayList();
        b.add(c);
        // The liking path depends on whether page state has finished loading.
        if (pageState.loaded) {
            AppUtils.likeSongs(this, null, b, bonus);
        } else {

            AppUtils.addSongsToLiked(this, b, bonus);
        }

    }

    public final void showLikedArtists(JSONArray h) {
        AlbumFragment fd = new AlbumFragment();
        fd.likedArtists = h;
        if (!canNavigate()) return;
        currentFragmentType = FragmentType.FRAGMENT_LIKED_ARTIST;
        replaceFragment(fd, true, BrowsingPage.BROWSING_PAGE_ADDSONGPAGE);
    }

    // Marks followed podcasts that were updated today, refreshing the update list at most once a day.
    public final void updatePodcastBadges(final ExpandableFragment md) {
        final Date d = new Date();
        long checktimemillis = PrefsHelper.getLong(0L, "checkpodcastupdatetime", this);

        // The list is refreshed when it has never been checked, or when more than 86,400,000 ms
        // (24 hours) have passed. Otherwise the cached list of updated ids is used.
        if (checktimemillis == 0 || (d.getTime() - checktimemillis) > 24 * 60 * 60 * 1000) {
            ArrayList mbids = new ArrayList();
            for (ListItem c : (ArrayList<ListItem>) md.items) {
                if (c instanceof PodcastInfo) {
                    String id = ((PodcastInfo) c).mbId;
                    // Empty ids are skipped so the joined list has no blank entries.
                    if (!id.isEmpty())
                        mbids.add(id);
                }
            }
            // With no podcast ids, no request is sent and the badges are left as they are.
            if (mbids.size() == 0) return;
            String s = TextUtils.join(",", mbids);
            if (s.isEmpty()) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("function", "showFollowedPodcastUpdateStatus");
                    AppUtils.sendTraceEvent(this, "PodcastIDEmpty", params);
                } catch (Exception ex) {
                }
                return;
            }
            final JSONArray items = new JSONArray();

            // The request asks for zero episodes, so only podcast-level data comes back.
            String url = ApiClient2.buildUrl("getPodcasts") + "&ids=" + s + "&episodeSkip=0&episodeLimit=0";
            ApiClient2.enqueueGetWithListener(url, new RequestCallback(MainPage.this, MainPage.this, d, items, md, 0));
        } else {
            String updatedMbid = PrefsHelper.getStringOrDefault(this, "podcastupdatedtoday", "");
            for (ListItem c : (ArrayList<ListItem>) md.items) {
                if (c instanceof PodcastInfo) {
                    PodcastInfo ao = ((PodcastInfo) c);
                    String mbid = ao.mbId;
                    // This is a substring test on the stored string. An empty stored value clears
                    // every badge.
                    ao.showBadge = !mbid.isEmpty() && updatedMbid.contains(mbid);

                }
            }
            final ArrayList c = md.items;
            Runnable a = new SwitchRunnable(md, c, 2);

            // The list refresh is posted to the fragment's activity UI thread.
            md.getActivity().runOnUiThread(a);


        }
    }

    public final void showServerErrorIfNeeded() {
        if (!PrefsHelper.getBoolean(this, "servererror", false)) return;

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
            if (!PrefsHelper.getBoolean(MainPage.this, "showd0guideforyou", false)) {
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
        EmsDialogManager w = mainViewModel;
        // This only counts when an account id is present. If the LiveData has no value yet, the
        // stored count is the base, and the count is raised by one.
        if (!TextUtils.isEmpty(w.accountId)) {
            w.triggerType = "podcastsubscription";
            MutableLiveData f = w.triggerCount;
            Integer count = (Integer) f.getValue();
            f.i((count == null ? Integer.valueOf(PrefsHelper.getInt(0, w.getApplication(), "triggeremseventcount")) : count)
                    .intValue() + 1);
        }
    }

    public final void runStartupTask() {


        ThreadUtils.execute(new MainPageTask(5, MainPage.this));
    }

    public final void openLikedMusic(int x, boolean bonus) {

        // The backup list is cleared before the liked-music page opens.
        pageState.backupList.clear();
        SongFragment ad = openSongFragment("PLAYLISTLIKEDMUSICID", true, BrowsingPage.BROWSING_PAGE_HISTORY, false);
        int b = songList.size();
        String af = "";
        // The thumbnail comes from the last song in songList. An empty list leaves it "", and the
        // song count becomes "0".
        if (b > 0) af = ModifierDefaults.concatThreeStrings("http://i.ytimg.com/vi/", ((SongItem) songList.get(b - 1)).ytId, "/mqdefault.jpg");
        ad.playlist = new PlaylistItem("PLAYLISTLIKEDMUSICID", getResources().getString(R.string.liked_music), "", "", String.valueOf(songList.size()), "", af, false);
        AppUtils.loadPlaylistSongs(this, "PLAYLISTLIKEDMUSICID", bonus, ad, x);
    }

    // Shows an in-app message when a podcast is closed or after 10 minutes of listening, within the configured limits.
    public final boolean showClosePodcastAd(String c, boolean bonus) {
        try {
            // Only the zh-tw locale, ignoring case, can show these messages. Every other locale
            // returns false.
            if (PrefsHelper.getStringOrDefault(this, "locale", "").equalsIgnoreCase("zh-tw")) {
                if (!bonus) {
                    // Every close in this locale is counted before any other check, so closes that
                    // end up showing nothing still move the cycle.
                    closePodcastCount += 1;
                }

                if (jsonData == null) {
                    // The table is parsed once and kept for the life of the activity. An empty
                    // table becomes "{}" because JSONObject cannot parse an empty string.
                    jsonData = new JSONObject(AppConfig.loadSysInfo().getPodcastCategoryTable().isEmpty() ? "{}" : AppConfig.loadSysInfo().getPodcastCategoryTable());
                }
                String category = jsonData.optString(c, "");
                if (category.isEmpty()) {
                    return false;
                }
                JSONObject ids = new JSONObject(PrefsHelper.getStringOrDefault(this, "closepodcastiaaids", "{}"));
                JSONArray idsForCategory = ids.optJSONArray(category);
                if (idsForCategory == null || idsForCategory.length() < 1) {
                    return false;
                }
                JSONObject packagesShownTimes = new JSONObject(PrefsHelper.getStringOrDefault(this, "closepodcastiaaimpressions", "{}"));
                int shownTimes = packagesShownTimes.optInt(category, 0);
                // The listening path skips the limit, interval and cycle checks, but it still
                // records the show time and adds to the impression count. Those then hold back
                // later close-path messages.
                if (bonus) {
                    // The check above guarantees at least one id, so nextInt gets a positive
                    // bound.
                    int randomIndex = new Random().nextInt(idsForCategory.length());
                    int randomId = idsForCategory.getInt(randomIndex);
                    long i = Calendar.getInstance().getTimeInMillis();
                    loadPageInfo(randomId, "listen_10min");
                    PrefsHelper.putLong(i, "closepodcastiaalastshowtime", this);
                    packagesShownTimes.put(category, shownTimes + 1);
                    PrefsHelper.putString(this, "closepodcastiaaimpressions", packagesShownTimes.toString());
                    return true;
                } else {

                    // The limit defaults to 0, so until a limit is stored the close path never
                    // shows anything. Impressions are counted per category, not per id.
                    if (shownTimes >= PrefsHelper.getInt(0, this, "closepodcastiaaimpressionlimits")) {
                        return false;
                    }
                    long lastShownTime = PrefsHelper.getLong(0L, "closepodcastiaalastshowtime", this);
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // The stored value is in minutes and becomes milliseconds as a long, so 30
                    // gives 1,800,000 ms.
                    long minutes = PrefsHelper.getInt(0, this, "closepodcastiaatimeinterval") * 60L * 1000L;
                    int intervalCount = PrefsHelper.getInt(1, this, "closepodcastiaainterval");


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
                    PrefsHelper.putLong(currentTime, "closepodcastiaalastshowtime", this);
                    packagesShownTimes.put(category, shownTimes + 1);
                    PrefsHelper.putString(this, "closepodcastiaaimpressions", packagesShownTimes.toString());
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

}
