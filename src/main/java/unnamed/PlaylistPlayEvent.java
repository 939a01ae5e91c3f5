package unnamed;

import java.util.ArrayList;


import lanmevia.mb32.classes.PlaylistItem;

/**
 * Asks the main page to play songs of a playlist from startPosition; isRadio picks the radio source over MP3.
 */
public final class PlaylistPlayEvent {
    public final ArrayList songs;
    public final PlaylistItem playlist;
    public final int index;
    public final int startPosition;
    public final boolean isRadio;

    public PlaylistPlayEvent(ArrayList songs, PlaylistItem playlist, int index, int startPosition, boolean isRadio) {
        this.songs = songs;
        this.playlist = playlist;
        this.index = index;
        this.startPosition = startPosition;
        this.isRadio = isRadio;
    }
}
