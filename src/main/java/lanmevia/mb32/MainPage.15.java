package lanmevia.mb32;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.sentry.d4;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import unnamed.ActionEvent;
import unnamed.AdEventListener;
import unnamed.AppConfig;
import unnamed.AppSession;
import unnamed.AppUtils;
import unnamed.AppendSongsEvent;
import unnamed.BrowsingPage;
import unnamed.CacheManager;
import unnamed.EmailAuthCallback;
import unnamed.EventHub;
import unnamed.EventSubscriber;
import unnamed.FindMissingSongsFragment;
import unnamed.FloatingPlayer;
import unnamed.FragmentType;
import unnamed.GridItem;
import unnamed.IaaLoadEvent;
import unnamed.IaaLoadingDialog;
import unnamed.IaaLoadingThread;
import unnamed.ImportFragment;
import unnamed.InterstitialManager;
import unnamed.JsonUtils;
import unnamed.LoginPromptDialogFragment;
import unnamed.MainPageAction;
import unnamed.MainPageBinding;
import unnamed.MainPageListener;
import unnamed.MainPageState;
import unnamed.MainPageTask;
import unnamed.MediaSummary;
import unnamed.MenuId;
import unnamed.MusicServiceBinder;
import unnamed.MusicSource;
import unnamed.NewsletterFragment;
import unnamed.PageEvent;
import unnamed.PageManager;
import unnamed.PendingAction;
import unnamed.PlaySourceListener;
import unnamed.PlayRequestEvent;
import unnamed.PlayTrigger;
import unnamed.PlayerFragment;
import unnamed.PlayerPanel;
import unnamed.PlaylistPlayEvent;
import unnamed.PopInfoEvent;
import unnamed.PopInfoTask;
import unnamed.Preferences;
import unnamed.PromptHandler;
import unnamed.RecognitionController;
import unnamed.RecognitionHandler;
import unnamed.RelatedAccountFragment;
import unnamed.ReviewDialogs;
import unnamed.SearchDropDownListener;
import unnamed.SongListFragment;
import unnamed.TopBarEvent;
import unnamed.UiThread;
import unnamed.VectorFragment;
import unnamed.VectorPageHelper;
import unnamed.WindowPlayType;
import unnamed.WindowPlayerState;

// This part covers the main activity's event-bus handlers and the small helpers they call.
public class MainPage extends AppCompatActivity implements SearchDropDownListener, RecognitionHandler, AdEventListener, EmailAuthCallback {
    public static final int GRID_COLUMNS;
    public PageManager pageManager;
    public PromptHandler promptHandler;
    public FragmentType fragmentType;
    public Stack fragmentStack;
    public ImportFragment importFragment;
    public AlertDialog alertDialog;
    public Boolean bannerLoaded;
    public PopInfoView popInfoView;
    public ArrayList songList;
    public LinearLayout bottomContainer;
    public View overlayView;
    public PlayerPanel playerPanel;
    public ArrayList myPlaylists;
    public ArrayList mailboxList;
    public ArrayList backupList;
    public RelativeLayout rootLayout;
    public ArrayList subscribedItems;
    public GridItem[][] gridItems;
    public ArrayList followedItems;
    public RecognitionController recognitionController;
    public Bundle savedState;
    public Menu optionsMenu;
    public View anchorView;
    public MainPageBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public AppSession session;
    public ArrayList itemList;
    public PlayerFragment playerFragment;
    public MainPageState pageState;
    public final MainPageListener pageListener = new MainPageListener(0, this);
    public boolean resumed;
    public int pageSize;
    public final Stack browsingStack;
    public boolean initialLoad;
    public MusicServiceBinder playerConnection;
    public AlertDialog alertDialog2;
    public ArrayList pendingItems;
    public PlaylistItem currentPlaylist;
    /**
     * Set when playerPauseWithHide stopped a shrunk floating player; playerPlayWithShow clears it
     * after resuming.
     */
    public boolean pausedWithHide;
    public final PendingAction pendingAction;
    /**
     * Holds the last non-empty bannerType received with "openApp".
     */
    public String currentBannerType;

