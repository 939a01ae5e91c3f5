package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

/**
 * Receives the songs PlaylistLoader read for a local playlist and shows them in the song page.
 */
public final class SongLoadCallback {
    public final SongFragment fragment;

    public SongLoadCallback(SongFragment fragment, int kind) {
        this.fragment = fragment;
    }

    /** Runs on the main thread; a page that is no longer attached is left alone. */
    public final void onSongsLoaded(ArrayList<SongItem> songs) {
        SongFragment fragment = this.fragment;
        if (!fragment.isAdded() || fragment.getActivity() == null) return;
        fragment.playlistViewModel.setSongList(songs);
        ArrayList<ListItem> rows = new ArrayList<>();
        for (SongItem song : songs) {
            rows.add(song.toPlayer(fragment.getActivity()));
        }
        fragment.bindSongs(rows);
    }
}
