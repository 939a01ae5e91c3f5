package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

/**
 * Media session callback used from API 33 on, where the session's actions (play, pause, previous,
 * next) drive the system media controls.
 */
public final class RemoteControlCallback extends MediaSessionCompat.Callback {
    public final MixerBoxMusicPlayerService service;

    public RemoteControlCallback(MixerBoxMusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onPlay() {
        service.resume();
    }

    @Override
    public void onPause() {
        service.pause();
    }

    @Override
    public void onSkipToNext() {
        service.playNext(true);
    }

    @Override
    public void onSkipToPrevious() {
        service.playPrevious(true);
    }
}
