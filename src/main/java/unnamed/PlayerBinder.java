package unnamed;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Binder of WindowMusicService: the player service drives the window player through it.
 */
public final class PlayerBinder extends MusicPlayer {
    public final WindowMusicService service;

    public PlayerBinder(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final boolean isPlaying() {
        // State 1 is playing, as in WindowMusicService.togglePlayPause.
        return service.playbackState == 1;
    }

    @Override
    public final void pause() {
        service.pausePlayback();
    }

    @Override
    public final void play() {
        service.loadCurrentSong(PlayTrigger.USER_TRIGGER_PLAY_SPEC, false);
    }

    @Override
    public final void replay() {
        service.loadCurrentSong(PlayTrigger.USER_TRIGGER_NO, false);
    }

    @Override
    public final void resume() {
        service.resumePlayback();
    }

    @Override
    public final void setShuffleRepeat(boolean shuffle, boolean repeat) {
        service.setShuffleState(shuffle);
        service.setRepeatState(repeat);
    }

    /**
     * Resets the player and hides the window.
     */
    @Override
    public final void stop() {
        service.resetPlayer();
        service.setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal());
        service.updateLayoutParams();
        service.updateWindowParams();
    }

    public final void dismiss() {
        service.dismissPlayerDialog();
    }

    public final void minimize() {
        service.minimizePlayer();
    }

    /**
     * Leaving the app shrinks an enlarged or fullscreen window to the small one.
     */
    public final void stopSession() {
        int state = service.playerState;
        if (state == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()
                || state == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
            service.minimizePlayer();
        }
    }

    /**
     * Marks the playing row of the queue list and scrolls to it.
     */
    public final void loadSong(int index, PlayTrigger trigger) {
        SongListAdapter adapter = service.songAdapter;
        if (adapter != null) {
            adapter.selectedPosition = index;
            adapter.notifyDataSetChanged();
            service.songListView.getRecyclerView().scrollToPosition(index);
        }
    }

    public final void refreshPlayerPage() {
        if (service.songAdapter != null) {
            service.songAdapter.notifyDataSetChanged();
        }
    }

    public final void refreshWindow() {
        service.updateLayoutParams();
        service.updateWindowParams();
    }

    /**
     * Shows the current song's (possibly edited) name in the window.
     */
    public final void updateNotification() {
        if (service.currentSong != null) {
            service.videoNameView.setText(service.currentSong.getNameOrEmpty());
        }
    }
}
