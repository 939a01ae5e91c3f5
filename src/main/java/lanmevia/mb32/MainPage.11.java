package lanmevia.mb32;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.lorvovex.rec.sdk.LorvoVexClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import j$.util.Collection$_EL;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Stack;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.Utils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.MainPageListener;
import unnamed.ConsumerAdapter;
import unnamed.Preconditions2;
import unnamed.PopupPanel;
import unnamed.PageResponseCallback;
import unnamed.Navigator2;
import unnamed.SearchDropDownListener;
import unnamed.MyPodcastFragment;
import unnamed.OverlayHideTask;
import unnamed.OnboardingVariant;
import unnamed.PlaylistReorderTask;
import unnamed.MusicServiceBinder;
import unnamed.ResourceSet;
import unnamed.MyPageFragment;
import unnamed.PlaylistLoader;
import unnamed.MainHandler;
import unnamed.PlayerBinder;
import unnamed.PlaylistSource;
import unnamed.ThreadPools;
import unnamed.PlaylistViewModel;
import unnamed.MainPageBinding;
import unnamed.RadioFragment;
import unnamed.TaskRunner;
import unnamed.IndicatorListFragment;
import unnamed.ItemUpdateEvent;
import unnamed.GenreFragment;
import unnamed.LeaderboardPage;
import unnamed.UserFeedFragment;
import unnamed.PlaylistSortFragment;
import unnamed.DisposableGroup;
import unnamed.MainPageReceiver;
import unnamed.ApiClient;
import unnamed.ViewUtils2;
import unnamed.LeaderboardFragment;
import unnamed.DraritraManager2;
import unnamed.AppUtils;
import unnamed.SearchExpandListener;
import unnamed.ErrorReporter;
import unnamed.MainPageAction;
import unnamed.ComponentCallbacksHandler;
import unnamed.DatabaseHelper;
import unnamed.EmailAuthCallback;
import unnamed.UiAndTextHelpers;
import unnamed.ThumbnailClickListener;
import unnamed.AdListener;
import unnamed.OnboardingCallback;
import unnamed.FragmentType;
import unnamed.PreferenceCache;
import unnamed.BinaryUtils;
import unnamed.ToastController;
import unnamed.AdManager;
import unnamed.SysInfoManager;
import unnamed.EventSubscriber;
import unnamed.SettingsFragment;
import unnamed.OverlayOnboardingHelper;
import unnamed.OrderUpdateTask;
import unnamed.InterstitialAdState;
import unnamed.DispatchRunnable6;
import unnamed.ExpandedFragmentFilter;
import unnamed.ServiceConnectionImpl;
import unnamed.IdMatchPredicate;
import unnamed.SessionState;
import unnamed.MenuItemId;

public class MainPage extends AppCompatActivity implements SearchDropDownListener, MainPageListener, AdListener, EmailAuthCallback {
	public boolean isActivityReady;
	public boolean isServiceBound;
	public boolean pendingMenuTask;
	public boolean isAccountPending;
	public boolean isPageVisible;
	public boolean isFirstSession;

	public DatabaseHelper databaseHelper;
	public MainPageBinding binding;
	public PopupPanel activityRegistry;
	public PlaylistViewModel pageState;
	public ArrayList itemList;
	public ArrayList songList;
	public ArrayList backupList;
	public String pendingAction;
	public MainPageReceiver playbackReceiver;
	public RelativeLayout bannerLayout;
	public ProgressDialog progressDialog2;
	public MusicServiceBinder playerController;
	public LorvoVexClient lorvoVexClient;
	public PlaylistItem currentPlaylist;
	public MyPageFragment contentFragment;
	public GenreFragment adsManager;
	public MyPodcastFragment bannerManager;
	public Boolean bannerLoaded;
	public final ComponentCallbacksHandler adController;
	public FragmentType currentFragmentType;
	public String currentTitle;
	public LeaderboardFragment adCoordinator;
	public SettingsFragment settingsFragment;
	public RadioFragment radioFragment;
	public UserFeedFragment navigationHelper;
	public FirebaseAnalytics firebaseAnalytics;
	public int adLimit;
	public View mailboxBadge;
	public AlertDialog alertDialog2;
	public Toolbar toolbar;
	public WeakReference activityRef;
	public SearchEditText searchEditText;
	public Menu optionsMenu;
	public JSONArray cachedArray;
	public Bundle savedState;
	public MainPageReceiver leftDrawer;
	public final ServiceConnectionImpl eventBus;
	public final DisposableGroup disposables;
	public final MainHandler mainHandler = new MainHandler(0, this);

