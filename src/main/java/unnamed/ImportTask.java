package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a library file that ExportTask wrote, picked on BackupLibraryFragment, back into the user's library: its
 * playlists are created on the account in one batch (PlaylistBatchSync; the answer, ApiResponseHandler 17, calls
 * start), then its songs are liked (onCompleted), and the library is loaded again. A file that is not such a library
 * imports nothing and says so.
 */
public final class ImportTask extends AsyncTask<Void, Void, Boolean> {
    public final Fragment fragment;
    public final Activity activity;
    public final Uri uri;
    public JSONArray likes;

    public ImportTask(Fragment fragment, Activity activity, Uri uri) {
        this.fragment = fragment;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        JSONObject library;
        try (InputStream in = this.activity.getContentResolver().openInputStream(this.uri)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            library = new JSONObject(text.toString("UTF-8"));
        } catch (Exception e) {
            return false;
        }
        JSONArray playlists = library.optJSONArray("playlists");
        this.likes = library.optJSONArray("likes");
        if (playlists == null && this.likes == null) {
            return false;
        }
        if (playlists != null && playlists.length() > 0) {
            PlaylistBatchSync.syncBatchPlaylist(this.activity, playlists, this);
        } else {
            start();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean read) {
        if (!read) {
            MixerBoxUtils.showToastMessage(this.activity, this.activity.getString(R.string.failed_import), 1);
        }
    }

    /** The playlists are in: likes the file's songs (off the main thread), then finishes. */
    public void start() {
        ThreadPools.execute(() -> {
            if (this.likes != null && this.likes.length() > 0) {
                PlaylistBatchSync.likeAllTracks(this.likes, this);
            } else {
                onCompleted(0);
            }
        });
    }

    /** The songs are liked (count of them): the library is loaded again with what was imported. */
    public void onCompleted(int count) {
        MixerBoxUtils.loadMyPage(this.activity);
        this.activity.runOnUiThread(() -> MixerBoxUtils.showToastMessage(this.activity, this.activity.getString(R.string.success_import), 1));
    }
}
