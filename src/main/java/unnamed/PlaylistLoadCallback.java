/*
 * Turns a loaded playlist into the fragment's playlist and shows its songs, copied into the page's
 * shared song list. With autoPlay and a non-empty list, it also opens the playlist at the song
 * whose ytId matches musicId. onLoaded runs last, unless the fragment has no activity.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

/**
 * Puts a loaded playlist on its song page; with autoPlay, plays it from the song musicId (or the
 * first); then runs onLoaded.
 */
public final class PlaylistLoadCallback {
    public final SongFragment fragment;
    public final boolean autoPlay;
    public final String musicId;
    public final boolean fromSearch;
    public final Runnable onLoaded;

    public PlaylistLoadCallback(SongFragment fragment, boolean autoPlay, String musicId, boolean fromSearch, Runnable onLoaded) {
        this.fragment = fragment;
        this.autoPlay = autoPlay;
        this.musicId = musicId;
        this.fromSearch = fromSearch;
        this.onLoaded = onLoaded;
    }

    public final void onLoaded(PlaylistItem playlist, ArrayList songs) {
        MainPage page = (MainPage) this.fragment.getActivity();
        // With a detached fragment nothing changes, and onLoaded is not run either.
        if (page == null) {
            return;
        }
        this.fragment.playlist = playlist;
        page.pageState.songList.clear();
        page.pageState.songList.addAll(songs);
        this.fragment.setSongs(page.pageState.songList);
        if (this.autoPlay && !songs.isEmpty()) {
            // Index stays 0 when no ytId matches. The loop has no break, so the last match wins:
            // ids [a, b, a] with musicId a give 2.
            int index = 0;
            for (int i = 0; i < songs.size(); i++) {
                if (((SongItem) songs.get(i)).ytId.equals(this.musicId)) {
                    index = i;
                }
            }
            // The listening entry records whether the playlist came from search; otherwise it
            // counts as a push.
            ListeningEntry entry = this.fromSearch ? ListeningEntry.LISTENING_ENTRY_SEARCH_PLAYLIST : ListeningEntry.LISTENING_ENTRY_PUSH;
            // A new ArrayList is passed, so the queue does not share the list object given to
            // onLoaded.
            page.openPlaylistItem(playlist, index, new ArrayList(songs), true, entry, false);
        }
        this.onLoaded.run();
    }
}