	@Override
	public final boolean onCreateOptionsMenu(Menu optionsMenu) {
		// A missing "lastlaunchversion" reads as 0, so a fresh install counts as a first launch.
		boolean isFirstLaunch = PreferenceCache.getInt(0, this, "lastlaunchversion") != 2003;
		this.getMenuInflater().inflate(R.menu.menu_main, optionsMenu);
		this.optionsMenu = optionsMenu;

		LayoutInflater inflater = (LayoutInflater) this.getSystemService("layout_inflater");
		View searchActionView = inflater.inflate(R.layout.actionbar1, null);
		searchEditText = searchActionView.findViewById(R.id.editText1);
		// Content-limited builds show an empty search hint, except on the first launch.
		if (SysInfoManager.loadSysInfo().getContentLimited() && !isFirstLaunch) {
			searchEditText.setHint("");
		}
		searchEditText.setClearTextButtonView(searchActionView.findViewById(R.id.iv_close_search));
		searchEditText.clearFocus();
		searchEditText.setFocusListener();
		this.bindSearchViews();

		View mailboxView = inflater.inflate(R.layout.actionbar_mailbox, null);
		mailboxBadge = mailboxView.findViewById(R.id.mailbox_badge);
		this.updateUnreadBadge();
		mailboxView.setOnClickListener(new ThumbnailClickListener(13, this));

		View championView = inflater.inflate(R.layout.actionbar_champion, null);
		championView.setOnClickListener(new ThumbnailClickListener(14, this));

		// Car mode is set up only when content is not limited and this is not the first launch.
		if (!SysInfoManager.loadSysInfo().getContentLimited() && !isFirstLaunch) {
			View carModeView = inflater.inflate(R.layout.actionbar_car_mode, null);
			carModeView.setOnClickListener(new ThumbnailClickListener(15, this));

			int openCount = PreferenceCache.getInt(-1, this, "opentimecount");
			// The car-mode hint waits until the app has been opened more than once and is shown
			// only once. It is posted so it runs after the action view has been laid out.
			if (openCount > 1 && !PreferenceCache.getBoolean(this, "hasshowcarmodehint", false)) {
				carModeView.post(new TaskRunner(21, this, carModeView));
			}

			optionsMenu.findItem(R.id.menu_car_mode)
				.setActionView(carModeView)
				.setShowAsAction(2);
		} else {
			AppUtils.hideMenuItem(MenuItemId.MENU_ID_CAR_MODE.ordinal(), optionsMenu);
		}

		// 10 is SHOW_AS_ACTION_ALWAYS | SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW, so search can expand
		// and collapse in place. 2 elsewhere is ALWAYS alone.
		optionsMenu.findItem(R.id.menu_search)
			.setActionView(searchActionView)
			.setShowAsAction(10);
		
		optionsMenu.findItem(R.id.menu_champion)
			.setActionView(championView)
			.setShowAsAction(2);
		
		optionsMenu.findItem(R.id.menu_mailbox)
			.setActionView(mailboxView)
			.setShowAsAction(2);
		
		// 6 is SHOW_AS_ACTION_ALWAYS | SHOW_AS_ACTION_WITH_TEXT.
		optionsMenu.findItem(R.id.menu_reorder).setShowAsAction(6);
		AppUtils.hideMenuItem(MenuItemId.MENU_ID_DONE_REORDER.ordinal(), optionsMenu);
		AppUtils.hideMenuItem(MenuItemId.MENU_ID_CHAMPION.ordinal(), optionsMenu);
		AppUtils.hideMenuItem(MenuItemId.MENU_ID_CAR_MODE.ordinal(), optionsMenu);

		// getItem takes a position, so this relies on the search item's position in menu_main
		// matching the MENU_ID_SEARCH ordinal.
		optionsMenu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal())
			.setOnActionExpandListener(new SearchExpandListener(this));
		
