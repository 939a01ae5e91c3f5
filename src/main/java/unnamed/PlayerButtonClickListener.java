/*
 * Click handler for the floating music player service, with behaviour picked by kind. 0 reloads
 * the player page; 1 minimises and asks the client to open a page in a dialog; 2 handles playback
 * buttons. Any other value, such as 3 from the Object constructor, sends a trace event with the
 * button's name and then acts on the button. All work goes through the shared WindowMusicService,
 * mostly as sendToClient messages keyed by PlayerMessage ordinals.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import java.net.URLEncoder;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerButtonClickListener implements View.OnClickListener {
	/**
	 * Read only in onClick, so changing it switches the branch used by later clicks.
	 */
	public int kind;
	public final WindowMusicService service;

	public PlayerButtonClickListener(WindowMusicService windowMusicService) {
		// The one-argument constructor gives the playback-control behaviour, kind 2.
		this(windowMusicService, 2);
	}

	public PlayerButtonClickListener(WindowMusicService windowMusicService, int kind) {
		this.kind = kind;
		this.service = windowMusicService;
	}

	@Override
	public final void onClick(View view) {
		WindowMusicService windowMusicService = this.service;
		switch (this.kind) {
			case 0:
				// pageLoaded and playerReady are cleared before loadUrl, so both are false while
				// the page reloads.
				windowMusicService.hideVideoSwitch(false);
				windowMusicService.pageLoaded = false;
				windowMusicService.playerReady = false;
				windowMusicService.webView.loadUrl("https://static.player.example/android/yt_android.min.b.v13.html");
				return;
			case 1:
				// Minimises only when the player window is attached; the open-URL message is sent
				// either way.
				if (windowMusicService.isWindowAttached()) {
					windowMusicService.minimizePlayer();
				}
				windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal(), "https://www.youtube.com");
				return;
			case 2:
				CommonHelpers.removeOverlays(windowMusicService);
				// Offline, only the main-page play button gets through. For example,
				// sub_fullscreen_btn_play with no network shows the no-network toast and sends
				// nothing.
				if (ApiClient.isNetworkAvailable(windowMusicService) || view.getId() == R.id.mainpage_videoplayer_btn_play) {
					switch (view.getId()) {
						case R.id.mainpage_videoplayer_btn_next:
						case R.id.sub_fullscreen_btn_next:
							windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), Boolean.TRUE);
							return;
						case R.id.mainpage_videoplayer_btn_play:
						case R.id.sub_fullscreen_btn_play:
							windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PAUSE.ordinal(), null);
							return;
						case R.id.mainpage_videoplayer_btn_previous:
						case R.id.sub_fullscreen_btn_previous:
							windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal(), Boolean.TRUE);
							return;
						case R.id.mainpage_videoplayer_btn_repeat:
						case R.id.sub_fullscreen_btn_repeat:
							windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_REPEAT.ordinal(), null);
							// The button tag must hold a Boolean or the cast fails; the local
							// state is flipped right after the request is sent.
							windowMusicService.setRepeatState(!(Boolean) windowMusicService.repeatButton.getTag());
							return;
						case R.id.mainpage_videoplayer_btn_shuffle:
						case R.id.sub_fullscreen_btn_shuffle:
							windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_SHUFFLE.ordinal(), null);
							windowMusicService.setShuffleState(!(Boolean) windowMusicService.shuffleButton.getTag());
							// The tag is read again after setShuffleState to pick the shuffle-on
							// or shuffle-off text.
							MixerBoxUtils.showToastMessage(windowMusicService, windowMusicService.getResources().getString(((Boolean) windowMusicService.shuffleButton.getTag()).booleanValue() ? R.string.shuffle_on : R.string.shuffle_off), Toast.LENGTH_LONG);
							return;
						default:
							return;
					}
				} else {
					MixerBoxUtils.showToastMessage(windowMusicService, windowMusicService.getResources().getString(R.string.error_no_network), Toast.LENGTH_LONG);
					return;
				}
			// Every kind other than 0, 1 and 2 lands here, including 3 from the Object
			// constructor.
			default:
				CommonHelpers.removeOverlays(windowMusicService);
				if (windowMusicService.isOnboardingShown()) {
					windowMusicService.dismissOnboarding();
				}
				// Ids not listed keep "Undefined", and the trace event is still sent for them.
				String buttonName = "Undefined";
				switch (view.getId()) {
					case R.id.btn_back_to_app:
						buttonName = "BackToApp";
						break;
					case R.id.btn_back_to_normal:
						buttonName = "BackToNormal";
						break;
					case R.id.btn_close_player:
						buttonName = "Close";
						break;
					case R.id.btn_fullscreen:
						buttonName = "FullScreen";
						break;
					case R.id.btn_make_playlist:
						buttonName = "MakePlaylist";
						break;
					case R.id.btn_minumum_player:
						buttonName = "Minimum";
						break;
					case R.id.btn_more:
						buttonName = "More";
						break;
					case R.id.btn_power_save:
						buttonName = "LockOrPowerSave";
						break;
					case R.id.btn_video_settings:
						buttonName = "VideoSettings";
						break;
					case R.id.mainpage_videoplayer_btn_add:
						buttonName = "AddToPlaylist";
						break;
					case R.id.mainpage_videoplayer_btn_alarm:
						buttonName = "btnAlarm";
						break;
					case R.id.mainpage_videoplayer_btn_repeat:
						buttonName = "Repeat";
						break;
					case R.id.mainpage_videoplayer_btn_shuffle:
						buttonName = "Shuffle";
						break;
					case R.id.sub_fullscreen_btn_add_song:
						buttonName = "SubFullscreenAddSong";
						break;
					case R.id.sub_fullscreen_btn_more:
						buttonName = "SubFullscreenMore";
						break;
					case R.id.sub_fullscreen_btn_power_save:
						buttonName = "SubFullscreenPowerSave";
						break;
					case R.id.sub_fullscreen_btn_shrink:
						buttonName = "SubFullscreenMinimize";
						break;
				}
				// On a JSONException the trace is still sent with an empty object.
				JSONObject traceData = new JSONObject();
				try {
					traceData.put("btnName", buttonName);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				MixerBoxUtils.sendTraceEvent(windowMusicService.getApplicationContext(), "PlayerButtonClicked", traceData);
				// The second switch does the action itself; the More and Video Settings buttons
				// share the player menu.
				switch (view.getId()) {
					case R.id.btn_back_to_app:
						// Minimise right away when startedPageCount is non-zero or overlays
						// are disabled; otherwise open MainPage first, then minimise.
						if (windowMusicService.startedPageCount != 0 || AppUtils.isOverlayDisabled(windowMusicService)) {
							windowMusicService.minimizePlayer();
							return;
						}
						MixerBoxUtils.showToastMessage(windowMusicService, windowMusicService.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
						// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
						// service rather than an activity context.
						Intent intent = new Intent();
						intent.setClass(windowMusicService, MainPage.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivityWithLogging(windowMusicService, intent);
						windowMusicService.minimizePlayer();
						return;
					case R.id.btn_back_to_normal:
						windowMusicService.endFastBrowse();
						return;
					case R.id.btn_close_player:
						windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
						return;
					case R.id.btn_fullscreen:
						// Toggles between enlarged and full-screen by comparing playerState with
						// state ordinals; other states ignore the click.
						if (windowMusicService.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
							windowMusicService.enterFullscreen(false);
							return;
						} else if (windowMusicService.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
							windowMusicService.exitFullscreen();
							return;
						} else {
							return;
						}
					case R.id.btn_make_playlist:
						if (windowMusicService.isWindowAttached()) {
							windowMusicService.minimizePlayer();
						}
						// The player dialog is closed before the client is asked to turn the
						// current queue into a playlist.
						windowMusicService.dismissPlayerDialog();
						windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal(), null);
						return;
					case R.id.btn_minumum_player:
						windowMusicService.minimizePlayer();
						return;
					case R.id.btn_more:
					case R.id.btn_video_settings:
						WindowMusicService.showPlayerMenu(windowMusicService);
						return;
					// Both power-save buttons lock the screen and then store the hasshowlockhint
					// preference as true.
					case R.id.btn_power_save:
						windowMusicService.lockScreen();
						PreferenceCache.putBoolean(windowMusicService, "hasshowlockhint", true);
						return;
					case R.id.mainpage_videoplayer_btn_add:
						windowMusicService.addSong();
						return;
					case R.id.mainpage_videoplayer_btn_alarm:
						if (windowMusicService.isWindowAttached()) {
							windowMusicService.minimizePlayer();
						}
						// The application context is used for the trace and for every launch
						// below.
						Context applicationContext = windowMusicService.getApplicationContext();
						// If currentSong is null, reading its fields throws inside the try and is
						// recorded by the final catch.
						SongItem songItem = windowMusicService.currentSong;
						String clockPackage = "com.mixerbox.android.clock";
						// Both download hints open the clock app's store page.
						Runnable openStore = () -> startActivityWithLogging(applicationContext,
								new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + clockPackage)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						try {
							MixerBoxUtils.sendTraceEvent(applicationContext, "ClickMusicAlarmBtn", null);
							// Both values are URL-encoded as UTF-8, so a name such as "A & B"
							// becomes "A+%26+B" and can't break the query string.
							String clockUri = String.format("mbclock://ytclock?ytId=%s&ytName=%s", new Object[]{URLEncoder.encode(songItem.ytId, "utf-8"), URLEncoder.encode(songItem.getNameOrEmpty(), "utf-8")});
							// If the clock package has a launch intent, the deep link opens;
							// otherwise a dialog offers the store page through openStore.
							if (applicationContext.getPackageManager().getLaunchIntentForPackage(clockPackage) != null) {
								startActivityWithLogging(applicationContext, new Intent(Intent.ACTION_VIEW, Uri.parse(clockUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
								return;
							}
							DialogUtils.createDialog(windowMusicService, null, windowMusicService.getResources().getString(R.string.alarm_clock_download_hint), windowMusicService.getResources().getString(R.string.dialog_ok), windowMusicService.getResources().getString(R.string.later), openStore, null).show();
							return;
						} catch (ActivityNotFoundException e) {
							// A deep link with no handling activity falls back to the same
							// download dialog.
							DialogUtils.createDialog(windowMusicService, null, windowMusicService.getResources().getString(R.string.alarm_clock_download_hint), windowMusicService.getResources().getString(R.string.dialog_ok), windowMusicService.getResources().getString(R.string.later), openStore, null).show();
							return;
						} catch (Exception e) {
							// Any other failure is only recorded, and nothing is shown to the
							// user.
							ErrorReporter.getInstance().recordException(e);
							return;
						}
					case R.id.sub_fullscreen_btn_add_song:
						windowMusicService.addSong();
						return;
					case R.id.sub_fullscreen_btn_more:
						WindowMusicService.showPlayerMenu(windowMusicService);
						return;
					case R.id.sub_fullscreen_btn_power_save:
						windowMusicService.lockScreen();
						PreferenceCache.putBoolean(windowMusicService, "hasshowlockhint", true);
						return;
					case R.id.sub_fullscreen_btn_shrink:
						windowMusicService.exitFullscreen();
						return;
					default:
						return;
				}
		}
	}

	/**
	 * The Object argument is ignored; it only selects kind 3.
	 */
	public PlayerButtonClickListener(WindowMusicService windowMusicService, Object obj) {
		this(windowMusicService, 3);
	}

	/**
	 * Logs before the null check, so a null intent is logged but not started.
	 */
	public static void startActivityWithLogging(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
