package unnamed;

import lanmevia.mb32.classes.SongItem;

/** Receives the song chosen in a song picker. */
public interface PodcastPickListener {
    void onSongSelected(SongItem song);
}
