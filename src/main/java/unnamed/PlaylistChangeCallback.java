/*
 * OkHttp callback for one playlist's change request within a SyncManager sync. A transport failure
 * reports an unsuccessful sync. A response has its JSON body read for mChangePlaylist. That value
 * is written to the database when the playlist already has a key, then stored in the owner's
 * pendingMap. The callback then reports success and adds a batch of songs at the stored index.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class PlaylistChangeCallback implements Callback {
    /**
     * Passed on unchanged to addSongsBatch.
     */
    public final int index;
    public final String playlistId;
    public final SyncManager owner;

    public PlaylistChangeCallback(final SyncManager owner, final String playlistId, final int index) {
        this.owner = owner;
        this.playlistId = playlistId;
        this.index = index;
    }

    @Override
    public final void onFailure(final Call call, final IOException ex) {
        // An IOException counts as a failed sync and nothing else runs.
        SyncManager.onPlaylistSynced(this.owner, false);
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        final String playlistId = this.playlistId;
        final SyncManager owner = this.owner;
        String string = "";
        // A body or JSON error reports a failed sync, and the steps below are skipped. A database
        // error is only printed: the provider sync runs without a database.
        try {
            final String body = response.body().string();
            string = new JSONObject(body).getString("mChangePlaylist");
            final String existing = owner.dbHelper.findPlaylistKey(playlistId, true);
            // An empty key skips the database update, but the value is still stored and reported
            // below.
            if (existing.length() > 0) {
                owner.dbHelper.updateChangePlaylist(existing, playlistId, string);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (string.isEmpty()) {
                SyncManager.onPlaylistSynced(owner, false);
                return;
            }
        }
        // Also reached when only the database step threw, because string was already set by then.
        owner.pendingMap.put(playlistId, string);
        SyncManager.onPlaylistSynced(owner, true);
        SyncManager.addSongsBatch(owner, this.index, string, true);
    }
}
