/*
 * Gathers the library off the main thread and writes it, then shows a toast on the main thread.
 * doInBackground fetches the own playlists with one POST of the ids in
 * pageState.allowedPlaylistIds and takes the likes from page.songList. It then writes the JSON
 * through the content resolver. Any exception inside the try is sent to ErrorReporter and counts
 * as a failed export.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes the user's library to the file picked on BackupLibraryFragment: the account's own playlists, each with its
 * name and the video ids of its songs, and the video ids of the liked songs, as one JSON object
 * {"playlists":[{"name":...,"content":[...]}],"likes":[...]}, the form ImportTask reads back.
 */
public final class ExportTask extends AsyncTask<Void, Void, Boolean> {
    public final Fragment fragment;
    public final Activity activity;
    public final Uri uri;

    public ExportTask(Fragment fragment, Activity activity, Uri uri) {
        this.fragment = fragment;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // The activity must be a MainPage; this cast sits before the try, so a mismatch is not
        // turned into a failed export.
        MainPage page = (MainPage) this.activity;
        try {
            JSONArray playlists = new JSONArray();
            ArrayList ids = page.pageState.allowedPlaylistIds;
            // With null or empty ids no request is made, and the file gets an empty playlists
            // array.
            if (ids != null && !ids.isEmpty()) {
                JSONObject body = new JSONObject().put("ids", new JSONArray(ids));
                try (Response response = ApiClient.executePost(ApiClient.buildPlaylistsUrl(true, false), body)) {
                    // nothing is written when the playlists can't be had: a file without them would lose them
                    if (response == null || !response.isSuccessful()) {
                        return false;
                    }
                    JSONArray items = PlaylistResponses.data(response.body().string()).optJSONArray("items");
                    // A missing items array simply yields no playlists rather than failing.
                    for (int i = 0; items != null && i < items.length(); i++) {
                        JSONObject playlist = items.getJSONObject(i);
                        JSONArray content = new JSONArray();
                        // Each song contributes only its video id, in the order songs returns
                        // them.
                        for (Object song : PlaylistResponses.songs(playlist)) {
                            content.put(((SongItem) song).ytId);
                        }
                        // A playlist without a name is written with "" so ImportTask still finds
                        // the key.
                        playlists.put(new JSONObject().put("name", playlist.optString("name", "")).put("content", content));
                    }
                }
            }
            JSONArray likes = new JSONArray();
            for (Object song : page.songList) {
                likes.put(((SongItem) song).ytId);
            }
            JSONObject library = new JSONObject().put("playlists", playlists).put("likes", likes);
            // Mode "wt" truncates, so a shorter export leaves no tail of an older file at the same
            // uri.
            try (OutputStream out = this.activity.getContentResolver().openOutputStream(this.uri, "wt")) {
                out.write(library.toString().getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean written) {
        // True shows export_success, false shows export_failed.
        MixerBoxUtils.showToastMessage(this.activity, this.activity.getString(written ? R.string.export_success : R.string.export_failed), 1);
    }
}
