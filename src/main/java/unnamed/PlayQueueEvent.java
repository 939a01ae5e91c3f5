package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;

/** Asks the player to play songs from index on, shuffled or not; type says where the play came from. */
public final class PlayQueueEvent {
    public final PlaylistItem playlist;
    public final int index;
    public final ArrayList songs;
    public final boolean shuffle;
    public final Object type;
    public boolean repeat;

    public PlayQueueEvent(PlaylistItem playlist, int index, ArrayList songs, boolean shuffle, Object type) {
        this.playlist = playlist;
        this.index = index;
        this.songs = songs;
        this.shuffle = shuffle;
        this.type = type;
    }
}
