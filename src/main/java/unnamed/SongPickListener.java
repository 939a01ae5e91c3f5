package unnamed;

import lanmevia.mb32.classes.PlaylistItem;

/** Receives the playlist chosen in a playlist picker. */
public interface SongPickListener {
    void onPlaylistSelected(PlaylistItem playlist);
}