    public final void removeEntry(MediaSummary media, boolean follow) {
        String id = media.id;
        // Returns early when the id is absent, so no refresh task is posted for a no-op.
        if (!containsItem(id, follow)) {
            return;
        }
        ArrayList items = follow ? followedItems : subscribedItems;
        // Walks backwards so remove(index) never shifts an entry that has not been checked yet.
        // Only the last matching id is removed before returning.
        for (int index = items.size() - 1; index >= 0; index--) {
            if (((MediaSummary) items.get(index)).id.equals(id)) {
                items.remove(index);
                if (pageManager.visible) {
                    // Task 18 refreshes after a followed entry is removed and 19 after a
                    // subscribed one; nothing is posted while the page is not visible.
                    UiThread.post(new MainPageTask(follow ? 18 : 19, this));
                }
                return;
            }
        }
    }

    public void hideKeyboard(View view) {
        // A null view is ignored, and errors from the input method service are swallowed.
        if (view != null) {
            try {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                // the keyboard may already be gone
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(PopInfoEvent event) {
        PopInfoView view = popInfoView;
        view.pendingTasks.add(new PopInfoTask(10, view, event.message, event.duration));
        // Messages are queued; showNext is called only when nothing is showing, so a message that
        // arrives during display waits its turn.
        if (!view.showing) {
            view.showNext();
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(AppendSongsEvent event) {
        // The shared songList grows even when no song list fragment is open; the adapter is
        // notified only if one is found.
        songList.addAll(event.songs);
        SongListFragment fragment = findSongFragment();
        if (fragment != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        String action = event.action;
        JSONObject data = event.data;
        switch (action) {
            case "CommentsDialog":
                showCommentsDialog(data);
                break;
            case "playerPauseWithHide": {
                MusicServiceBinder connection = playerConnection;
                // Without a bound service the state counts as undefined, so playback is stopped
                // and pausedWithHide set only when the floating player is shrunk.
                int windowState = connection != null
                        ? connection.service.floatingPlayer.controller.windowState
                        : WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
                if (windowState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                    stopPlayback();
                    pausedWithHide = true;
                }
                // Action 17 is posted one second later whether or not playback was stopped.
                new Handler(Looper.getMainLooper()).postDelayed(new MainPageAction(17, this), 1000L);
                break;
            }
            case "ReviewDialog": {
                // The onResume variant receives the stored "lastrateversion", with -1 when none is
                // stored.
                Dialog dialog = data.optString("promptTime").equals("onResume")
                        ? ReviewDialogs.createResumeDialog(Preferences.getInt(-1, this, "lastrateversion"), this)
                        : ReviewDialogs.createDialog(this);
                // The dialog is built before this check, but it is shown and logged only while the
                // activity is alive. The triggerTime value is logged under the key promptTime.
                if (!isDestroyed() && !isFinishing()) {
                    dialog.show();
                    try {
                        JSONObject params = new JSONObject();
                        params.put("promptTime", data.optString("triggerTime"));
                        MixerBoxUtils.logEvent(this, "PopNewReviewPrompt", params);
                    } catch (Exception e) {
                        // analytics failures are ignored
                    }
                }
                break;
            }
            case "openApp": {
                if (data.optBoolean("canShowInterstitial", false)) {
                    InterstitialManager.getInstance(this).showIfReady(this, action);
                }
                // An empty or missing bannerType ends the case after the interstitial check,
                // leaving currentBannerType unchanged.
                if (TextUtils.isEmpty(data.optString("bannerType", ""))) {
                    break;
                }
                String bannerType = data.optString("bannerType", "");
                // Any non-empty type is stored, including ones the switch below ignores.
                currentBannerType = bannerType;
                switch (bannerType) {
                    case "mbIdBanner":
                        postSecondaryEvent();
                        break;
                    case "notLoginBanner":
                        postPrimaryEvent();
                        break;
                    case "customizeBanner":
                        runOnUiThread(new d4(14, this, event));
                        break;
                    case "emsBanner":
                        showEmsBanner();
                        break;
                    default:
                        break;
                }
                break;
            }
            case "search":
            case "switchTab":
                if (data.optBoolean("canShowInterstitial", false)) {
                    InterstitialManager.getInstance(this).showIfReady(this, action);
                }
                break;
            case "Sponsor":
                if (playerPanel != null) {
                    SongItem item = (SongItem) JsonUtils.parser.parse(SongItem.class, data.optString("info"));
                    // Positional list: name, then image, then URL.
                    ArrayList sponsorInfo = new ArrayList<>();
                    sponsorInfo.add(item.sponsorName);
                    sponsorInfo.add(item.sponsorImage);
                    sponsorInfo.add(item.sponsorUrl);
                    playerPanel.showSponsor(sponsorInfo);
                }
                break;
            case "playerControllerHide":
                hideTopBanner();
                break;
            case "playerControllerShow":
                showPlayerController();
                break;
            case "playerPlayWithShow":
                if (pausedWithHide) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Below API 26 this branch does nothing and pausedWithHide stays true, so
                        // later playerPlayWithShow events keep landing here and never reach
                        // showPlayerController.
                        Reference serviceReference = playerConnection.serviceReference;
                        MixerBoxMusicPlayerService service = serviceReference == null
                                ? null : (MixerBoxMusicPlayerService) serviceReference.get();
                        if (service != null) {
                            FloatingPlayer floatingPlayer = service.floatingPlayer;
                            if (floatingPlayer != null) {
                                floatingPlayer.show();
                            }
                            MusicServiceBinder connection = playerConnection;
                            if (connection != null) {
                                connection.service.togglePlayback();
                            }
                            // The flag is cleared only when the service is still reachable through
                            // the reference; otherwise the next show request retries.
                            pausedWithHide = false;
                        }
                    }
                    break;
                }
                showPlayerController();
                break;
            case "closePlayer":
                switch (data.optString("actionType")) {
                    case "commentsDialog":
                        showCommentsDialog(data);
                        break;
                    case "interstitial":
                        if (data.optBoolean("canShowInterstitial", false)) {
                            // The interstitial is requested with the action "closePlayer".
                            InterstitialManager.getInstance(this).showIfReady(this, action);
                        }
                        break;
                    case "followDialog":
                        showFollowDialog(data);
                        break;
                    default:
                        break;
                }
                break;
            case "playerPause":
            // Both actions call the same toggle, so the resulting state depends on the current
            // one, not on which action arrived.
            case "playerPlay": {
                MusicServiceBinder connection = playerConnection;
                if (connection != null) {
                    connection.service.togglePlayback();
                }
                break;
            }
            case "FollowDialog": {
                String actionType = data.optString("actionType");
                if (actionType.equals("commentsDialog")) {
                    showCommentsDialog(data);
                } else if (actionType.equals("followDialog")) {
                    showFollowDialog(data);
                }
                break;
            }
            default:
                break;
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(IaaLoadEvent event) {
        IaaLoadingDialog dialog = new IaaLoadingDialog();
        // The dialog is shown before the thread starts, and the thread receives it.
        dialog.show(getSupportFragmentManager(), "IAALoadingDialog");
        new IaaLoadingThread(this, dialog).start();
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(TopBarEvent event) {
        int mode = event.mode;
        // Mode 1 hides the car mode, champion, mailbox and search items and shows either the
        // highlighted or the plain title. Mode 2 shows only the logo and leaves the menu items as
        // they are. Other modes are ignored.
        if (mode == 1) {
            MenuId carMode = MenuId.MENU_ID_CAR_MODE;
            AppUtils.hideMenuItem(carMode.ordinal(), optionsMenu);
            boolean launchedVersion2003 = Preferences.getInt(0, this, "lastlaunchversion") == 2003;
            if (AppConfig.getInstance().getContentLimited() && launchedVersion2003) {
                AppUtils.hideMenuItem(carMode.ordinal(), optionsMenu);
            }
            AppUtils.hideMenuItem(MenuId.MENU_ID_CHAMPION.ordinal(), optionsMenu);
            AppUtils.hideMenuItem(MenuId.MENU_ID_MAILBOX.ordinal(), optionsMenu);
            AppUtils.hideMenuItem(MenuId.MENU_ID_SEARCH.ordinal(), optionsMenu);
            binding.logo.setVisibility(View.GONE);
            if (event.highlighted) {
                binding.title.setVisibility(View.GONE);
                binding.highlightedTitle.setVisibility(View.VISIBLE);
                binding.highlightedTitle.setText(event.text);
            } else {
                binding.highlightedTitle.setVisibility(View.GONE);
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setText(event.text);
            }
        } else if (mode == 2) {
            binding.highlightedTitle.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.logo.setVisibility(View.VISIBLE);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaylistPlayEvent event) {
        // Nothing happens until the player service is bound.
        if (playerConnection == null) {
            return;
        }
        int source = event.isRadio
                ? MusicSource.MUSIC_SOURCE_RADIO.ordinal() : MusicSource.MUSIC_SOURCE_MP3.ordinal();
        if (playerPanel != null) {
            playerPanel.reset();
        }
        playerConnection.service.setPlaylist(event.songs, event.playlist, event.index, source, false, true);
        int startPosition = event.startPosition;
        MixerBoxMusicPlayerService service = playerConnection.service;
        service.userTriggered = true;
        // userTriggered is set before playFrom; a start position of zero or below starts from 0.
        service.playFrom(startPosition > 0 ? startPosition : 0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);

        // report the current page and the one before it as the play source
        int size = browsingStack.size();
        // The top of browsingStack is the current page and the entry below it the previous one,
        // with null when only one page is on the stack. An empty stack reports nothing.
        if (size > 0) {
            BrowsingPage current = (BrowsingPage) browsingStack.elementAt(size - 1);
            BrowsingPage previous = size > 1 ? (BrowsingPage) browsingStack.elementAt(size - 2) : null;
            PlaySourceListener listener = playerConnection.service.playSourceListener;
            if (listener != null) {
                listener.onPlay(WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, current, previous);
            }
        }
    }

    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PageEvent event) {
        switch (event.action) {
            case 1:
                if (!canNavigate()) {
                    break;
                }
                fragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                replaceFragment(new VectorFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
                break;
            case 2:
                showPersonalizedFragment();
                break;
            case 3: {
                if (!canNavigate()) {
                    break;
                }
                MixerBoxUtils.logEvent(this, "setNewsLetterFragment", null);
                fragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                NewsletterFragment fragment = new NewsletterFragment();
                fragment.source = event.text;
                fragment.enabled = event.flag;
                replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
                break;
            }
            case 4:
                showMailFragment();
                break;
            case 5:
                if (!canNavigate()) {
                    break;
                }
                fragmentType = FragmentType.FRAGMENT_FIND_MISSING_SONGS;
                replaceFragment(new FindMissingSongsFragment(), true, BrowsingPage.BROWSING_PAGE_FIND_MISSING_SONGS);
                break;
            case 6:
                if (!canNavigate()) {
                    break;
                }
                fragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                VectorPageHelper.show(this, createVectorPage(true));
                VectorPageHelper.update(this);
                break;
            case 7:
                if (!canNavigate()) {
                    break;
                }
                MixerBoxUtils.logEvent(this, "setRelatedAccountsFragment", null);
                // An already open RelatedAccountFragment is popped first, so two of them are never
                // stacked.
                if (pageManager.getCurrentFragment() instanceof RelatedAccountFragment) {
                    popFragment();
                }
                fragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                replaceFragment(new RelatedAccountFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
                break;
            case 8:
                openRecognition();
                break;
            case 9:
                if (!canNavigate()) {
                    break;
                }
                fragmentType = FragmentType.FRAGMENT_IMPORT;
                importFragment = new ImportFragment(event.flag);
                replaceFragment(importFragment, true, BrowsingPage.BROWSING_PAGE_IMPORT);
                break;
            case 10:
                openTarget(event.target);
                break;
            case 100:
                showRestoreDialogIfNeeded(event.flag);
                break;
            case 101: {
                // turn the sleep timer off
                MusicServiceBinder connection = playerConnection;
                if (connection == null) {
                    MixerBoxUtils.showToast(this, getResources().getString(R.string.try_again_later), 1);
                    break;
                }
                MixerBoxMusicPlayerService service = connection.service;
                // The scheduled sleep-timer work is cancelled by its id even when no player UI is
                // showing.
                WorkManagerImpl workManager = WorkManagerImpl.f(service.getApplicationContext());
                CancelWorkRunnable cancelWork = CancelWorkRunnable.c(workManager, service.sleepTimerWorkId);
                workManager.d.c(cancelWork);
                boolean timerCancelled = false;
                if (playerFragment != null && playerFragment.isAdded()) {
                    playerFragment.cancelSleepTimer();
                    timerCancelled = true;
                }
                if (playerPanel != null) {
                    playerPanel.setSleepTimerEnabled(false);
                    timerCancelled = true;
                }
                // The "off" toast appears only when the player fragment or the player panel was
                // actually updated.
                if (timerCancelled) {
                    MixerBoxUtils.showToast(this,
                            getResources().getString(R.string.sleep_timer) + ":  "
                            + getResources().getString(R.string.off), 1);
                }
                break;
            }
            case 102:
                // User data is cleared and playback stopped before the cache is emptied and
                // sign-out starts.
                MixerBoxUtils.clearUserData(this);
                if (isPlaying()) {
                    stopPlayback();
                }
                CacheManager.getInstance().clear();
                AppUtils.signOut(event.text, this);
                break;
            case 103: {
                LoginPromptDialogFragment dialog = new LoginPromptDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putString("entry", event.text);
                // The login prompt cannot be dismissed by back press or an outside touch, and it
                // is added under the tag "loginDialog".
                dialog.setCancelable(false);
                dialog.setArguments(arguments);
                FragmentTransaction transaction = getSupportFragmentManager().d();
                transaction.b(dialog, "loginDialog");
                transaction.f();
                break;
            }
            case 104: {
                // drop this sticky event, then restart from the launcher activity
                EventHub eventHub = EventHub.getInstance();
                // Because this handler is sticky, the last PageEvent stays in stickyEvents;
                // clearing it here keeps the MainPage started after the relaunch from receiving
                // action 104 again and looping.
                synchronized (eventHub.stickyEvents) {
                    // The sticky copy is removed only while it is still this same event, so a
                    // newer PageEvent posted in the meantime stays stored for the next subscriber.
                    if (event.equals(eventHub.stickyEvents.get(PageEvent.class))) {
                        eventHub.stickyEvents.remove(PageEvent.class);
                    }
                }
                // CLEAR_TOP brings back the MixerBox entry activity with the event payload under
                // "data", and finish() then drops this instance.
                Intent intent = new Intent(this, MixerBox.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle extras = new Bundle();
                extras.putString("data", event.data);
                intent.putExtras(extras);
                startActivitySafely(this, intent);
                finish();
                break;
            }
            default:
                break;
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayRequestEvent event) {
        if (event.playNow) {
            // Only the non-immediate path passes the extra false argument; everything else is
            // forwarded unchanged.
            playPlaylistNow(event.playlist, event.position, event.songs, event.autoPlay, event.source, event.showPlayer);
        } else {
            playPlaylist(event.playlist, event.position, event.songs, event.autoPlay, event.source, false, event.showPlayer);
        }
    }
}
