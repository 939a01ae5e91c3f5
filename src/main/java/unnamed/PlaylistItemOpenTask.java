/*
 * Runnable that opens a song fragment for a playlist on the host's page and attaches the playlist.
 * It then asks the fragment to load songs for trackKey and position, and can open comments
 * afterward.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;

public final class PlaylistItemOpenTask implements Runnable {
    public final boolean forceReload;
    public final PlaylistItem playlistItem;
    public final int position;
    public final boolean openAfterPlay;
    public final boolean startAtFirst;
    public final PlaylistOpenCallback host;
    public final BrowsingPage origin;
    public final String trackKey;
    public final String source;

    public PlaylistItemOpenTask(PlaylistOpenCallback host, PlaylistItem playlistItem, BrowsingPage origin
            , String source, boolean startAtFirst, String trackKey, int position, boolean forceReload
            , boolean openAfterPlay) {
        this.host = host;
        this.playlistItem = playlistItem;
        this.origin = origin;
        this.source = source;
        this.startAtFirst = startAtFirst;
        this.trackKey = trackKey;
        this.position = position;
        this.forceReload = forceReload;
        this.openAfterPlay = openAfterPlay;
    }

    @Override
    public final void run() {
        PlaylistOpenCallback host = this.host;
        PlaylistItem test = this.playlistItem;
        String id = test.id;
        MainPage page = host.page;
        // The fragment is used without a null check, so openSongFragment must return one.
        SongFragment songFragment = page.openSongFragment(id, false, this.origin, false);
        test = this.playlistItem;
        // This assignment comes before loadSongsPage and openComments, and openComments is handed
        // songFragment.playlist.
        songFragment.playlist = test;
        boolean playerActive = page.isPlayerActive();
        String key;
        boolean keepCurrent;
        if (playerActive) {
            // A null source counts as anything other than relatedMusic.
            keepCurrent = this.source == null || !this.source.equals("relatedMusic");
        } else {
            keepCurrent = false;
        }

        // Only one path passes 0: keepCurrent false and startAtFirst true. For example, an active
        // player with source relatedMusic and startAtFirst true gives 0, while the same case with
        // startAtFirst false gives -1.
        if (keepCurrent) {
            key = this.trackKey;
            int pos = this.position;
            boolean reload = this.forceReload;
            songFragment.loadSongsPage(key, -1, pos, reload);
        } else if (startAtFirst) {
            key = this.trackKey;
            int pos = this.position;
            boolean reload = this.forceReload;
            songFragment.loadSongsPage(key, 0, pos, reload);
        } else {
            key = this.trackKey;
            int pos = this.position;
            boolean reload = this.forceReload;
            songFragment.loadSongsPage(key, -1, pos, reload);
        }

        // Runs after loadSongsPage returns.
        if (this.openAfterPlay) {
            page.openComments(songFragment.playlist);
        }

    }
}
