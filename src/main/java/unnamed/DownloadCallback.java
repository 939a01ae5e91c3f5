/*
 * Handles the HTTP reply for one episode. On success it streams the body into an mp3 file and
 * inserts a row linking the episode id, the MB id and the file path. On either outcome it counts
 * the shared latch down once.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.PodcastItem;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Automatic download of one latest episode (PageResponseCallback): the file goes where episode
 * downloads go (as CallbackHandler saves them) and its path is recorded in tableDownloadEpisode.
 * Either way the latch the fetching thread waits on is released.
 */
public final class DownloadCallback implements Callback {
    public final MainPage page;
    public final PodcastItem item;

    public DownloadCallback(MainPage page, PodcastItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        release();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            // An error reply or a missing body writes nothing, but the finally block still closes
            // the body and releases the latch.
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            File root = Environment.getExternalStorageDirectory();
            // From API 30 the app-specific external directory is used instead of the shared
            // storage root.
            if (Build.VERSION.SDK_INT >= 30) {
                root = this.page.getExternalFilesDir("");
            }
            File dir = new File(root.getAbsolutePath() + "/Mixerbox/Podcast/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String episodeId = String.valueOf(this.item.getEpisodeId());
            // Keeps only letters, digits, _ and -, then at most 15 of them. Episode 42 named "Ep
            // 12: Hello World!" becomes 42Ep12HelloWorld.mp3.
            String safeTitle = this.item.getEpisodeName().replaceAll("[^a-zA-Z0-9_-]", "");
            if (safeTitle.length() >= 15) {
                safeTitle = safeTitle.substring(0, 15);
            }
            File file = new File(dir, episodeId + safeTitle + ".mp3");
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                sink.writeAll(response.body().source());
            } finally {
                sink.close();
            }
            SQLiteDatabase db = this.page.getDatabaseHelper().database;
            // With the database closed, the file stays on disk but no row records it.
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put("EPISODE_ID", episodeId);
                values.put("MB_ID", this.item.getMbId());
                values.put("EPISODE_SOURCE", file.getAbsolutePath());
                db.insert("tableDownloadEpisode", null, values);
            }
        } finally {
            if (response.body() != null) {
                response.body().close();
            }
            release();
        }
    }

    /**
     * Static and null-checked, so it also works when no thread has set GeneralUtils.latch.
     */
    private static void release() {
        if (GeneralUtils.latch != null) {
            GeneralUtils.latch.countDown();
        }
    }
}
