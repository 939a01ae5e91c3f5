package unnamed;

import android.os.Binder;

import com.google.android.exoplayer2.Player;

import java.lang.ref.WeakReference;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;

/**
 * Binder giving access to a music player service. The behavior of each method depends on which
 * controller the service reports as active: the local player controller or the floating-window
 * controller. Repeat state is read from ExoPlayer when the local controller is active, and from
 * the service's singleTrackLoop flag otherwise. State changes restore a window player that was
 * hidden on request, and close an open more-menu by pausing playback. One service is held
 * strongly, and a second one only through a weak reference.
 */
public final class MusicServiceBinder extends Binder {
    public final MixerBoxMusicPlayerService service;
    /**
     * A weak reference does not keep this service alive after it is released elsewhere.
     */
    public final WeakReference serviceRef;

    public MusicServiceBinder(MixerBoxMusicPlayerService service, MixerBoxMusicPlayerService boundService) {
        this.service = service;
        this.serviceRef = new WeakReference(boundService);
    }

    public final boolean isRepeatOne() {
        MixerBoxMusicPlayerService service = this.service;
        // The null check matters because a null active player also equals a null
        // localPlayerController.
        if (service.getActivePlayer() == service.localPlayerController && service.localPlayerController != null) {
            Player player = service.localPlayerController.service.player;
            // Repeat mode 1 is ExoPlayer's REPEAT_MODE_ONE; a missing player counts as not
            // repeating.
            return player != null && player.getRepeatMode() == 1;
        }
        return service.singleTrackLoop;
    }

    public final void handleStateChange() {
        MixerBoxMusicPlayerService service = this.service;
        if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
            WindowMusicService musicService = service.windowPlayerController.service;
            // Only a window hidden on request is restored, to the state it had before hiding.
            // ENLARGE and FULLSCREEN both return to the default enlarged size; any unlisted state
            // restores nothing, but the flag below is still cleared.
            if (musicService.hiddenByRequest) {
                if (WindowMusicService.previousPlayerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                    musicService.enlargeDefault();
                } else if (WindowMusicService.previousPlayerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                    musicService.minimizePlayer();
                } else if (WindowMusicService.previousPlayerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                    musicService.enlargeDefault();
                } else if (WindowMusicService.previousPlayerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                    musicService.lockScreen();
                }
                // Cleared so that a second call does not restore the window again.
                musicService.hiddenByRequest = false;
            }
        }
        // Runs for every controller type: an open more-menu is closed and playback is paused.
        if (service.moreMenuOpen) {
            service.moreMenuOpen = false;
            service.pause();
        }
    }

    public final void setCurrentItem(PlaylistItem playlistItem) {
        MixerBoxMusicPlayerService service = this.service;
        // The playlist is stored whichever controller is active.
        service.currentPlaylist = playlistItem;
        if (service.getActivePlayer() == service.windowPlayerController && service.windowPlayerController != null) {
            PlaylistItem playlistItem2 = service.currentPlaylist;
            service.windowPlayerController.getClass();
        }
    }

    public final SongItem getCurrentSong() {
        int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
        // Delegates directly to the service.
        return this.service.getCurrentSong();
    }
}
