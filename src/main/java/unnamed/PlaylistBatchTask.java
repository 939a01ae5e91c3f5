/*
 * Sends one batch-create request for imported playlists, but only on the call whose count equals
 * the number of added playlists. The request carries the token and the serialized request list.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The five untyped fields hold what sendWhenAllLoaded casts them to. (The library roles merged into
 * this class, a remote-config fetch continuation and an ad-load callback, are in
 * PlaylistBatchTaskInternals.)
 */
public final class PlaylistBatchTask {
    public final Object source;
    public final Object context;
    public final Object token;
    public final Serializable payload;
    public final Object callback;

    public final void sendWhenAllLoaded(int smallestPlaylistId, HashMap playlistIdByChange) {
        HashSet finalAddedPlaylist = (HashSet) this.source;
        Context requestContext = (Context) this.context;
        String finalUid = (String) this.token;
        ArrayList finalRequest = (ArrayList) this.payload;
        PlaylistImportListener callback = (PlaylistImportListener) this.callback;
        // For example, with 3 added playlists, calls with 1 and 2 do nothing and the call with 3
        // sends the batch.
        if (smallestPlaylistId == finalAddedPlaylist.size()) {
            // The URL is the mChangePlaylist endpoint with action=batchCreate and the token
            // appended. The request list is sent as a Gson JSON body, and the id map is passed on
            // to the callback.
            ApiClient.enqueuePostWithListener(
                    new StringBuilder().append(ApiClient.buildUrl("mChangePlaylist", null)).append("&action=batchCreate&youtubeAccessToken=").append(finalUid).toString(),
                    new Gson().toJson(finalRequest),
                    new PlaylistBatchCreateCallback(requestContext, callback, requestContext, finalUid, playlistIdByChange));
        }
    }

    public PlaylistBatchTask(Object finalAddedPlaylistId, Object context, Object finalUid, Serializable finalRequest, Object callback) {
        this.source = finalAddedPlaylistId;
        this.context = context;
        this.token = finalUid;
        this.payload = finalRequest;
        this.callback = callback;
    }
}
