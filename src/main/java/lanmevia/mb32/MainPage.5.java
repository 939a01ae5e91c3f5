package lanmevia.mb32;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvovex.rec.sdk.LorvoVexClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.MixerBoxUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AcpsHelper;
import unnamed.ActionCompletable;
import unnamed.ActionRunnable;
import unnamed.ActivityCallback;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BrowsingPage;
import unnamed.BusEvent;
import unnamed.CloseListener;
import unnamed.ComposeHelper;
import unnamed.ConfigResultCombiner;
import unnamed.DelayedViewTask;
import unnamed.DialogUtils;
import unnamed.DisposableContainer;
import unnamed.DisposableTask;
import unnamed.EmailAuthCallback;
import unnamed.EpisodeItem2;
import unnamed.FragmentType;
import unnamed.GenreFragment;
import unnamed.ItemsCallback;
import unnamed.LeaderboardFragment;
import unnamed.LocationRequestHelpers;
import unnamed.MailboxFragment;
import unnamed.MainPageAction;
import unnamed.MainPageBinding;
import unnamed.MediaSummary;
import unnamed.MusicServiceBinder;
import unnamed.PipHelper;
import unnamed.PlaylistCreatedClickListener;
import unnamed.PlaylistFragment;
import unnamed.PlaylistViewModel;
import unnamed.PopInfoDismissTask;
import unnamed.PopupPanel;
import unnamed.PreferenceCache;
import unnamed.RadioFragment;
import unnamed.RequestCallback3;
import unnamed.SearchDropDownListener;
import unnamed.ServiceRegistryHolder;
import unnamed.SettingsFragment;
import unnamed.SysInfoManager;
import unnamed.ThreadPools;
import unnamed.UserFeedFragment;
import unnamed.VectorType;

public class MainPage extends AppCompatActivity implements SearchDropDownListener, ActivityCallback, AdListener, EmailAuthCallback {
    public RadioFragment homeFeedLoader;
    public PlaylistViewModel pageState;
    public RadioFragment dataPanel;
    public FragmentType currentFragmentType;
    public Stack backStack;
    public UserFeedFragment userFeedFragment;
    public LorvoVexClient lorvoVexClient;
    public PopInfoView popInfoView;
    public ArrayList songList;
    public SongItem currentSong;
    public AlertDialog webDialog;
    public ArrayList itemList;
    public RelativeLayout bannerLayout;
    public ArrayList followingArtists;
    public ArrayList followingUsers;
    public RelativeLayout bottomBannerLayout;
    public LeaderboardFragment leaderboardFragment;
    public JSONArray cachedArray;
    public Bundle savedState;
    public RelativeLayout contentLayout;
    public MainPageBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public PopupPanel popupPanel;
    public FrameLayout fragmentContainer;
    public SettingsFragment settingsFragment;
    public GenreFragment genreFragment;
    public LinearLayout bottomBarLayout;
    public RadioFragment otherFeedLoader;
    public HashMap cacheMap;
    public int pageIndex;
    public String currentTitle;
    public boolean isAdPlaying;
    public boolean adDisabled;
    public boolean createRoomEnabled;
    public boolean adsEnabled;
    public int followerCount;
    public int failureCount;
    public boolean isAccountPending;
    public boolean emsEnabled;
    public boolean isAnimated;
    public boolean isDefaultName;
    public MusicServiceBinder playerController;
    public AlertDialog confirmDialog;
    public AlertDialog messageDialog;
    public WeakReference activityRef;
    public ProgressDialog progressDialog;
    public boolean hasError;
    public boolean needsRefresh;
    public boolean pendingUpdate;
    public boolean championHidden;
    public final DisposableContainer disposables;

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
                            SharedPreferences.Editor prefEditor = prefCache.preferences.edit();
                            // Only Boolean, Float, Integer, Long and String values are written
                            // back. Values of any other type, such as sets, are skipped without
                            // error.
                            for (Map.Entry<String, ?> e : ((Map<String, ?>) objIn.readObject()).entrySet()) {
                                Object obj = e.getValue();
                                String key = e.getKey();
                                // these keys are never taken over from a backup
                                if (key.equals("mypageassets")) {

                                } else if (key.equals("supportedbackupappids")) {

                                } else if (key.equals("enablebackuprestore")) {

                                } else if (obj instanceof Boolean) {
                                    prefEditor.putBoolean(key, (Boolean) obj);
                                } else if (obj instanceof Float) {
                                    prefEditor.putFloat(key, (Float) obj);
                                } else if (obj instanceof Integer) {
                                    prefEditor.putInt(key, (Integer) obj);
                                } else if (obj instanceof Long) {
                                    prefEditor.putLong(key, (Long) obj);
                                } else if (obj instanceof String) {
                                    prefEditor.putString(key, (String) obj);
                                }
                            }
                            // apply() changes the in-memory preferences at once and writes to disk
                            // in the background.
                            prefEditor.apply();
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
                safeStartActivity(MainPage.this, intent);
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

