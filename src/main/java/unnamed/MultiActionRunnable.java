/*
 * Runs one deferred action chosen by action. It casts target to the type that action needs, and
 * enabled carries a success or on/off flag. Action 6 reports a playlist sync result, and action 7
 * finishes a list fragment's refresh. Action 8 reconciles the player service's window, lock-screen
 * view and notification, then clears ScreenReceiver.pendingStateChange under a fixed rule. Every
 * other action value refreshes a social wall fragment.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.Fragment;


import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.receivers.ScreenReceiver;

public final class MultiActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final boolean enabled;

    @Override
    public final void run() {
        switch (action) {
            case 6:
                SongSyncCallback callback = (SongSyncCallback) target;
                // getClass() forces a NullPointerException here if target is null, before any
                // event is posted.
                callback.getClass();
                // The bus event with code 22 is posted whether the sync succeeded or failed.
                EventBus.getDefault().post(new BusEvent(22));
                if (enabled) {
                    SyncManager syncManager = callback.owner;
                    Context ctx = syncManager.context;
                    // On success the owner's context must be a MainPage, or the cast below throws.
                    Toast.makeText(ctx, ctx.getString(R.string.done), Toast.LENGTH_SHORT).show();
                    ((MainPage) syncManager.context).showMyPlaylists();
                } else {
                    Context context = callback.owner.context;
                    Toast.makeText(context, context.getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                }
                return;
            case 7:
                VectorListFragment fragment = (VectorListFragment) ((FacebookLoginCallback) target).extra;
                // A detached fragment is left untouched.
                if (fragment.isAdded()) {
                    // More items load only when enabled is true, a controller exists and the
                    // session's current fragment is this one. finishRefresh runs for any attached
                    // fragment.
                    if (enabled && fragment.listController != null && fragment.sessionModel.getCurrentFragment() == fragment) {
                        fragment.listController.onListAtEnd((ObservableListView) fragment.binding.fourth);
                    }

                    fragment.finishRefresh(enabled);
                }
                return;
            case 8:
                MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) target;
                // A deferred URL open is replayed only when enabled is false. pendingSongId is
                // cleared after openUrl has read it.
                if (service.pendingUpdate && !enabled) {
                    service.pendingUpdate = false;
                    service.openUrl(service.pendingSongId);
                    service.pendingSongId = null;
                }

                if (service.getActivePlayer() != null) {
                    MusicPlayer activePlayer = service.getActivePlayer();
                    PlayerBinder controller = service.windowPlayerController;
                    // Identity check: the ready flag is set only when the window controller is
                    // itself the active player.
                    if (activePlayer == controller) {
                        controller.service.serviceReadyFlag = true;
                    }
                }

                LockScreenView lockScreenView = service.miniPlayer;
                // Path without a visible lock-screen view. If background play (default 2) equals 2
                // and the window is playing, the window is refreshed. Otherwise a pending state
                // change updates the notification on API 26+ when enabled, and in every other case
                // restores volume, refreshes and pauses.
                if (lockScreenView == null || !lockScreenView.isShowing) {
                    if (PreferenceCache.getInt(2, service, "enablebackgroundplayv2") == 2 && service.isWindowPlaying()) {
                        service.windowPlayerController.refreshWindow();
                    } else if (ScreenReceiver.pendingStateChange) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && enabled) {
                            service.updateNotification();
                        } else {
                            service.restoreVolume();
                            service.windowPlayerController.refreshWindow();
                            service.pause();
                        }
                    } else {
                        service.updateNotification();
                    }

                    // Cleared on the same condition that picked restore-and-pause, so on API 26+
                    // with enabled true the flag stays set.
                    if (ScreenReceiver.pendingStateChange && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !enabled)) {
                        ScreenReceiver.pendingStateChange = false;
                    }

                    return;
                }

                // hideTask is posted to the time area's queue rather than run now, so it runs
                // after this method returns.
                lockScreenView.portraitTimeArea.post(lockScreenView.hideTask);
                service.miniPlayer.getClass();
                if (service.getActivePlayer() == null) {
                    return;
                }

                // When the window controller is active, the window service takes miniPlayer's
                // bounds as its crop rect, switches to the custom-resize state by ordinal and
                // refreshes its layout and window params.
                if (service.getActivePlayer() == service.windowPlayerController) {
                    WindowMusicService windowService = service.windowPlayerController.service;
                    windowService.cropRect = service.miniPlayer.bounds;
                    windowService.setBackDetection(false);
                    windowService.setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal());
                    windowService.updateLayoutParams();
                    windowService.updateWindowParams();
                    windowService.orientationWatchMode = null;
                    if (ScreenReceiver.pendingStateChange) {
                        service.restoreVolume();
                    }

                    if (!service.playbackActive) {
                        ArrayList list = service.songList;
                        if (list != null) {
                            int index = service.currentIndex;
                            // The bounds check comes before get(). Example: with a list of size 3
                            // and index 3, playback is skipped instead of throwing.
                            if (index >= 0 && index < list.size()) {
                                service.playWithTrigger(0, PlayTrigger.USER_TRIGGER_NO);
                                LockScreenView lockScreen = service.miniPlayer;
                                boolean playing = service.isPlaying();
                                lockScreen.showStatus(((SongItem) service.songList.get(service.currentIndex)).getNameOrEmpty(), playing);
                            }
                        }
                    }

                    if (ScreenReceiver.pendingStateChange) {
                        service.pause();
                    }
                }

                // Same clearing rule as the path without a visible lock screen.
                if (!ScreenReceiver.pendingStateChange || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && enabled)) {
                    return;
                }

                ScreenReceiver.pendingStateChange = false;
                return;
            default:
                Fragment wallFragment = ((SocialFeedPageCallback) target).fragment;
                // When enabled, items are cleared first. The refresh itself runs only while the
                // fragment is added.
                if (enabled) {
                    ((AbstractSocialWallFragment) wallFragment).clearItems();
                }

                AbstractSocialWallFragment socialFragment = (AbstractSocialWallFragment) wallFragment;
                if (socialFragment.isAdded()) {
                    AbstractSocialWallFragment.refreshList(socialFragment);
                }
        }
    }

    public MultiActionRunnable(int action, Object target, boolean enabled) {
        this.action = action;
        this.target = target;
        this.enabled = enabled;
    }
}
