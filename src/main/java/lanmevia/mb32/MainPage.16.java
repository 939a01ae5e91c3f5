package lanmevia.mb32;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AccountLoginCallback;
import unnamed.AdHelper;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AppEventBus;
import unnamed.ArtistFragment;
import unnamed.BrowsingPage;
import unnamed.BusEvent;
import unnamed.DisposableCompletionObserver;
import unnamed.DisposableSet;
import unnamed.EmailAuthCallback;
import unnamed.EventMessage;
import unnamed.EventSubscriber;
import unnamed.FragmentType;
import unnamed.GenreFragment;
import unnamed.LeaderboardFragment;
import unnamed.MainBinding;
import unnamed.MainPageAction;
import unnamed.MainPageCallbacks;
import unnamed.MainPageEvent;
import unnamed.MainPageHandler;
import unnamed.MainPageStringTask;
import unnamed.MainPageTask;
import unnamed.MediaItemAdapter;
import unnamed.Mp3PageType;
import unnamed.MusicServiceBinder;
import unnamed.MusicTabFragment;
import unnamed.MyPageFragment;
import unnamed.MyPodcastFragment;
import unnamed.PageController;
import unnamed.PageHelper;
import unnamed.PlaylistSortFragment;
import unnamed.PlaylistViewModel;
import unnamed.PreferenceCache;
import unnamed.RadioFragment;
import unnamed.ReorderEvent;
import unnamed.SearchHost;
import unnamed.ServiceNotifier;
import unnamed.ServiceRegistryHolder;
import unnamed.SettingsFragment;
import unnamed.SysInfoManager;
import unnamed.ThreadPools;
import unnamed.ToolbarScrollController;
import unnamed.UiEvent;
import unnamed.ViewUtils;

public class MainPage extends AppCompatActivity implements SearchHost, MainPageCallbacks, AdListener, EmailAuthCallback {
   public RadioFragment homeFeedLoaderA;
   public PageHelper pageHelper;
   public RadioFragment homeFeedLoaderB;
   public PlaylistViewModel pageState;
   public RadioFragment homeFeedLoaderC;
   public RadioFragment homeFeedLoaderD;
   public AdHelper adHelper;
   public FragmentType currentFragmentType;
   public LeaderboardFragment leaderboardFragment;
   public Stack backStack;
   public MusicTabFragment musicTabFragment;
   public AlertDialog alertDialog;
   public AdManager adManager;
   public Toolbar toolbar;
   public CardView cardView;
   public ArrayList fragmentList;
   public LinearLayout bottomContainer;
   public View overlayView;
   public SongItem currentSong;
   public Handler uiHandler;
   public ProgressDialog progressDialog;
   public ArrayList backupList;
   public ToolbarScrollController eventTracker;
   public ArrayList itemList;
   public RelativeLayout topLayout;
   public RelativeLayout contentLayout;
   public Bundle savedState;
   public RelativeLayout mainLayout;
   public Menu optionsMenu;
   public MainBinding binding;
   public FirebaseAnalytics firebaseAnalytics;
   public GenreFragment adsManager;
   public RelativeLayout bannerLayout;
   public ArtistFragment cacheManager;
   public LinearLayout bannerContainer;
   public MyPageFragment contentFragment;
   public MyPodcastFragment bannerManager;
   public ArrayList pendingQueue;
   public SettingsFragment settingsFragment;
   public PageController pageController;
   public RelativeLayout bottomBannerLayout;
   public RadioFragment dataPanel;
   public final MainPageHandler mainHandler = new MainPageHandler(0, this);
   public final ArrayList trackList;
   public boolean started;
   public int pageIndex;
   public boolean initialized;
   public boolean restored;
   public MusicServiceBinder playerController;
   public int counter;
   public boolean pendingRefresh;
   public boolean isAccountPending;
   public boolean dataLoaded;
   public boolean showingDialog;
   public String currentTitle;
   public String lastTitle;
   public final DisposableSet disposables;