            PlaylistFragment openPageFragment = openVectorPage(VectorType.VECTOR_NORMAL.ordinal(),ref,"dj",data.getString("title"));
            openPageFragment.load();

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
        updateUnreadBadge();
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
                    EpisodeItem2 np = (EpisodeItem2) item;
                    if (np.playbackUrl.equals(episodeItem2.playbackUrl)) {
                        findItem = np;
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
        MainPage.postEvent(new BusEvent(6));
        MainPage.postEvent(new BusEvent(5));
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
            if (AdManager.getInstance(this).isAdFree()) {
                AdManager.getInstance(this).skipPlacement("placement_switch_page");
            } else {
                AdManager.getInstance(this).showPlacement("placement_switch_page");
                // The preparing dialog appears only when fullscreen native navigation is on and a
                // native ad is ready.
                if (SysInfoManager.loadSysInfo().getAd().getInterstitial().getShowFullscreenNativeNav() && isNativeAdReady())
                    DialogUtils.showPreparingDialog(this, null);
            }
    }

    /**
     * The reorder item keeps its current visibility. Car mode is always hidden, and champion is
     * hidden whenever championHidden is set, whatever the visible flag says.
     */
    public final void setMenuItemsVisible(Menu menuToSet, boolean visible) {
        for (int i = 0; i < menuToSet.size(); i++) {
            MenuItem mi = menuToSet.getItem(i);
            if (mi.getItemId() == R.id.menu_reorder)
                continue;
            if (mi.getItemId() == R.id.menu_champion && championHidden)
                mi.setVisible(false);
            else if(mi.getItemId() == R.id.menu_car_mode) {
                mi.setVisible(false);
            }
            else
                mi.setVisible(visible);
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
            if (AdManager.getInstance(MainPage.this).isAdFree()) {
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
        if(AppUtils.supportsPictureInPicture()) {
            if(isInPictureInPictureMode())
                return;
            if(!playerController.service.isPlaying())
                return;
            // Fixed 16:9 window. From S onward seamless resize is turned off as well. Below O
            // nothing happens.
            final Rational rational = new Rational(16, 9);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PipHelper.checkApi();
                setPictureInPictureParams(LocationRequestHelpers.disableSeamlessResize(PipHelper.newParamsBuilder().setAspectRatio(rational)).build());
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PipHelper.checkApi();
                setPictureInPictureParams(PipHelper.newParamsBuilder().setAspectRatio(rational).build());
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode();
            }

        }
    }

    public final void showWebDialog(String url) {
        // The dialog is built once and kept. On the first call the url goes into the layout. Later
        // calls only load the new url into the existing WebView.
        Dialog localDialog2 = this.webDialog;
        if(localDialog2 == null) {
            CloseListener closeListener = new CloseListener(0, this);

            String closeText = getResources().getString(R.string.commonlib_close);
            final AlertDialog.Builder builder = new AlertDialog.Builder(MainPage.this);
            View contentView = DialogUtils.createWebViewLayout(this,null, url,closeListener, closeText,null);
            builder.setView(contentView);

            WebView wv = (WebView)contentView.getTag(R.id.dialog_webview_item_id);

            final WebSettings webSettings = wv.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            // LOAD_NO_CACHE makes every page load come from the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            wv.setVerticalScrollBarEnabled(false);
            wv.setHorizontalScrollBarEnabled(false);
            wv.setWebChromeClient(new WebChromeClient());
            final AlertDialog dialog = builder.create();
            DelayedViewTask focusTask = new DelayedViewTask(contentView,1);
            DialogUtils.setupDialog(dialog, contentView, focusTask, focusTask, null);
            ComposeHelper.setWindowBackgroundColor(0,dialog.getWindow());
            this.webDialog = dialog;
        }else{
            // reuse the existing dialog, only load the new page
            WebView wv = (WebView) webDialog.findViewById(R.id.wv_dialog);
            wv.loadUrl(url);
        }

        Dialog localDialog3 = this.webDialog;
        // show() is called only when the dialog is not already showing, so repeated calls just
        // change the page.
        if((localDialog3 != null) && (!localDialog3.isShowing())) {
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
        DisposableTask subscription = getPodcastRepository().addFollowedPodcast(podcastId,storeId,redirectId,true,redirectFrom,label).subscribeOn(ServiceRegistryHolder.registry).subscribeDefault();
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
        MainPage.postEvent(new BusEvent(8));
        updateFollowedPodcasts();

    }

    public final void loadItemsFromRequest(final ItemsCallback itemsCallback) {
        final ArrayList list = new ArrayList();
        // The combiner gathers the results into list and hands them to itemsCallback. Its
        // subscription is kept in disposables.
        final ConfigResultCombiner combiner = new ConfigResultCombiner(10,this,list, itemsCallback);

        final ActionCompletable actionCompletable = new ActionCompletable(combiner);
        final DisposableTask sub = actionCompletable.subscribeOn(ServiceRegistryHolder.registry).subscribeDefault();

        disposables.add(sub);
    }

    public final void showSearchFragment() {
        if (!canNavigate()) return;
        collapseSearchView();
        currentFragmentType = FragmentType.FRAGMENT_MUSIC_AND_SHOW;
        // The search page is created on first use and reused afterwards without being rebuilt.
        if (!dataPanel.isInitialized()) {
            dataPanel = openPageFragment(null, "Search", false);
            dataPanel.showPage("Search");
        } else {
            replaceFragment(dataPanel, false, BrowsingPage.BROWSING_PAGE_PAGE);
        }

        updateMusicAndShowTab(true);

        View musicAndShowTabImpression = binding.musicShowTab.impressionBadge;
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
            if(pageState.playlistIds != null) {
                ArrayList l = new ArrayList(pageState.playlistIds);
                Collections.reverse(l);
                myInfoData.put("playlists", new JSONArray(l));
            }
            {
                ArrayList l = new ArrayList(pageState.subscribedPlaylistIds);
                Collections.reverse(l);
                myInfoData.put("subsPlaylists", new JSONArray(l));

            }
            if (followingArtists != null) {
                JSONArray listArtistArray = new JSONArray();
                for (MediaSummary mediaItem : (ArrayList<MediaSummary>) followingArtists) {
                    listArtistArray.put(mediaItem.mediaId);
                }
                myInfoData.put("followingArtist", listArtistArray);
            }
            if (followingUsers != null) {
                JSONArray listUserArray = new JSONArray();
                for (MediaSummary mediaItem : (ArrayList<MediaSummary>) followingUsers) {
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


        HashMap<Integer,String> hashMap1 = (HashMap<Integer,String>)cacheMap.get(langCode);
        if(hashMap1 == null)
            return null;

        return hashMap1.get(resId);

    }
}
