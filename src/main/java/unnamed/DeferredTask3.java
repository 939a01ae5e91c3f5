package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.receivers.ScreenReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several small deferred tasks, selected by {@code taskType}.
 */
public final class DeferredTask3 implements Runnable {
    public int taskType;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredTask3(int taskType, Object target, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public DeferredTask3(Object firstArg, Object secondArg, Object target, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (taskType) {
                case 6: {
                    Context context = (Context) firstArg;
                    PreferenceCache.getStringOrDefault(context, "LoginFrom", "");
                    if (Navigator2.isBusy()) {
                        ((Handler) secondArg).postDelayed(this, 1000L);
                    } else {
                        MainPageReceiver mainPageReceiver = (MainPageReceiver) target;
                        MainPage mainPage = mainPageReceiver.page;
                        if (mainPage.mainViewModel.items.isEmpty()) {
                            mainPageReceiver.page.mainViewModel.getClass();
                        } else {
                            mainPageReceiver.page.mainViewModel.getClass();
                        }
                    }
                    return;
                }
                case 7:
                    ((MainPage) target).addSongToPlaylist((String) firstArg, (SongItem) secondArg);
                    return;
                case 8:
                    ((MainPage) target).handleCrossAppLogin((Account) firstArg, (AccountUserData) secondArg);
                    return;
                case 9: {
                    Context context = (Context) firstArg;
                    String avatarUrl = (String) secondArg;
                    try {
                        File profileFile = new File(context.getFilesDir(), "cr-profile");
                        if (profileFile.exists()) {
                            FutureTarget cachedFuture = Glide.with(context).asBitmap().load(profileFile).submit();
                            // Keep the cached avatar unless it is empty or an update was requested
                            if (((Bitmap) cachedFuture.get()).getByteCount() != 0
                                    && !PreferenceCache.getBoolean(context, "avatarupdated", false)) {
                                return;
                            }
                        }
                        // Default avatars are not downloaded
                        for (char letter = 'a'; letter <= 'z'; letter++) {
                            String defaultAvatarUrl = String.format("https://static.app.example/backend/thumbnail/image_%c.png",
                                    Character.valueOf(letter));
                            if (avatarUrl.equals(defaultAvatarUrl)
                                    || avatarUrl.equals("https://upload.app.example/profile_pic/000000000/default_0000000000.jpg")) {
                                return;
                            }
                        }
                        FutureTarget avatarFuture = Glide.with(context).asBitmap().load(avatarUrl).submit();
                        DraritraManager2.cachedBitmap = (Bitmap) avatarFuture.get();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    return;
                }
                case 10: {
                    CarouselAdapter carouselAdapter = (CarouselAdapter) target;
                    int half = carouselAdapter.getItemCount() / 2;
                    JSONArray items = carouselAdapter.items;
                    int itemCount = items != null ? items.length() : 0;
                    int position = itemCount > 0 ? half - half % itemCount : half;
                    ImageView imageView = (ImageView) firstArg;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) secondArg;
                    Context context = carouselAdapter.context;
                    int dimension = (int) (imageView.getWidth() - context.getResources().getDimension(R.dimen.carousel_item_space)) / 2
                            - (int) context.getResources().getDimension(R.dimen.carousel_item_padding);
                    linearLayoutManager.scrollToPositionWithOffset(position, dimension);
                    String thumbnail = "";
                    try {
                        JSONArray data = carouselAdapter.items;
                        if (data != null && data.length() > 0) {
                            thumbnail = carouselAdapter.items.getJSONObject(position % data.length()).getString("thumbnail");
                        }
                    } catch (JSONException e) {
                    }
                    ImageLoader2.loadThumbnail(context, thumbnail, imageView, imageView.getWidth(), imageView.getHeight());
                    return;
                }
                case 11:
                    ((View) firstArg).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((View) secondArg).getHeight(), 1.0f));
                    return;
                case 12: {
                    Activity activity = (Activity) firstArg;
                    if (PreferenceCache.getBoolean(activity, "keyislocallogin", false)) {
                        Dialog backupDialog = SettingsFragment.buildBackupDialog(activity, new ActionRunnable(24), true);
                        backupDialog.setCancelable(false);
                        if (!activity.isFinishing()) {
                            backupDialog.show();
                        }
                    } else {
                        EventBus.getDefault().post(new PageEvent(102, (String) secondArg));
                    }
                    return;
                }
                case 13: {
                    PreferenceCache preferenceCache = (PreferenceCache) firstArg;
                    SharedPreferences.Editor editor = preferenceCache.prefs.edit();
                    editor.putStringSet((String) secondArg, (HashSet) target);
                    editor.commit();
                    return;
                }
                case 14: {
                    PreferenceCache preferenceCache = (PreferenceCache) firstArg;
                    SharedPreferences.Editor editor = preferenceCache.prefs.edit();
                    editor.putString((String) secondArg, ((JSONArray) target).toString());
                    editor.commit();
                    return;
                }
                case 15: {
                    PreferenceCache preferenceCache = (PreferenceCache) firstArg;
                    SharedPreferences.Editor editor = preferenceCache.prefs.edit();
                    editor.putString((String) secondArg, ((List) target).toString());
                    editor.commit();
                    return;
                }
                case 16: {
                    PreferenceCache preferenceCache = (PreferenceCache) firstArg;
                    SharedPreferences.Editor editor = preferenceCache.prefs.edit();
                    editor.putString((String) secondArg, ((JSONObject) target).toString());
                    editor.commit();
                    return;
                }
                case 17:
                    ((OnBoardingActivity) target).startLogin((String) firstArg, (String) secondArg);
                    return;
                case 18: {
                    // Message coming from the player web page
                    WindowMusicService windowMusicService = (WindowMusicService) target;
                    String message = (String) firstArg;
                    String value = (String) secondArg;
                    if (message.equals("showTime")) {
                        if (value != null && !value.equals("undefined")) {
                            windowMusicService.playPositionSeconds = (int) Math.round(Double.valueOf(value).doubleValue());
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
                    } else if (message.equals("notifyWatchDogIsWork")) {
                        PlayerHandler playerHandler = windowMusicService.playerHandler;
                        if (playerHandler != null) {
                            playerHandler.workNotified = true;
                        }
                    } else if (message.equals("playNext")) {
                        windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), Boolean.FALSE);
                    } else if (message.equals("postFBAction")) {
                        PreferenceCache.putInt(PreferenceCache.getInt(0, windowMusicService, "playsongcount") + 1, windowMusicService, "playsongcount");
                        windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_SEND_LISTENING.ordinal(), null);
                    } else if (message.equals("onReady")) {
                        windowMusicService.pageLoaded = true;
                        windowMusicService.resumeIfNeeded();
                        MixerBoxUtils.sendTraceEvent(windowMusicService, "OnPlayerReady", null);
                    } else if (message.equals("onReadyV2")) {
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
                    } else if (message.equals("onPageLoaded")) {
                        windowMusicService.playerReady = true;
                        windowMusicService.resumeIfNeeded();
                        MixerBoxUtils.sendTraceEvent(windowMusicService, "OnPageLoaded", null);
                    } else if (message.equals("sendError")) {
                        windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_PLAY_ERROR.ordinal(), value);
                    } else if (message.equals("sendErrorCode")) {
                        JSONObject traceJson = new JSONObject();
                        try {
                            traceJson.put("errorCode", String.valueOf(value));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        MixerBoxUtils.sendTraceEvent(windowMusicService, "PlayerErrorCode", traceJson);
                    } else if (message.equals("log")) {
                        return;
                    } else if (message.equals("onStateChanged")) {
                        int state = Integer.parseInt(value);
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
                            if (PreferenceCache.getLong(0L, "lastupdateplayererroriaa", windowMusicService) + DateUtils.DAY_IN_MILLIS < timeInMillis) {
                                PreferenceCache.putLong(timeInMillis, "lastupdateplayererroriaa", windowMusicService);
                                String playerErrorUrl = SysInfoManager.loadSysInfo().getPlayerErrorUrl();
                                if (!playerErrorUrl.isEmpty()) {
                                    PlayerErrorDialogListener yesListener = new PlayerErrorDialogListener(windowMusicService, 0);
                                    PlayerErrorDialogListener noListener = new PlayerErrorDialogListener(windowMusicService, 1);
                                    Dialog errorDialog = DialogUtils.create(windowMusicService, null, playerErrorUrl, null,
                                            windowMusicService.getResources().getString(R.string.dialog_yes),
                                            windowMusicService.getResources().getString(R.string.dialog_no), true, true, true, yesListener, noListener);
                                    errorDialog.getWindow().setType(AppUtils.getOverlayWindowType());
                                    if (!MyApplication.skipDialogToken) {
                                        WindowManager.LayoutParams attributes = errorDialog.getWindow().getAttributes();
                                        attributes.token = MyApplication.appToken;
                                        errorDialog.getWindow().setAttributes(attributes);
                                    }
                                    errorDialog.show();
                                }
                            }
                        }
                        if (SysInfoManager.loadSysInfo().getEnablePlayerStateMessage()) {
                            try {
                                JSONObject traceJson = new JSONObject();
                                traceJson.put("from", 1);
                                traceJson.put("state", state);
                                MixerBoxUtils.sendTraceEvent(windowMusicService, "PlayerStateChanged", traceJson);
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
                                windowMusicService.loadingView.setVisibility(View.GONE);
                                if (!windowMusicService.isWindowAttached() && PreferenceCache.getInt(2, windowMusicService, "enablebackgroundplayv2") != 2) {
                                    windowMusicService.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
                                }
                                if (windowMusicService.playerType == PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal() && !windowMusicService.clickedOnce) {
                                    windowMusicService.clickedOnce = true;
                                    windowMusicService.updateTouchListener(false);
                                }
                                if (windowMusicService.videoSwitchView.getVisibility() == View.VISIBLE) {
                                    windowMusicService.hideVideoSwitch(false);
                                    windowMusicService.playerType = PlayerType.PLAYER_TYPE_NORMAL.ordinal();
                                    PreferenceCache.putInt(windowMusicService.playerType, windowMusicService, "playertype");
                                    View powerSaveButton = windowMusicService.powerSaveButton;
                                    if (powerSaveButton != null) {
                                        powerSaveButton.setVisibility(View.VISIBLE);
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
                    } else if (message.equals("onShouldPlayChange")) {
                        int shouldPlay = Integer.parseInt(value);
                        windowMusicService.setPlayIcon(shouldPlay != 1);
                    } else if (message.equals("sendAvailableQualityLevels")) {
                        windowMusicService.pendingUrls = value.split(",");
                    } else if (message.equals("updateClient")) {
                        if (value.equals("play")) {
                            windowMusicService.broadcastMetaChanged(windowMusicService.playPositionSeconds, 1, true);
                            windowMusicService.setPlayIcon(false);
                        } else if (value.equals("pause")) {
                            windowMusicService.broadcastMetaChanged(windowMusicService.playPositionSeconds, 1, false);
                            windowMusicService.setPlayIcon(true);
                        }
                    } else if (message.equals("reloadPage")) {
                        windowMusicService.reloadPlayer(ReloadReason.JAVASCRIPT);
                    } else if (message.equals("sendTrace")) {
                        if (SysInfoManager.loadSysInfo().getSendPlayerHTMLTrace()) {
                            MixerBoxUtils.sendTraceEvent(windowMusicService, value, null);
                        }
                    } else if (message.equals("sendTraceWithParams")) {
                        try {
                            MixerBoxUtils.sendTraceEvent(windowMusicService, "PlayerTrace", new JSONObject(value));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    } else if (message.equals("setWebviewToCue")) {
                        windowMusicService.evaluateJs("javascript:cueVideoById('" + windowMusicService.currentSong.ytId + "'," + windowMusicService.playPositionSeconds + ")");
                    }
                    return;
                }
                case 19:
                    AppFlags.reportImportResult((Activity) firstArg, false, (String) secondArg, (String[]) target);
                    return;
                default: {
                    // Remember which playlist refs came from this source
                    JSONArray array = (JSONArray) firstArg;
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject object = array.optJSONObject(index);
                        if (object != null && object.optString("type").equals("playlist")) {
                            ((EmailValidator) target).playlistRefs.put(object.optString("ref"), (String) secondArg);
                        }
                    }
                    ((EmailValidator) target).playlistRefs.toString();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
