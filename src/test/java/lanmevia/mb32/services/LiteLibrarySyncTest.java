/*
 * A fake provider is registered under the Lite app's authority before the start, so the main page
 * finds it during start-up, takes over its uuid and schedules job 1994 with syncFromLite set to 1.
 * The test then builds DataSyncJobService, binds it, and starts the job with parameters made from
 * the pending job's id and extras. It polls until the hassyncdatafromdb preference turns true.
 * Because the provider records every path it is asked for, the test can also check that the
 * playlist's songs were queried exactly once.
 */
package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PreferenceCache;

/** Library sync from the Lite app: its provider present at the start. */
@RunWith(RobolectricTestRunner.class)
public class LiteLibrarySyncTest {
    /** The Lite app's library behind its provider: one playlist of two songs; it counts the queries it answers. */
    public static final class LiteProvider extends ContentProvider {
        /**
         * Static and not cleared by this test, so it keeps the path of every query since the class
         * was loaded; only entries equal to /playlist/L1 are counted.
         */
        static final List<String> asked = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            asked.add(uri.getPath());
            // Paths are matched exactly: "/uuid" answers one row holding the uuid that the test
            // later expects to find stored as uniqueuuidv2.
            if (uri.getPath().equals("/uuid")) {
                MatrixCursor uuid = new MatrixCursor(new String[]{"uuid"});
                uuid.addRow(new Object[]{"lite-uuid-1"});
                return uuid;
            }
            if (uri.getPath().equals("/playlists")) {
                // One playlist row with id L1 and type 0; its id forms the path /playlist/L1 that
                // the next branch answers with two songs.
                MatrixCursor lists = new MatrixCursor(new String[]{"_id", "type", "title"});
                lists.addRow(new Object[]{"L1", 0, "From Lite"});
                return lists;
            }
            if (uri.getPath().equals("/playlist/L1")) {
                MatrixCursor songs = new MatrixCursor(new String[]{"_id", "songId", "title", "artists", "ytId"});
                songs.addRow(new Object[]{1, "s1", "Summer Rain", "[]", "yt0000001"});
                songs.addRow(new Object[]{2, "s2", "Rain on the Roof", "[]", "yt0000002"});
                return songs;
            }
            // Any other path gets a cursor with no rows, so the caller sees an empty result rather
            // than null.
            return new MatrixCursor(new String[]{"_id", "playlistId"});
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * From the start, with the Lite app installed: the page takes over its uuid and restarts once to sync,
     * the start settles on the main page, and the sync job imports the Lite library.
     */
    @Test
    public void withTheLiteAppInstalledTheStartTakesItsLibraryOverOnce() throws Exception {
        // Must come before the start, because the page looks this authority up while starting;
        // registered later, the uuid and the job would not appear.
        Robolectric.setupContentProvider(LiteProvider.class, "lanmevia.mb32.mixerbox.provider");
        MainPage page = (MainPage) StartHost.start(true);

        assertFalse(page.isFinishing());
        assertEquals("lite-uuid-1", PreferenceCache.getStringOrDefault(page, "uniqueuuidv2", ""));
        JobInfo job = ((JobScheduler) page.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1994);
        assertEquals(1, job.getExtras().getInt("syncFromLite"));

        DataSyncJobService service = Robolectric.buildService(DataSyncJobService.class).create().get();
        service.onBind(new Intent(page, DataSyncJobService.class));
        service.onStartJob(DataSyncJobServiceTest.jobParameters(job.getId(), job.getExtras()));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!PreferenceCache.getBoolean(page, "hassyncdatafromdb", false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(PreferenceCache.getBoolean(page, "hassyncdatafromdb", false));
        // A count of exactly 1: a second import pass over the playlist would raise it to 2 and
        // fail here.
        assertEquals(1, LiteProvider.asked.stream().filter("/playlist/L1"::equals).count());
    }
}
