/*
 * Runnable with two jobs picked by kind. Kind 0 treats target as a MainPage and item as a YouTube
 * id. It builds the music URL from that id and queues a request whose response goes to an
 * ApiResponseHandler. Any other kind treats target as a RequestCallback4 that carries the entry
 * and the page. It stops playback and opens the playlist item at position in list. position, list
 * and albumMode are read only by that second job.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

public final class PlaylistPlayTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object item;
    public final int position;
    public final Serializable list;
    public final boolean albumMode;

    public PlaylistPlayTask(Object target, Object item, int position, Serializable list, boolean albumMode, int kind) {
        this.target = target;
        this.item = item;
        this.position = position;
        this.list = list;
        this.albumMode = albumMode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainPage page = (MainPage) target;
                String youtubeRequest = ApiClient.buildMusicByYoutubeIdUrl((String) item);
                ApiClient.enqueueGetWithListener(youtubeRequest, new ApiResponseHandler(this, page, 0));
                break;
            default:
                RequestCallback4 callback = (RequestCallback4) target;
                ListeningEntry entry = (ListeningEntry) callback.context;
                MainPage hostPage = (MainPage) callback.extra;
                // The player is stopped before either window opens, so the song opened next plays.
                hostPage.stopPlayback();
                // Without an entry, the window type comes from albumMode: true gives the album
                // type and false the playlist type. With an entry, the entry replaces the window
                // type.
                if (entry == null) {
                    hostPage.openPlaylistItem((PlaylistItem) item, position, (ArrayList) list,
                            callback.flag, albumMode ? WindowPlayType.WINDOW_PLAY_TYPE_ALBUM : WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false);
                } else {
                    hostPage.openPlaylistItem((PlaylistItem) item, position, (ArrayList) list,
                            callback.flag, entry, false);
                }
                break;
        }
    }
}
