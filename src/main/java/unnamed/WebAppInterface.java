package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import java.util.Calendar;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.receivers.ScreenReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player page's bridge, added to the window player's WebView as `AndroidFunction`. The page calls
 * AndroidFunction.postMessage(name, value) with names such as showTime, onReady, onStateChanged, sendError
 * or sendTrace; each message is handled on the main thread by handleMessage.
 */
public final class WebAppInterface {
    public final WindowMusicService service;

    public WebAppInterface(WindowMusicService service) {
        this.service = service;
    }

    @JavascriptInterface
    public void postMessage(String name, String value) {
        if (name != null) {
            service.handler.post(() -> handleMessage(service, name, value));
        }
    }

    /** One message from the player page: str names it, str2 carries its value. */
    public static void handleMessage(WindowMusicService windowMusicService, String str, String str2) {
        if (str.equals("showTime")) {
            if (str2 != null && !str2.equals("undefined")) {
                windowMusicService.playPositionSeconds = (int) Math.round(Double.valueOf(str2).doubleValue());
                if (((MyApplication) windowMusicService.getApplicationContext()).isUpgradeUser && windowMusicService.playbackState == 1) {
                    boolean upgradeUser = ((MyApplication) windowMusicService.getApplicationContext()).isUpgradeUser;
                }
                if (windowMusicService.initializedFlag) {
                    windowMusicService.seekBar.setProgress(windowMusicService.playPositionSeconds);
                    windowMusicService.subFullscreenSeekBar.setProgress(windowMusicService.playPositionSeconds);
                    int position = windowMusicService.playPositionSeconds;
                    int[] seekPositions = windowMusicService.seekPositions;
                    try {
                        if (windowMusicService.lastSeekSeconds != position) {
                            windowMusicService.loadedSeconds++;
                            windowMusicService.lastSeekSeconds = position;
                            seekPositions[0]++;
                            seekPositions[1]++;
                            windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_LISTENING_DURATION.ordinal(), seekPositions[0]);
                            if (seekPositions[1] >= 60) {
                                windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_HEARTBEAT.ordinal(), seekPositions[0]);
                                seekPositions[1] = 0;
                            }
                            int playedThreshold = Integer.valueOf(windowMusicService.currentSong.time);
                            playedThreshold = playedThreshold > 85 ? (int) (playedThreshold * 0.94) : playedThreshold - 5;
                            if (windowMusicService.loadedSeconds >= playedThreshold && !windowMusicService.progressReported) {
                                windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_CHECK_ACHIEVEMENT.ordinal(), "videoPlayed");
                                windowMusicService.progressReported = true;
                            }
                            if (windowMusicService.loadedSeconds >= playedThreshold && !windowMusicService.endReported) {
                                windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_CHECK_PC_MISSION.ordinal(), PcMissionType.LISTEN_MUSIC);
                                windowMusicService.endReported = true;
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    windowMusicService.startTimeView.setText(MixerBoxUtils.formatDuration(String.valueOf(windowMusicService.playPositionSeconds)));
                    windowMusicService.subFullscreenStartTime.setText(MixerBoxUtils.formatDuration(String.valueOf(windowMusicService.playPositionSeconds)));
                    if (windowMusicService.fastBrowsing) {
                        if (windowMusicService.playPositionSeconds < windowMusicService.seekStartSeconds - 5) {
                            windowMusicService.evaluateJs("javascript:seekTo(" + windowMusicService.seekStartSeconds + ")");
                        } else if (windowMusicService.playPositionSeconds < windowMusicService.seekStartSeconds - 5 || windowMusicService.playPositionSeconds >= windowMusicService.seekStartSeconds + 5) {
                            if (windowMusicService.playPositionSeconds == windowMusicService.fastBrowseEndSeconds - 5) {
                                windowMusicService.loadFastBrowseAsync(false);
                            } else if (windowMusicService.playPositionSeconds >= windowMusicService.fastBrowseEndSeconds) {
                                windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), Boolean.FALSE);
                            }
                        } else if (windowMusicService.fastBrowseJumpPending) {
                            windowMusicService.fastBrowseJumpPending = false;
                            windowMusicService.loadFastBrowseAsync(true);
                        }
                    }
                }
            }
        } else if (str.equals("notifyWatchDogIsWork")) {
            PlayerHandler playerHandler = windowMusicService.playerHandler;
            if (playerHandler != null) {
                playerHandler.workNotified = true;
            }
        } else if (str.equals("playNext")) {
            windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), Boolean.FALSE);
        } else if (str.equals("postFBAction")) {
            PreferenceCache.putInt(PreferenceCache.getInt(0, windowMusicService, "playsongcount") + 1, windowMusicService, "playsongcount");
            windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_SEND_LISTENING.ordinal(), null);
        } else if (str.equals("onReady")) {
            windowMusicService.pageLoaded = true;
            windowMusicService.resumeIfNeeded();
            MixerBoxUtils.sendTraceEvent(windowMusicService, "OnPlayerReady", null);
        } else if (str.equals("onReadyV2")) {
            windowMusicService.pageLoaded = true;
            if (windowMusicService.playerType == PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
                windowMusicService.updateTouchListener(true);
                windowMusicService.playerType = PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal();
                PreferenceCache.putInt(windowMusicService.playerType, windowMusicService, "playertype");
                windowMusicService.loadCurrentSong(PlayTrigger.USER_TRIGGER_PLAY_SPEC, false);
            } else {
                windowMusicService.resumeIfNeeded();
            }
            MixerBoxUtils.sendTraceEvent(windowMusicService, "OnPlayerReady", null);
        } else if (str.equals("onPageLoaded")) {
            windowMusicService.playerReady = true;
            windowMusicService.resumeIfNeeded();
            MixerBoxUtils.sendTraceEvent(windowMusicService, "OnPageLoaded", null);
        } else if (str.equals("sendError")) {
            windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_PLAY_ERROR.ordinal(), str2);
        } else if (str.equals("sendErrorCode")) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("errorCode", String.valueOf(str2));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(windowMusicService, "PlayerErrorCode", jSONObject);
        } else if (str.equals("log")) {
            return;
        } else if (str.equals("onStateChanged")) {
            int state = Integer.parseInt(str2);
            // Keep the last 15 player states, one char each
            String states = PreferenceCache.getStringOrDefault(windowMusicService, "keyplayerstates", "") + (char) (state & 0xff);
            int length = states.length();
            if (length > 15) {
                states = states.substring(length - 15, length);
                length = 15;
            }
            PreferenceCache.putString(windowMusicService, "keyplayerstates", states);
            int unstartedCount = 0;
            int bufferingCount = 0;
            for (int index = 0; index < length; index++) {
                if (states.charAt(index) == '\u0003') {
                    bufferingCount++;
                }
                if (states.charAt(index) == '\u00ff') {
                    unstartedCount++;
                }
            }
            // The player seems stuck: offer the error page at most once a day
            if (unstartedCount + bufferingCount == 15 && bufferingCount >= 5 && unstartedCount >= 5) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                if (PreferenceCache.getLong(0L, "lastupdateplayererroriaa", windowMusicService) + 86400000L < timeInMillis) {
                    PreferenceCache.putLong(timeInMillis, "lastupdateplayererroriaa", windowMusicService);
                    String playerErrorUrl = SysInfoManager.loadSysInfo().getPlayerErrorUrl();
                    if (!playerErrorUrl.isEmpty()) {
                        // Either answer is only traced.
                        Runnable yesListener = () -> traceErrorDialog(windowMusicService, "yes");
                        Runnable noListener = () -> traceErrorDialog(windowMusicService, "no");
                        Dialog create = DialogUtils.create(windowMusicService, null, playerErrorUrl, null,
                                windowMusicService.getResources().getString(R.string.dialog_yes),
                                windowMusicService.getResources().getString(R.string.dialog_no), true, true, true, yesListener, noListener);
                        create.getWindow().setType(AppUtils.getOverlayWindowType());
                        if (!MyApplication.skipDialogToken) {
                            WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
                            attributes.token = MyApplication.appToken;
                            create.getWindow().setAttributes(attributes);
                        }
                        create.show();
                    }
                }
            }
            if (SysInfoManager.loadSysInfo().getEnablePlayerStateMessage()) {
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("from", 1);
                    jSONObject2.put("state", state);
                    MixerBoxUtils.sendTraceEvent(windowMusicService, "PlayerStateChanged", jSONObject2);
                } catch (Exception e) {
                }
            }
            windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_PLAY_STATE_CHANGED.ordinal(), new int[]{windowMusicService.playbackState, state});
            windowMusicService.playbackState = state;
            if (state != -1) {
                if (state != 1) {
                    if (state == 2 && ScreenReceiver.pendingStateChange) {
                        windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_RESUME_VOLUME.ordinal(), null);
                    }
                } else {
                    windowMusicService.loadingView.setVisibility(8);
                    if (!windowMusicService.isWindowAttached() && PreferenceCache.getInt(2, windowMusicService, "enablebackgroundplayv2") != 2) {
                        windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
                    }
                    if (windowMusicService.playerType == PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal() && !windowMusicService.clickedOnce) {
                        windowMusicService.clickedOnce = true;
                        windowMusicService.updateTouchListener(false);
                    }
                    if (windowMusicService.videoSwitchView.getVisibility() == 0) {
                        windowMusicService.hideVideoSwitch(false);
                        windowMusicService.playerType = PlayerType.PLAYER_TYPE_NORMAL.ordinal();
                        PreferenceCache.putInt(windowMusicService.playerType, windowMusicService, "playertype");
                        View powerSaveButton = windowMusicService.powerSaveButton;
                        if (powerSaveButton != null) {
                            powerSaveButton.setVisibility(0);
                        }
                    }
                    if (windowMusicService.pausePending) {
                        windowMusicService.pausePending = false;
                        windowMusicService.evaluateJs("javascript:pauseVideo()");
                    }
                }
            } else if (PreferenceCache.getBoolean(windowMusicService, "shouldreloadplayer", false)) {
                PreferenceCache.putBoolean(windowMusicService, "shouldreloadplayer", false);
                windowMusicService.waitingForReload = true;
                windowMusicService.reloadPlayer(ReloadReason.PUSH_RELOAD_PLAYER);
            }
        } else if (str.equals("onShouldPlayChange")) {
            int shouldPlay = Integer.parseInt(str2);
            windowMusicService.setPlayIcon(shouldPlay != 1);
        } else if (str.equals("sendAvailableQualityLevels")) {
            windowMusicService.pendingUrls = str2.split(",");
        } else if (str.equals("updateClient")) {
            if (str2.equals("play")) {
                windowMusicService.broadcastMetaChanged(windowMusicService.playPositionSeconds, 1, true);
                windowMusicService.setPlayIcon(false);
            } else if (str2.equals("pause")) {
                windowMusicService.broadcastMetaChanged(windowMusicService.playPositionSeconds, 1, false);
                windowMusicService.setPlayIcon(true);
            }
        } else if (str.equals("reloadPage")) {
            windowMusicService.reloadPlayer(ReloadReason.JAVASCRIPT);
        } else if (str.equals("sendTrace")) {
            if (SysInfoManager.loadSysInfo().getSendPlayerHTMLTrace()) {
                MixerBoxUtils.sendTraceEvent(windowMusicService, str2, null);
            }
        } else if (str.equals("sendTraceWithParams")) {
            try {
                MixerBoxUtils.sendTraceEvent(windowMusicService, "PlayerTrace", new JSONObject(str2));
            } catch (JSONException jsonException2) {
                jsonException2.printStackTrace();
            }
        } else if (str.equals("setWebviewToCue")) {
            windowMusicService.evaluateJs("javascript:cueVideoById('" + windowMusicService.currentSong.ytId + "'," + windowMusicService.playPositionSeconds + ")");
        }
    }

    public static void traceErrorDialog(WindowMusicService windowMusicService, String type) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(windowMusicService, "ClickPlayerErrorDialogButton", event);
    }
}
