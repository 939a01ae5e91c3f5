/*
 * Once songs are loaded, posts a PlayRequestEvent on the default EventBus. The event carries the
 * fragment's playlist, a start index and a copy of its songs, and is typed as album when the
 * playlist is an album.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;

public final class PlaylistDispatcher implements SongsLoadedCallback {
    public final SongFragment fragment;
    public final int position;
    public final boolean fromAlbum;
    public final int fallbackIndex;

    public PlaylistDispatcher(SongFragment songFragment, int position, boolean fromAlbum, int fallbackIndex) {
        this.fragment = songFragment;
        this.position = position;
        this.fromAlbum = fromAlbum;
        this.fallbackIndex = fallbackIndex;
    }

    @Override
    public final void onLoaded(MainPage mainPage) {
        int pos = SongFragment.DEFAULT_INDEX;
        SongFragment fr = this.fragment;
        fr.getClass();
        // An empty song list posts nothing.
        if (fr.songs.size() != 0) {
            PlaylistItem playlist = fr.playlist;
            boolean isAlbum = playlist != null && playlist.isAlbum;
            WindowPlayType type = isAlbum ? WindowPlayType.WINDOW_PLAY_TYPE_ALBUM
                    : WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST;

            // fromAlbum takes priority. A negative position counts from the end, so -2 in five
            // songs starts at 3.
            if (fromAlbum) {
                int pos2 = position;
                if (pos2 < 0) pos2 += fr.songs.size();
                // The song list is copied, so later changes to the fragment's list do not reach
                // the posted event.
                EventBus.getDefault().post(new PlayRequestEvent(fr.playlist, pos2,
                        new ArrayList(fr.songs), false, type, false, true));
                return;
            }

            // Otherwise a negative fallbackIndex posts nothing. An index past the end becomes 0,
            // and 0 is sent as -1, so index 7 in five songs also ends as -1.
            if (fallbackIndex >= 0) {
                int fallback = fallbackIndex;
                if (fallback >= fr.songs.size()) fallback = 0;
                if (fallback == 0) fallback = -1;
                EventBus.getDefault().post(new PlayRequestEvent(fr.playlist, fallback,
                        new ArrayList(fr.songs), true, type, false, true));
            }
        }
    }
}
