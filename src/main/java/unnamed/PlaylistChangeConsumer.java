/*
 * Handles one entry of a map of String keys to lists. It filters the change-playlist results in
 * the ChangePlaylistResult with a KeyMatchPredicate built from the key and tag 2. Each matching
 * result goes to a PlaylistResultConsumer, together with the entry's list, the owner, the
 * listener, the context and the playlist id. All of these are fixed at construction, so one
 * instance serves every entry of the map.
 */
package unnamed;

import android.content.Context;

import java.util.function.BiConsumer;

import java.util.List;

import lanmevia.mb32.model.ChangePlaylistResult;

public final class PlaylistChangeConsumer implements BiConsumer {
    public final PlaylistBatchCreateCallback owner;

    public final ChangePlaylistResult result;

    public final PlaylistImportListener callback;

    public final Context context;

    public final String playlistId;

    public PlaylistChangeConsumer(final PlaylistBatchCreateCallback owner, final ChangePlaylistResult result, final PlaylistImportListener callback, final Context context, final String playlistId) {
        super();
        this.owner = owner;
        this.result = result;
        this.callback = callback;
        this.context = context;
        this.playlistId = playlistId;
    }

    /**
     * Keys must be Strings and values Lists, otherwise the casts throw ClassCastException.
     */
    public final void accept(final Object key, final Object value) {
        final PlaylistImportListener task2 = this.callback;
        final Context context = this.context;
        final String playlistId = this.playlistId;
        final String videoId = (String) key;
        final List list = (List) value;
        final PlaylistBatchCreateCallback owner = this.owner;
        // The getClass() call throws NullPointerException for a null owner before the stream runs.
        owner.getClass();
        this.result.getChangePlaylist().getResults().stream().filter(new KeyMatchPredicate(videoId, 2)).forEach(new PlaylistResultConsumer(owner, list, task2, context, playlistId));
    }
}
