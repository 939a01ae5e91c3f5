package unnamed;

import java.util.ArrayList;


import lanmevia.mb32.classes.PlaylistItem;

/**
 * Asks the main page to open a playlist at position; playNow opens it at once, otherwise it is queued for play.
 */
public final class PlayRequestEvent {
    public final PlaylistItem playlist;
    public final int position;
    public final ArrayList songs;
    public final boolean autoPlay;
    public final Object source;
    public final boolean showPlayer;
    public final boolean playNow;

    public PlayRequestEvent(PlaylistItem playlist, int position, ArrayList songs, boolean autoPlay, Object source, boolean showPlayer, boolean playNow) {
        this.playlist = playlist;
        this.position = position;
        this.songs = songs;
        this.autoPlay = autoPlay;
        this.source = source;
        this.showPlayer = showPlayer;
        this.playNow = playNow;
    }
}
