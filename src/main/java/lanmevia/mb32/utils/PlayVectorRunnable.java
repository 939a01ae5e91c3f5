/*
 * Runs on the UI thread after a getVector response and opens the fetched playlist or album in
 * MainPage. It reads the target context, the showError flag and the requested play type from the
 * GetVectorCallback that created it.
 */
package lanmevia.mb32.utils;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import unnamed.WindowPlayType;

public class PlayVectorRunnable implements Runnable {
    public final boolean isAlbum;
    public final PlaylistItem item;
    public final int position;
    public final ArrayList list;
    public final GetVectorCallback callback;

    public PlayVectorRunnable(final GetVectorCallback callback, final PlaylistItem item, final int position, final ArrayList list, final boolean isAlbum) {
        this.callback = callback;
        this.item  = item;
        this.position = position;
        this.list = list;
        this.isAlbum = isAlbum;
    }
    @Override
    public void run() {
        // play this vector
        final WindowPlayType playType = callback.playType;
        // As in PlaylistPlayTask (the same play-after-getVector step), the player is stopped before the window opens.
        ((MainPage) callback.context).stopPlayback();
        // Without a requested play type, the window type follows the response: album when isAlbum
        // is set, playlist otherwise. Example: isAlbum true with a null playType opens as
        // WINDOW_PLAY_TYPE_ALBUM. A non-null playType is used as given.
        if(playType == null) {
            ((MainPage)callback.context).openPlaylistItem(item, position, list
            , callback.showError, isAlbum ? WindowPlayType.WINDOW_PLAY_TYPE_ALBUM : WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false);
        }else {
            ((MainPage)callback.context).openPlaylistItem(item, position, list
            , callback.showError, playType, false);
        }
    }
}
