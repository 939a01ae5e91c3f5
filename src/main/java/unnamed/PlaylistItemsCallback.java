package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lanmevia.mb32.R;
import lanmevia.mb32.model.BackupBatchImportItem;
import lanmevia.mb32.model.BackupBatchImportList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply to one page of the video site's playlistItems request that AppFlags.fetchPlaylistItems
 * sends for the playlist import. Each page's videos are added to songs; a
 * nextPageToken asks for the following page with the same list, and after the last page the
 * collected videos join the import's batch request as one playlist, named as the sheet listed it.
 */
public final class PlaylistItemsCallback extends ApiCallback {
    public final ArrayList songs;
    public final Context context;
    public final String playlistId;
    public final String accessToken;
    public final PlaylistImportListener callback;
    public final PlaylistBatchTask playlistFetchTask;

    public PlaylistItemsCallback(Context dialog, ArrayList songs, Context context, String playlistId, String accessToken, PlaylistImportListener callback, PlaylistBatchTask playlistFetchTask) {
        super(dialog, false);
        this.songs = songs;
        this.context = context;
        this.playlistId = playlistId;
        this.accessToken = accessToken;
        this.callback = callback;
        this.playlistFetchTask = playlistFetchTask;
    }

    @Override
    public final void success(String json, Response response, Request request) {
        super.success(json, response, request);
        String nextPageToken = null;
        try {
            JSONObject root = new JSONObject(json);
            JSONArray items = root.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                String videoId = items.getJSONObject(i).getJSONObject("snippet").getJSONObject("resourceId").getString("videoId");
                BackupBatchImportItem item = new BackupBatchImportItem();
                item.setForeignId(videoId);
                songs.add(item);
            }
            if (!root.isNull("nextPageToken")) {
                nextPageToken = root.getString("nextPageToken");
            }
        } catch (Exception e) {
            // A page that fails to parse ends the paging; the videos collected so far are kept.
            AppFlags.reportImportResult(context, false, "GetPlaylistItemsFailed", e.getMessage());
        }
        if (nextPageToken != null) {
            AppFlags.fetchPlaylistItems(context, playlistId, accessToken, songs, nextPageToken, callback, playlistFetchTask);
            return;
        }
        BackupBatchImportList playlist = new BackupBatchImportList();
        // the new playlist takes the title the sheet listed for this playlist
        String name = context.getResources().getString(R.string.liked_videos);
        for (Object listed : ((YouTubePlaylistImportDialog) callback).playlists) {
            if (playlistId.equals(((Map) listed).get("id"))) {
                name = (String) ((Map) listed).get("title");
            }
        }
        playlist.setName(name);
        playlist.setItems(songs);
        playlist.setCreateId(playlistId);
        addToBatch(playlist);
    }

    /** Adds a collected playlist to the batch, or counts one whose read failed (null) as skipped. */
    private void addToBatch(BackupBatchImportList playlist) {
        ArrayList batch = (ArrayList) playlistFetchTask.payload;
        HashMap playlistIdByChange = new HashMap();
        ImportProgressNotification progress = ((YouTubePlaylistImportDialog) callback).playlistController;
        synchronized (batch) {
            if (playlist != null) {
                batch.add(playlist);
            } else {
                progress.skippedCount++;
            }
            // keyed as PlaylistChangeConsumer reads it: each collected playlist's source id, then its videos
            for (Object collected : batch) {
                playlistIdByChange.put(((BackupBatchImportList) collected).getCreateId(), ((BackupBatchImportList) collected).getItems());
            }
            // The batch is posted once every playlist chosen for the import has been collected or skipped.
            playlistFetchTask.sendWhenAllLoaded(playlistIdByChange.size() + progress.skippedCount, playlistIdByChange);
        }
    }

    @Override
    public final void failure(String json, Response response, Throwable throwable) {
        super.failure(json, response, throwable);
        AppFlags.reportImportResult(context, false, "GetPlaylistItemsFailed", throwable == null ? null : throwable.getMessage());
        addToBatch(null);
        // The import dialog is refreshed so it no longer waits for this playlist.
        runOnUIThread(new ImportDialogRefreshTask(callback, 1));
    }
}
