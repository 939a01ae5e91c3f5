package unnamed;

import android.content.Context;

import java.util.List;
import java.util.function.Consumer;

import lanmevia.mb32.model.Result;

/**
 * The server's answer for one imported playlist of a video-site import (PlaylistChangeConsumer):
 * a playlist the server did not create counts as skipped; either way the import dialog counts one
 * more playlist done.
 */
public final class PlaylistResultConsumer implements Consumer {
    public final PlaylistBatchCreateCallback owner;
    public final List songs;
    public final PlaylistImportListener task;
    public final Context context;
    public final String accessToken;

    public PlaylistResultConsumer(PlaylistBatchCreateCallback owner, List songs, PlaylistImportListener task, Context context, String accessToken) {
        this.owner = owner;
        this.songs = songs;
        this.task = task;
        this.context = context;
        this.accessToken = accessToken;
    }

    @Override
    public final void accept(Object item) {
        Result result = (Result) item;
        YouTubePlaylistImportDialog dialog = (YouTubePlaylistImportDialog) this.task;
        if (!result.getSuccess() && dialog.playlistController != null) {
            dialog.playlistController.skippedCount++;
        }
        this.owner.runOnUIThread(new ImportDialogRefreshTask(this.task, 0));
    }
}
