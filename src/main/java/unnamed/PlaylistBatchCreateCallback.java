/*
 * Callback for a batch playlist change request that runs the base error and success handling first
 * and then informs the import listener. A failure queues a dialog refresh. A success parses the
 * body into a ChangePlaylistResult and hands it, with the listener, target context and playlist
 * name, to each entry of itemMap.
 */
package unnamed;

import android.content.Context;


import java.util.HashMap;
import java.util.Objects;

import lanmevia.mb32.model.ChangePlaylistResult;

import okhttp3.Request;
import okhttp3.Response;

public final class PlaylistBatchCreateCallback extends ApiCallback {
    public final HashMap itemMap;
    public final PlaylistImportListener listener;
    public final Context targetContext;
    public final String playlistName;

    public PlaylistBatchCreateCallback(Context context, PlaylistImportListener listener, Context targetContext, String playlistName, HashMap itemMap) {
        // Passing false means a 401 here can start the stored-login re-login in the base failure.
        super(context, false);
        this.listener = listener;
        this.targetContext = targetContext;
        this.itemMap = itemMap;
        this.playlistName = playlistName;
    }

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        super.failure(body, response, throwable);
        Objects.requireNonNull(this.listener);
        runOnUIThread(new ImportDialogRefreshTask(this.listener, 1));
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        ChangePlaylistResult changePlaylistResult = (ChangePlaylistResult) JsonSerializer.gson.fromJson(body, ChangePlaylistResult.class);
        PlaylistChangeConsumer handler = new PlaylistChangeConsumer(this, changePlaylistResult, this.listener, this.targetContext, this.playlistName);
        this.itemMap.forEach(handler);
    }
}
