package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: the offline music page, once audio may be read, syncs the device's playlists and then opens its pages. */
@RunWith(RobolectricTestRunner.class)
public class Mp3PlaylistsFragmentTest {
    @Test
    public void theOfflinePageSyncsThenShowsItsPages() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionUtils.mediaPermission);
        page.openMp3Page(Mp3PageType.MP3_PAGE_SONGS);

        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !PreferenceCache.getBoolean(page, "isOfflinePlaylistSync", false); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Mp3PlaylistsFragment offline = (Mp3PlaylistsFragment) page.pageState.getCurrentFragment();
        assertTrue(PreferenceCache.getBoolean(page, "isOfflinePlaylistSync", false));
        assertEquals(View.GONE, offline.blockView.getVisibility());
        assertEquals(Mp3PageType.MP3_PAGE_SONGS.ordinal(), offline.viewPager.getCurrentItem());
    }

    /** The device's media store: one music track. */
    public static final class DeviceMusic extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor tracks = new MatrixCursor(new String[]{"_id", "title", "duration", "_data"});
            tracks.addRow(new Object[]{7L, "Field Recording", 185000L, "/sdcard/Music/field.mp3"});
            return tracks;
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

    /** The storage request (code 7) granted: the page reads the device's music files again. */
    @Test
    public void aGrantedStorageRequestReadsTheDevicesSongs() throws Exception {
        Robolectric.setupContentProvider(DeviceMusic.class, "media");
        MainPage page = (MainPage) StartHost.start(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermissions);
        page.onRequestPermissionsResult(7, PermissionUtils.mediaPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && (page.selectedIds == null || page.selectedIds.isEmpty()); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, page.selectedIds.size());
        SongItem song = (SongItem) page.selectedIds.get(0);
        assertEquals("Field Recording", song.name);
        assertEquals("185", song.time);
    }
}