		// Work that was requested before the menu existed runs once it does. The flag is cleared
		// so it does not repeat when the menu is recreated.
		if (this.pendingMenuTask) {
			this.runOnUiThread(new MainPageAction(16, this));
			this.pendingMenuTask = false;
		}

		if (!SysInfoManager.loadSysInfo().getContentLimited()) {
			OverlayOnboardingHelper onboardingHelper = OverlayOnboardingHelper.getInstance(this);
			MainPage onboardingActivity;
			onboardingHelper.callback = new OnboardingCallback(onboardingHelper, onboardingActivity = onboardingHelper.activity);
			if (OnboardingVariant.ORIGINAL == OnboardingVariant.OVERLAY_ONBOARDING) {
				if (PreferenceCache.getBoolean(onboardingActivity, "overlayonboarding", true)) {
					PreferenceCache.putBoolean(onboardingActivity, "overlayonboardingfinished", true);
				} else {
					PreferenceCache.putBoolean(onboardingActivity, "overlayonboarding", true);
					new Handler().postDelayed(new OverlayHideTask(onboardingHelper, 29), 200L);
				}
			}
		}

		return true;
	}

	@Override
	public final void onDestroy() {
		try {
			DraritraManager2.getInstance().reset();
		} catch (Exception e) {
			ErrorReporter.getInstance().report(e);
		}
		
		AdManager ads = AdManager.getInstance(this);
		// Each ad holder is checked for null because only the formats that were loaded exist.
		if (ads.interstitialAd != null) {
			// Each pending interstitial job is cancelled before its ad is destroyed, so a job
			// cannot finish against an ad that is already gone.
			for (InterstitialAdState state : (ArrayList<InterstitialAdState>) ads.interstitialAd.states) {
				Navigator2.cancel(state.job, null);
				if (state.maxAd != null) {
					state.maxAd.destroy();
				}
			}
		}
		
		if (ads.topNativeLoader != null) ads.topNativeLoader.destroyAd();
		if (ads.bannerHolder != null) ads.bannerHolder.adView.destroy();
		if (ads.nativeBannerLoader != null) ads.nativeBannerLoader.destroyAd();
		if (ads.smallNativeLoader != null) ads.smallNativeLoader.destroyAd();
		if (ads.largeNativeLoader != null) ads.largeNativeLoader.destroyAd();
		
		try {
			if (this.activityRegistry != null) {
				try {
					// Listeners are cleared before dismiss. Errors from either step are reported
					// and do not interrupt the rest of teardown.
					if (this.activityRegistry.listeners != null) {
						this.activityRegistry.listeners.clear();
					}
					this.activityRegistry.dismiss();
				} catch (Exception e) {
					ErrorReporter.getInstance().report(e);
				}
			}
		} catch (Exception e) {
			ErrorReporter.getInstance().report(e);
		}
		
		if (this.progressDialog2 != null && this.progressDialog2.isShowing()) {
			this.progressDialog2.dismiss();
		}
		
		this.isActivityReady = false;
		if (((MyApplication) this.getApplicationContext()).loggingEnabled) {
			Utils.sendTraceEvent(this, "EndSession", null);
		}
		SessionState.reset();
		this.pageState.isForeground = false;

		if (this.adController != null) {
			this.unregisterComponentCallbacks(this.adController);
		}
		if (this.leftDrawer != null) {
			// unregisterReceiver throws if the receiver was never registered, so failures are
			// swallowed to let the rest of teardown run.
			try { this.unregisterReceiver(this.leftDrawer); } catch (Exception ignored) {}
		}
		if (this.playbackReceiver != null) {
			try { this.unregisterReceiver(this.playbackReceiver); } catch (Exception ignored) {}
		}
		
		// The client is stopped with a() before d is released. d is then nulled so a later
		// teardown skips it.
		if (this.lorvoVexClient != null) {
			if (this.lorvoVexClient.d != null) {
				try {
					this.lorvoVexClient.a();
					this.lorvoVexClient.d.release();
					this.lorvoVexClient.d = null;
				} catch (Exception e) { e.printStackTrace(); }
			}
			this.isAccountPending = false;
			this.lorvoVexClient = null;
		}

		if (((MyApplication) this.getApplicationContext()).loggingEnabled && this.isFirstSession) {
			Utils.sendTraceEvent(this, "onDestroy", null);
			MusicServiceBinder binder = this.playerController;
			if (binder != null) {
				PlayerBinder windowBinder = binder.service.windowPlayerController;
				// A missing window player counts as not ready. The preference flag limits this
				// event to one send per stored preferences, as with the player-type event below.
				if ((windowBinder != null ? !windowBinder.player.isReady() : true) && 
					!PreferenceCache.getBoolean(this, "hassentplayernotreadylog", false)) {
					Utils.sendTraceEvent(this, "PlayerNotReadyWhenFirstSessionEndedV3", null);
					PreferenceCache.putBoolean(this, "hassentplayernotreadylog", true);
				}
			}
			
			if (!PreferenceCache.getBoolean(this, "hassentplayertypelog", false)) {
				JSONObject json = new JSONObject();
				try {
					json.put("type", "" + PreferenceCache.getInt(0, this, "playertype"));
				} catch (Exception e) {}
				Utils.sendTraceEvent(this, "AndroidPlayerType", json);
				PreferenceCache.putBoolean(this, "hassentplayertypelog", true);
			}
		}

		if (this.playerController != null) {
			int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
			this.playerController.service.updateNotification();
			
			if (AppUtils.isOverlayDisabled(this) && 
				this.playerController.service.membershipLevel == 0) {
				
				MixerBoxMusicPlayerService service = this.playerController.service;
				// The service is stopped only when its active player is the window player, overlay
				// is disabled and membershipLevel is 0. Each bound flag is cleared before its
				// unbind so the same connection is never unbound twice.
				if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
					if (service.isWindowBound) {
						service.isWindowBound = false;
						service.unbindService(service.windowServiceConnection);
					}
					if (service.isLocalBound) {
						service.isLocalBound = false;
						service.unbindService(service.localServiceConnection);
					}
					service.stopSelf();
				}
			}
		}

		// Unbinding a connection that was never bound would throw, so it is guarded by the bind
		// flag.
		if (this.isServiceBound) {
			this.unbindService(this.eventBus);
		}

		super.onDestroy();
		DisposableGroup disposableManager = this.disposables;
		if (disposableManager.disposed) return;

		ResourceSet composite;
		// Checked again under the lock because another thread may have disposed the group since
		// the unlocked check. The resources are detached and nulled while locked, then disposed
		// outside the lock so disposal never runs while holding it.
		synchronized (disposableManager) {
			if (disposableManager.disposed) return;
			composite = (ResourceSet) disposableManager.resources;
			disposableManager.resources = null;
		}
		DisposableGroup.disposeAll(composite);
	}

	@EventSubscriber(threadMode = ThreadMode.MAIN)
	public void onEvent(ItemUpdateEvent event) {
		String targetId = event.id;
		Collection$_EL.stream(this.itemList)
			.filter(new IdMatchPredicate(targetId, 0))
			.findAny()
			.ifPresent(new ConsumerAdapter(event.value, 2));
	}

	@Override
	public final void onNewIntent(Intent currentIntent) {
		super.onNewIntent(currentIntent);
		this.setIntent(currentIntent);

		try {
			Bundle savedState = new Bundle();
			// Copy the previous extras before they are replaced, so an "isLogIn" flag from an
			// earlier intent survives when the new intent lacks it.
			if (this.savedState != null) {
				savedState = new Bundle(this.savedState);
			}
			this.savedState = currentIntent.getExtras();
			
			if (this.savedState != null && !this.savedState.containsKey("isLogIn") && savedState.containsKey("isLogIn")) {
				this.savedState.putBoolean("isLogIn", savedState.getBoolean("isLogIn"));
			}

			// Any exception in this block, including a new intent with no extras, falls through to
			// the catch below. That path relaunches MixerBox and finishes this page.
			if (this.savedState.containsKey("from") &&
				(this.savedState.getString("from").equals("loginBanner") || this.savedState.getString("from").equals("setting"))) {
				
				if (this.savedState.containsKey("isLogIn") && this.savedState.getBoolean("isLogIn")) {
					Intent intent = new Intent(this, MixerBox.class);
					// 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing MixerBox instance is
					// brought forward and the activities above it are cleared.
					intent.addFlags(67108864);
					intent.putExtras(this.savedState);
					safedkContextStartActivity(this, intent);
					this.finish();
				}
			}

			this.isActivityReady = true;
			this.handlePendingIntent(false);
			this.processIntent();
		} catch (Exception e) {
			Intent intent = new Intent(this, MixerBox.class);
			intent.addFlags(67108864);
			safedkContextStartActivity(this, intent);
			this.finish();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		// With three or more fragments on the stack, home pops one. With two, it pops back to the
		// root and shows the navigation bar again. Otherwise the bar is hidden and settings open.
		if (itemId == android.R.id.home) {
			if (this.pageState.fragmentStack.size() > 2) {
				this.popFragment();
			} else if (this.pageState.fragmentStack.size() > 1) {
				this.popFragment();
				this.binding.navigationView.setVisibility(View.VISIBLE);
			} else {
				this.binding.navigationView.setVisibility(View.GONE);
				this.showSettingsFragment();
			}
			return true;
		}

		if (itemId == R.id.menu_search) {
			// The search interstitial is only prepared when acpsv2 is disabled and the ad manager
			// allows the placement.
			if (!SysInfoManager.loadSysInfo().getAcpsv2Enable() &&
				AdManager.getInstance(this).canShowInterstitial("placement_search")) {
				
				AdManager.getInstance(this).prepareInterstitial("placement_search");
			}
			this.expandSearchView();
			return true;
		}
		
		if (itemId == R.id.menu_mailbox) {
			Utils.sendTraceEvent(this, "EnterMailboxFromActionbar", null);
			this.showMailFragment();
			return true;
		}
		
		// The champion item is matched by enum ordinal, the same value used to hide it in
		// onCreateOptionsMenu.
		if (itemId == MenuItemId.MENU_ID_CHAMPION.ordinal()) {
			Utils.sendTraceEvent(this, "EnterChampionFromActionbar", null);
			this.openLeaderboard(LeaderboardPage.LEADERBOARD_PAGE_HOT);
			return true;
		}
		
		if (itemId == R.id.menu_reorder) {
			Fragment currentFragment = this.pageState.getCurrentFragment();
			if (currentFragment instanceof PlaylistSortFragment) {
				
				// Each reorder type has two save paths. Signed-in users' orders are posted to the
				// server. Otherwise they are saved locally on a worker thread and a "done" toast
				// is shown immediately.
				if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER) {
					ArrayList newList = ((PlaylistSortFragment) currentFragment).songs;
					PlaylistSortFragment sortFragment = (PlaylistSortFragment) this.pageState.getCurrentFragment();
					
					if (sortFragment.sourceType == PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
						if (!this.pageState.isLoggedIn) {
							String targetId = sortFragment.playlistId;
							ThreadPools.execute(new DispatchRunnable6(26, this, targetId, newList));
							Utils.showToastMessage(this, this.getResources().getString(R.string.done), 0);
							
							// Only the liked-music list is cached here. It is reversed in place,
							// and that is the same ArrayList object the sort fragment holds and
							// the background task received.
							if (targetId.equals("PLAYLISTLIKEDMUSICID")) {
								this.songList = newList;
								Collections.reverse(this.songList);
							}
							
							this.popFragment();
							this.resumeSongFragment();
							this.handleBackAction();
						} else {
							FormBody.Builder requestBody = new FormBody.Builder();
							// Walks the list from the end so the last song on screen gets index 0
							// and the first gets size-1; with 3 songs, i=2 sends index 0 and i=0
							// sends index 2. The server therefore gets the reverse of the order
							// shown.
							for (int i = newList.size(); --i >= 0; ) {
								int index = newList.size() - i - 1;
								requestBody.add(UiAndTextHelpers.concatStringIntString("music[", index, "][_id]"), ((SongItem) newList.get(i)).id);
								requestBody.add("music[" + index + "][dbIndex]", String.valueOf(((SongItem) newList.get(i)).dbIndex));
							}
							String targetId = sortFragment.playlistId;
							String baseUrl = ApiClient.baseUrl;
							String url = ViewUtils2.appendJsonField("mChangePlaylist", null,
								new StringBuilder(), "&action=Reorder&id=", targetId);
							ApiClient.enqueuePostWithListener(url, requestBody.build(), new PageResponseCallback(this, this, 4));
							this.popFragment();
						}
					} else if (sortFragment.sourceType == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
						ContentResolver contentResolver = PlaylistLoader.contentResolver;
						String targetId = sortFragment.playlistId;
						// Both arguments are checked before the reorder coroutine is launched, so
						// a null fails here rather than inside the task.
						Preconditions2.checkNotNull(targetId, "playlistId");
						Preconditions2.checkNotNull(newList, "songs");
						BinaryUtils.launch(PlaylistLoader.scope, null, null,
							new PlaylistReorderTask(this, targetId, newList, null), 3);
						this.popFragment();
					}
					
				} else if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER_PLAYLIST) {
					ArrayList newList = ((PlaylistSortFragment) currentFragment).getOrderedIds();
					
					if (this.pageState.isLoggedIn) {
						FormBody.Builder requestBody = new FormBody.Builder();
						// Same reversed numbering as the song reorder: element i is posted as
						// index size-i-1, so with 4 ids the first one shown goes out as
						// playlistIds[3].
						for (int i = 0; i < newList.size(); i++) {
							requestBody.add("playlistIds[" + (newList.size() - i - 1) + "]", (String) newList.get(i));
						}
						String url = ApiClient.buildUrl("reorderMyPlaylists", null);
						ApiClient.enqueuePostWithListener(url, requestBody.build(), new ToastController(this, this, newList, 0));
						this.popFragment();
					} else {
						ThreadPools.execute(new OrderUpdateTask(this, newList, 2));
						this.handleBackAction();
						this.popFragment();
						Utils.showToastMessage(this, this.getResources().getString(R.string.done), 0);
					}
					
				} else if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER_SUBSCRIPTION) {
					ArrayList newList = ((PlaylistSortFragment) currentFragment).getOrderedIds();
					
					if (this.pageState.isLoggedIn) {
						FormBody.Builder requestBody = new FormBody.Builder();
						for (int i = 0; i < newList.size(); i++) {
							requestBody.add("subsPlaylistIds[" + (newList.size() - i - 1) + "]", (String) newList.get(i));
						}
						String url = ApiClient.buildUrl("reorderMyPlaylists", null);
						ApiClient.enqueuePostWithListener(url, requestBody.build(), new PageResponseCallback(this, this, 5));
						this.popFragment();
					} else {
						ThreadPools.execute(new OrderUpdateTask(this, newList, 1));
						this.handleBackAction();
						this.popFragment();
						Utils.showToastMessage(this, this.getResources().getString(R.string.done), 0);
					}
					
				} else if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER_LIKED_EPISODES) {
					// Every sort fragment on the stack writes its episode order to page state and
					// the database. Podcast pages on the stack are refreshed so they show the new
					// order.
					for (Fragment fragment : (Stack<Fragment>) this.pageState.fragmentStack) {
						if (fragment instanceof PlaylistSortFragment) {
							ArrayList newList = ((PlaylistSortFragment) fragment).episodes;
							this.pageState.episodeOrder = new ArrayList<>(newList);
							this.databaseHelper.saveEpisodeOrder(newList);
							Collection$_EL.stream(this.pageState.fragmentStack)
								.filter(new ExpandedFragmentFilter())
								.findAny()
								.ifPresent(new ConsumerAdapter(this, 1));
						} else if (fragment instanceof MyPodcastFragment) {
							((MyPodcastFragment) fragment).refresh();
						}
					}
					ThreadPools.execute(new MainPageAction(15, this));
					this.popFragment();
					
				} else if (this.currentFragmentType == FragmentType.FRAGMENT_REORDER_FOLLOWED_SHOWS) {
					ArrayList newList = ((PlaylistSortFragment) currentFragment).shows;
					ThreadPools.execute(new OrderUpdateTask(this, newList, 0));
					
					// Open followed-show lists and podcast pages are updated right away rather
					// than waiting for the background save.
					for (Fragment fragment : (Stack<Fragment>) this.pageState.fragmentStack) {
						if (fragment instanceof IndicatorListFragment) {
							((IndicatorListFragment) fragment).setItems(this.getFollowedShowItems());
						} else if (fragment instanceof MyPodcastFragment) {
							((MyPodcastFragment) fragment).refresh();
						}
					}
					this.popFragment();
				}
			}
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		AdManager.getInstance(this).setBannerAutoRefresh(false);
		this.activityRegistry.listeners.remove(this);
		this.isActivityReady = false;
		this.pageState.isForeground = false;
		this.isPageVisible = false;
		
		// "enablebackgroundplayv2" defaults to 2. Only an explicit 0 pauses the window player when
		// the page leaves the foreground.
		if (PreferenceCache.getInt(2, this, "enablebackgroundplayv2") == 0 &&
			this.playerController != null) {
			
			MixerBoxMusicPlayerService service = this.playerController.service;
			if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
				service.windowPlayerController.pause();
			}
		}
		
		// The moment the app went to the background is recorded in epoch milliseconds.
		PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "laststartbackgroundtime", this);
		super.onPause();
	}

	@Override
	public final void onPictureInPictureModeChanged(boolean isInPipMode, Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPipMode, newConfig);
		
		// The lifecycle is only CREATED after onStop. A PiP change seen in that state is treated
		// as the PiP window being closed, so the page finishes instead of coming back full screen.
		if (this.getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
			this.finish();
			return;
		}
		
		if (this.playerController != null) {
			this.playerController.service.isWindowPlaying = isInPipMode;
			int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
			
			// Player controls are hidden only when entering PiP while something is playing.
			// Leaving PiP, or entering it while paused, shows them again.
			if (isInPipMode && this.playerController.service.isPlaying()) {
				MixerBoxMusicPlayerService service = this.playerController.service;
				if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
					service.windowPlayerController.player.setControlsVisible(false);
				}
			} else {
				MixerBoxMusicPlayerService service = this.playerController.service;
				if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
					service.windowPlayerController.player.showControls();
				}
			}
		}
	}
}