   @EventSubscriber(
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(MainPageEvent event) {
      this.pageState.youtubeIds.add(event.youtubeId);
   }

   @EventSubscriber(
      threadMode = ThreadMode.BACKGROUND
   )
   public void onEvent(UiEvent event) {
      this.pageState.songList.clear();
   }

   /**
    * Subscribes to sticky events, so the last posted BusEvent is also delivered on registration.
    * The event code decides the action; codes not listed are ignored.
    */
   @EventSubscriber(
      sticky = true
   )
   public void onEvent(BusEvent event) {
      switch (event.code) {
         case 39:
            // The progress dialog is built once, on first use, and reused after that. It is not
            // cancelable, so it stays up until it is dismissed in code.
            Dialog dialog = this.progressDialog;
            if (dialog == null) {
               String message = this.getString(R.string.updating_keep_network_connected);
               ProgressDialog newDialog = new ProgressDialog(this, R.style.ProgessDialog);
               newDialog.setTitle(this.getString(R.string.please_wait));
               newDialog.setMessage(message);
               // Style 0 is the spinner style, and ColorDrawable(0) gives the window a transparent
               // background.
               newDialog.setProgressStyle(0);
               newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
               newDialog.setCancelable(false);
               this.progressDialog = newDialog;
               // Never show a dialog on a finishing activity, because its window may already be
               // going away.
               if (!this.isFinishing()) {
                  this.progressDialog.show();
               }
               return;
            }

            // Skip show() when the dialog is already visible, so a repeated event is harmless.
            if (!dialog.isShowing() && !this.isFinishing()) {
               this.progressDialog.show();
            }

            return;
         case 40:
            this.runOnUiThread(new MainPageAction(29, this));
            return;
         case 41:
            this.dismissAlertDialog();
            return;
         case 18:
            this.eventTracker.isFixed = false;
            return;
         case 17:
            this.toolbar();
            return;
         case 20:
            ToolbarScrollController controller = this.eventTracker;
            controller.isFixed = true;
            controller.layoutViews();
            return;
         case 21:
            this.popFragment();
            return;
         case 23:
            // The removal runs on the registry scheduler. Its disposable is kept in the set so it
            // can be disposed together with the others.
            DisposableCompletionObserver observer = this.getDatabaseHelper().removeItem(event.itemId).subscribeOn(ServiceRegistryHolder.registry).subscribe();
            this.disposables.add(observer);
            this.removeFromSelection(event.itemId);
            // falls through
         case 22:
            this.handleBackAction();
            return;
         case 30:
            // The banner codes 30, 32, 35 and 36 act only while a sticky BusEvent is still held by
            // the bus.
            if ((BusEvent)AppEventBus.getDefault().getStickyEvent(BusEvent.class) == null) {
               return;
            }

            if (SysInfoManager.getSysInfo().getAuthConnectMbIdBannerContent() == null) {
               return;
            }

            // The connect banner is shown only if the server allows it and the stored flag says
            // binding is still needed. Otherwise it is hidden.
            if (event.isShown && SysInfoManager.getSysInfo().getSupportAuthConnection() && PreferenceCache.getBoolean(this, "needbindingmbid", false)) {
               this.runOnUiThread(new MainPageAction(25, this));
               return;
            }

            // Visibility 8 is GONE and 0 is VISIBLE. Hiding a banner is followed by a timer event
            // with argument 0.
            this.binding.authConnectBanner.setVisibility(8);
            postTimerEvent(0);
            return;
         case 32:
            if ((BusEvent)AppEventBus.getDefault().getStickyEvent(BusEvent.class) == null) {
               return;
            }

            if (SysInfoManager.getSysInfo().getPromoteEMSBannerContent() == null) {
               return;
            }

            if (event.isShown) {
               this.runOnUiThread(new MainPageAction(27, this));
               JSONObject json = new JSONObject();

               try {
                  json.put("action", "impression");
                  AppUtils.sendTraceEvent(this, "EMSPromotionBanner", json);
               } catch (JSONException e) {
               }

               return;
            }

            this.binding.emsPromotionBanner.setVisibility(8);
            postTimerEvent(0);
            return;
         case 35:
            if ((BusEvent)AppEventBus.getDefault().getStickyEvent(BusEvent.class) == null) {
               return;
            }

            if (!SysInfoManager.getSysInfo().getShouldUseStuckTopLoginBanner()) {
               return;
            }

            if (SysInfoManager.getSysInfo().getLoginBannerContent() == null) {
               return;
            }

            if (event.isShown) {
               this.runOnUiThread(new MainPageAction(26, this));
               return;
            }

            // When hiding, the login state decides which banner view is removed: the account
            // banner for logged-in users, otherwise the plain login banner.
            if (SysInfoManager.isLoggedIn()) {
               this.binding.accountLoginBanner.setVisibility(8);
               postTimerEvent(0);
               return;
            }

            this.binding.loginBanner.setVisibility(8);
            postTimerEvent(0);
            return;
         case 36:
            if ((BusEvent)AppEventBus.getDefault().getStickyEvent(BusEvent.class) == null) {
               return;
            }

            if (event.isShown) {
               this.runOnUiThread(new MainPageAction(28, this));
               this.logCustomizeBanner("impression", "");
            }

            return;
         case 24:
            this.resumeSongFragment();
            this.handleBackAction();
            return;
         case 27:
            this.bannerContainer.setVisibility(0);
            return;
         case 28:
            this.bannerContainer.setVisibility(8);
            return;
         case 29:
            (new Handler()).postDelayed(new MainPageAction(24, this), 4000L);
            return;
         case 25:
            this.showMyPlaylists();
            this.openMp3Page(Mp3PageType.MP3_PAGE_SONGS);
            return;
         case 37:
            String playWithRoomYoutubeId = event.youtubeId;
            if (!TextUtils.isEmpty(playWithRoomYoutubeId)) {
               this.playWithRoomCheck(playWithRoomYoutubeId, false, true);
            }

            return;
         case 26:
            this.hideTopBanner();
            return;
         default:
      }
   }

   @EventSubscriber(
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(ReorderEvent event) {
      // No reorder screen is opened while navigation is not allowed.
      if (!this.canNavigate()) {
         return;
      }

      PlaylistSortFragment fragment = new PlaylistSortFragment();

      // Any exception while the fragment is being set up shows the retry toast and leaves the
      // current page unchanged.
      try {
         switch (event.type) {
            case 1: {
               boolean isPlaylist = event.isPlaylist;
               if (!isPlaylist) {
                  fragment.mainPage = this;
                  this.contentFragment.getClass();
                  throw null;
               }

               ArrayList playlists = this.itemList;

               fragment.mainPage = this;
               // Cases 1 and 2 give the fragment copies of the lists, so the source list is not
               // changed until the result is written back.
               fragment.selectedPlaylists = new ArrayList<>(playlists);
               fragment.isEditing = true;

               // The second adapter argument selects the list kind: 3 for playlists, 0 for songs,
               // 2 for episodes, 1 for followed shows.
               MediaItemAdapter adapter = new MediaItemAdapter(fragment.mainPage, 3, fragment.selectedPlaylists);

               fragment.favoritesAdapter = adapter;
               fragment.setListAdapter(adapter);
               this.currentFragmentType = isPlaylist ? FragmentType.FRAGMENT_REORDER_PLAYLIST : FragmentType.FRAGMENT_REORDER_SUBSCRIPTION;
               break;
            }
            case 2: {
               PlaylistItem playlist = event.playlist;
               String playlistName = playlist.name;
               ArrayList items = event.items;
               int playlistSource = playlist.source;

               fragment.mainPage = this;
               fragment.title = playlistName;
               fragment.allPlaylists = new ArrayList<>(items);
               fragment.playlistSource = playlistSource;
               fragment.isEditing = false;

               MediaItemAdapter adapter = new MediaItemAdapter(fragment.mainPage, 0, fragment.allPlaylists);

               fragment.allPlaylistsAdapter = adapter;
               fragment.setListAdapter(adapter);
               this.currentFragmentType = FragmentType.FRAGMENT_REORDER;
               break;
            }
            case 3: {
               fragment.mainPage = this;
               // This list is not copied: the fragment works on the same list object that
               // pageState holds.
               ArrayList episodesList = fragment.pendingItems = this.pageState.queueItems;
               fragment.isChanged = true;

               MediaItemAdapter adapter = new MediaItemAdapter(fragment.mainPage, 2, episodesList);

               fragment.recentAdapter = adapter;
               fragment.setListAdapter(adapter);
               this.currentFragmentType = FragmentType.FRAGMENT_REORDER_LIKED_EPISODES;
               break;
            }
            case 4: {
               fragment.mainPage = this;
               // Followed shows are read from the database each time this screen opens.
               ArrayList followedPodcasts = this.getDatabaseHelper().getFollowedShows(this);
               fragment.isSaving = true;
               fragment.originalPlaylists = followedPodcasts;

               MediaItemAdapter adapter = new MediaItemAdapter(fragment.mainPage, 1, fragment.originalPlaylists);

               fragment.searchAdapter = adapter;
               fragment.setListAdapter(adapter);
               this.currentFragmentType = FragmentType.FRAGMENT_REORDER_FOLLOWED_SHOWS;
               break;
            }
            default:
               break;
         }
      } catch (Exception e) {
         AppUtils.showToastMessage(this, this.getResources().getString(R.string.try_again), 0);
         return;
      }

      this.replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
   }

   @Override
   public final void onRestart() {
      super.onRestart();
   }

   public final boolean isMainTabFragment(Fragment fragment) {
      // Checks reference identity against every top-level tab fragment. A null argument therefore
      // matches when any of these fields is still unset.
      return fragment == this.cacheManager || fragment == this.contentFragment || fragment == this.adsManager || fragment == this.bannerManager || fragment == this.dataPanel || fragment == this.adHelper || fragment == this.settingsFragment || fragment == this.adManager || fragment == this.musicTabFragment || fragment == this.homeFeedLoaderA || fragment == this.homeFeedLoaderB || fragment == this.homeFeedLoaderC || fragment == this.homeFeedLoaderD || fragment == this.leaderboardFragment;
   }

   public final void scheduleMainPageTask() {
      ThreadPools.execute(new MainPageTask(12, this));
   }

   public final void setBannerLayoutVisible(boolean visible) {
      // Uses GONE rather than INVISIBLE, so the hidden banner frees its layout space.
      this.bottomBannerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @EventSubscriber(
      sticky = true,
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(EventMessage event) {
      // Only event type 1 on API 26 and higher refreshes the player notification.
      if (event.type == 1 && Build.VERSION.SDK_INT >= 26) {
         // The service is held through a Reference that may be empty or already cleared, so both
         // cases leave the notification as it is.
         Reference serviceRef = this.playerController.serviceRef;
         MixerBoxMusicPlayerService service;
         if (serviceRef == null) {
            service = null;
         } else {
            service = (MixerBoxMusicPlayerService) serviceRef.get();
         }
         if (service != null) {
            ServiceNotifier notifier = service.notifier;
            if (notifier != null) {
               notifier.update();
            }
         }
      }

   }

   public static void postBusEvent(BusEvent event) {
      AppEventBus.getDefault().post(event);
   }

   public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
      // The log line is written before the null check, so it is recorded even when nothing is
      // started.
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
      // A null intent is ignored silently instead of being passed on.
      if (intent == null) {
         return ;
      }
      activity.startActivityForResult(intent, requestCode);

   }

   public static void startActivitySafely(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return ;
      }
      context.startActivity(intent);

   }

   public final void registerLoginCallback() {
      ViewUtils.post(new AccountLoginCallback(this, 1));
   }

   // Throws the given throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final void onCancel(String message) {
      // Auth callbacks may arrive off the main thread, so their handling is posted to the UI
      // thread.
      this.runOnUiThread(new MainPageStringTask(this, message, 5));
   }

   @Override
   public final void onEmailSent(String email) {
      // Uses the same task code, 3, as onSuccess, so both results are handled the same way.
      this.runOnUiThread(new MainPageStringTask(this, email, 3));
   }

   @Override
   public final void onSuccess(String displayName) {
      this.runOnUiThread(new MainPageStringTask(this, displayName, 3));
   }

   public final void openPlaylistItem(PlaylistItem item, int index, ArrayList list, boolean firstFlag, Object extra, boolean lastFlag) {
      // Always passes true for the flag between extra and lastFlag.
      this.openPlaylist(item, index, list, firstFlag, extra, true, lastFlag);
   }

   public final void openPageDefault(String query) {
      this.openPage(query, false);
   }

   public final void openItemDefault(String id, boolean flag, String source, BrowsingPage page) {
      // Index -1 and false for the other flags are the defaults used when no list position is
      // known.
      this.openItem(id, -1, false, flag, source, false, page);
   }

   public final SongFragment showSongFragmentDefault(String id, boolean flag, BrowsingPage page) {
      return this.showSongFragment(id, flag, page, false);
   }

   public final void playWithRoom(String youtubeId) {
      // Neither check flag is set, unlike the event path (code 37), which passes true as its last
      // argument.
      this.playWithRoomCheck(youtubeId, false, false);
   }
}
