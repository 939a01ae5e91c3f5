package unnamed;

import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Type 0 of TrackImportTask (imports the artists and music listed in json on background threads),
 * which nothing in this version constructs (no TrackImportTask is built at all). It needs
 * TrackImporter and ImportCallback, which the tree does not have, and a UI step (the merged
 * runnable com.facebook.internal.c kind 27) whose body is nowhere in the tree. Moved here
 * verbatim; only the class and constructor names follow the new class name. This class is not
 * part of the build.
 */
public final class TrackImportTaskUnreached implements Runnable {

    public final int type;
    public final MainPage page;
    public final JSONObject json;

    public TrackImportTaskUnreached(MainPage page, JSONObject json, int type) {
        this.type = type;
        this.page = page;
        this.json = json;
    }

    @Override
    public final void run() {
        int type = this.type;
        MainPage page = this.page;
        JSONObject json = this.json;
        switch (type) {
            case 0:
                if (json != null) {
                    // Any exception, such as a malformed entry or an interrupted wait, is
                    // swallowed. Imports that have already started keep running.
                    try {
                        JSONArray artists = json.optJSONArray("artists");
                        JSONArray music = json.optJSONArray("music");
                        int count = json.optInt("count", 0);
                        if (count > 0) {
                            // The latch is sized from count, not from the array lengths, so count
                            // must equal artists plus music entries.
                            CountDownLatch countDownLatch = new CountDownLatch(count);
                            int sent = 0;
                            if (artists != null) {
                                for (int i= 0; i< artists.length(); ++i) {
                                    JSONObject artist = artists.getJSONObject(i);
                                    String artistName = artist.optString("name");
                                    String artistExtId = artist.optString("id");
                                    String artistSource = artist.optString("source");
                                    ImportCallback callback = new ImportCallback(countDownLatch, 0);
                                    // Throws NullPointerException right away when page is null.
                                    page.getClass();
                                    TrackImporter trackImporter = new TrackImporter(page, artistName, artistExtId, artistSource, true, callback);
                                    LoaderThread loaderThread = new LoaderThread(trackImporter);
                                    page.getClass();
                                    loaderThread.start();
                                    ++sent;
                                }
                            }
                            if (music != null) {
                                for (int i= 0; i< music.length(); ++i) {
                                    JSONObject musicObj = music.getJSONObject(i);
                                    String musicExtId = musicObj.optString("id");
                                    String musicSource = musicObj.optString("source");
                                    ImportCallback callback = new ImportCallback(countDownLatch, 1);
                                    page.getClass();
                                    // A music entry passes its id where an artist passes a name,
                                    // null as the second id, and false.
                                    TrackImporter trackImporter = new TrackImporter(page, musicExtId, null, musicSource, false, callback);
                                    LoaderThread loaderThread = new LoaderThread(trackImporter);
                                    page.getClass();
                                    loaderThread.start();
                                    ++sent;
                                }
                            }
                            // If fewer or more imports started than count, nothing waits and the
                            // UI step is never posted. await blocks, so this task must not run on
                            // the main thread.
                            if (sent == count) {
                                countDownLatch.await();
                                page.runOnUiThread(new com.facebook.internal.c(this, 27));
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                }
                return;
        }
    }
}
