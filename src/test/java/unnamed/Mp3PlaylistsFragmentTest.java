/*
 * Drives the offline music page end to end against fake media-store providers registered under the
 * "media" authority, which every test registers before StartHost.start. Shared helpers first grant
 * the media permission, open a tab and poll the isOfflinePlaylistSync preference until the device
 * playlists are copied into the app's Room store. The store is then read off the main thread
 * through stored. The later tests open a synced device playlist, add, delete or play its song, and
 * check the store, the latest toast and the player panel. Every wait polls for at most ten
 * seconds, sleeping in real time and idling the main looper, because the work finishes on
 * background threads and posts back to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.room.MBRoom;
import lanmevia.mb32.room.entities.PlaylistEntity;
import lanmevia.mb32.room.entities.SongEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The offline music page, once audio may be read, syncs the device's playlists and then opens its pages; a
 * device song, and a song taken from a device playlist's page, is added to another device playlist; a device playlist
 * is deleted from its page; a device song tapped plays in the player panel, for which the page makes room, and the
 * panel's close stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class Mp3PlaylistsFragmentTest {
    /**
     * Covers the songs tab after sync, using whatever media provider Robolectric offers by
     * default.
     */
    @Test
    public void theOfflinePageSyncsThenShowsItsPages() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the page opens, so the page starts syncing instead of
        // asking.
        shadowOf(app).grantPermissions(PermissionUtils.mediaPermission);
        page.openMp3Page(Mp3PageType.MP3_PAGE_SONGS);

        // Stops as soon as the sync flag is true or after ten seconds, whichever comes first; the
        // assertion below fails in the second case.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !PreferenceCache.getBoolean(page, "isOfflinePlaylistSync", false); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Runs the UI posts that follow the flag being set, so the block view has time to be
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Mp3PlaylistsFragment offline = (Mp3PlaylistsFragment) page.pageState.getCurrentFragment();
        assertTrue(PreferenceCache.getBoolean(page, "isOfflinePlaylistSync", false));
        assertEquals(View.GONE, offline.blockView.getVisibility());
        // The pager's current index is compared with the enum ordinal, so the tab order follows
        // the order of Mp3PageType.
        assertEquals(Mp3PageType.MP3_PAGE_SONGS.ordinal(), offline.viewPager.getCurrentItem());
    }

    /** The device's media store: one music track. */
    public static final class DeviceMusic extends ContentProvider {
        /**
         * Every query returns the same single track, whatever URI, projection or selection is
         * asked for. Its duration of 185000 ms is why the song later reads "185", the duration in
         * seconds.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor tracks = new MatrixCursor(new String[]{"_id", "title", "duration", "_data"});
            tracks.addRow(new Object[]{7L, "Field Recording", 185000L, "/sdcard/Music/field.mp3"});
            return tracks;
        }

        /**
         * Returning true tells the framework that the provider loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider is read-only: insert, delete and update change nothing and report null or
         * 0.
         */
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
        // The provider is installed under the "media" authority, which MediaStore URIs use, so the
        // app's audio queries land in DeviceMusic.
        Robolectric.setupContentProvider(DeviceMusic.class, "media");
        MainPage page = (MainPage) StartHost.start(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermissions);
        // Request code 7 is passed with both results granted, as if the user had accepted the
        // system dialog.
        page.onRequestPermissionsResult(7, PermissionUtils.mediaPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // selectedIds is null or empty until the device read finishes, so the loop waits for
        // either case to end.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && (page.selectedIds == null || page.selectedIds.isEmpty()); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One song in the list means it holds exactly the one track the provider returns.
        assertEquals(1, page.selectedIds.size());
        SongItem song = (SongItem) page.selectedIds.get(0);
        assertEquals("Field Recording", song.name);
        assertEquals("185", song.time);
    }

    /** The device's media store with two playlists: Road Mix (41) holding the track 7, Evening (42) empty. */
    public static final class DevicePlaylists extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries are routed by the end of the path. The playlists list gets two rows, and a
            // members URI gets the audio_id column that member queries use. Any other path is
            // treated as the all-audio query.
            String path = uri.getPath();
            if (path.endsWith("/playlists")) {
                MatrixCursor playlists = new MatrixCursor(new String[]{"_id", "name", "_data"});
                playlists.addRow(new Object[]{41L, "Road Mix", ""});
                playlists.addRow(new Object[]{42L, "Evening", ""});
                return playlists;
            }
            MatrixCursor tracks = new MatrixCursor(new String[]{path.endsWith("/members") ? "audio_id" : "_id", "title", "duration", "_data"});
            // Only playlist 41 has members. For example, ".../playlists/42/members" ends with
            // "/members" but not with "/41/members", so Evening comes back as an empty cursor.
            if (!path.endsWith("/members") || path.endsWith("/41/members")) {
                tracks.addRow(new Object[]{7L, "Field Recording", 185000L, "/sdcard/Music/field.mp3"});
            }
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

    /** A logged-in start whose offline page has synced the device's playlists into the app's store. */
    private static MainPage withSyncedDevicePlaylists(Mp3PageType tab) throws Exception {
        // Same permission-then-open-then-poll order as the first test, with the two-playlist
        // provider installed before the app starts.
        Robolectric.setupContentProvider(DevicePlaylists.class, "media");
        MainPage page = (MainPage) StartHost.start(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        page.openMp3Page(tab);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !PreferenceCache.getBoolean(page, "isOfflinePlaylistSync", false); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // One more simulated second lets the UI update posted after the sync run before the caller
        // looks at the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    /** Reads the app's store off the main thread, as the app does. */
    private static <T> T stored(Callable<T> query) throws Exception {
        // supplyAsync runs the query on a pool thread and get() blocks for it, so the Room call
        // stays off the test's main thread.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return query.call();
            } catch (Exception e) {
                // Callable may throw checked exceptions but a Supplier may not, so they are
                // wrapped and surface from get() as an ExecutionException.
                throw new RuntimeException(e);
            }
        }).get();
    }

    private static List<SongEntity> songsOf(String playlistId) throws Exception {
        // Device playlists are stored under their media-store id as text, so "41" is Road Mix and
        // "42" is Evening.
        return stored(() -> MBRoom.migrationLock.getDatabase().songDao().getSongsByPlaylist(playlistId));
    }

    @Test
    public void aDeviceSongAddedToAnotherDevicePlaylistIsStoredInIt() throws Exception {
        MainPage page = withSyncedDevicePlaylists(Mp3PageType.MP3_PAGE_SONGS);
        // Id "7" and the path match the provider's track, so the stored song can be matched to the
        // device file.
        SongItem song = new SongItem("7", "Field Recording", "185", "/sdcard/Music/field.mp3", 0, MusicSource.MUSIC_SOURCE_MP3.ordinal(), "");

        // the device song's "add to playlist": the sheet lists the device's playlists; Evening picked, then OK
        page.showAddToPlaylistDialog(song, PlaySource.COPY_MP3_BUTTON);
        eveningPickedOnTheSheet();

        assertAddedToEvening(page);
    }

    @Test
    public void aSongOfADevicePlaylistsPageAddedToAnotherDevicePlaylistIsStoredInIt() throws Exception {
        MainPage page = withSyncedDevicePlaylists(Mp3PageType.MP3_PAGE_PLAYLISTS);
        SongFragment roadMix = openedDevicePlaylist(page, "Road Mix");

        // a long press on its song's row, "Add song to playlist" in the song's menu, then Evening and OK on the sheet
        int row = 0;
        // Steps past header rows to the first row that is a song.
        while (!(roadMix.songListView.getItemAtPosition(row) instanceof SongEntry)) {
            row++;
        }
        // The long-click listener is called directly, with no view, and the row index is also
        // passed as the id.
        roadMix.songListView.getOnItemLongClickListener().onItemLongClick(roadMix.songListView, null, row, row);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            // Menu rows are plain strings, so the wanted action is found by comparing against the
            // resource string.
            if (page.getString(R.string.add_song_to_playlist).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        eveningPickedOnTheSheet();

        assertAddedToEvening(page);
        // Road Mix still holds its song, so the song was copied to Evening, not moved.
        assertEquals(1, songsOf("41").size());
    }

    /** On the add-to sheet the latest dialog shows: the device playlist Evening picked once listed, then OK. */
    private static void eveningPickedOnTheSheet() throws Exception {
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ListView rows = sheet.findViewById(R.id.lv_dialog);
        int evening = -1;
        // The sheet lists playlists asynchronously, so it is rescanned after each idle until
        // Evening appears or ten seconds pass.
        for (long end = System.currentTimeMillis() + 10_000; evening < 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < rows.getCount(); i++) {
                if (rows.getItemAtPosition(i) instanceof FolderItem && "Evening".equals(((FolderItem) rows.getItemAtPosition(i)).name)) {
                    evening = i;
                }
            }
        }
        rows.performItemClick(null, evening, evening);
        // OK is pressed only after the row is picked, so the add targets Evening.
        sheet.findViewById(R.id.btn_dialog_yes).performClick();
    }

    /** Evening (42) holds the device song in the app's store and the page says it was added. */
    private static void assertAddedToEvening(MainPage page) throws Exception {
        List<SongEntity> added = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10_000; added.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Reads the store again on each pass until Evening's songs show up.
            added = songsOf("42");
        }
        assertEquals(1, added.size());
        assertEquals("Field Recording", new SongItem(added.get(0)).name);
        // The latest toast confirms that the page reported the add as a success.
        assertEquals(page.getString(R.string.music_add_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDevicePlaylistDeletedFromItsPageIsGone() throws Exception {
        MainPage page = withSyncedDevicePlaylists(Mp3PageType.MP3_PAGE_PLAYLISTS);
        SongFragment playlist = openedDevicePlaylist(page, "Road Mix");

        // the page's menu, its delete row, then OK
        playlist.settingsButton.performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (page.getString(R.string.dialog_title_remove_playlist).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        // Idling lets the confirmation dialog open, so the latest dialog fetched next is that
        // confirmation and not the menu.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits until the deleted playlist's page is no longer the current fragment.
        for (long end = System.currentTimeMillis() + 10_000; page.pageState.getCurrentFragment() == playlist && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the page it showed is closed, the store holds only Evening, and the page says so
        assertTrue(page.pageState.getCurrentFragment() != playlist);
        List<String> left = new ArrayList<>();
        // getAllPlaylists' elements are cast one by one to read each playlist's name.
        for (Object entity : stored(() -> MBRoom.migrationLock.getDatabase().playlistDao().getAllPlaylists())) {
            left.add(((PlaylistEntity) entity).playlistName);
        }
        // Only Evening is left: Road Mix (41) was removed from the store along with its page.
        assertEquals(List.of("Evening"), left);
        assertEquals(page.getString(R.string.playlist_delete_success), ShadowToast.getTextOfLatestToast());
    }

    /** The device playlist [name] tapped on the offline page's playlists tab; its page, once its songs are listed. */
    private static SongFragment openedDevicePlaylist(MainPage page, String name) throws Exception {
        // The playlists tab's list lives in the pager adapter of the current offline fragment.
        ListView playlists = ((Mp3PlaylistsFragment) page.pageState.getCurrentFragment()).pagerAdapter.playlistListView;
        int row = -1;
        for (long end = System.currentTimeMillis() + 10_000; row < 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < playlists.getCount(); i++) {
                if (playlists.getItemAtPosition(i) instanceof FolderItem && name.equals(((FolderItem) playlists.getItemAtPosition(i)).name)) {
                    row = i;
                }
            }
        }
        // The adapter builds the row's view, and that view is passed to the click as the clicked
        // item.
        playlists.performItemClick(playlists.getAdapter().getView(row, null, playlists), row, row);
        SongFragment playlist = null;
        // Waits until the current page is a SongFragment and its songs have loaded, so callers can
        // go straight to its rows.
        for (long end = System.currentTimeMillis() + 10_000; (playlist == null || playlist.songs.isEmpty()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            playlist = page.pageState.getCurrentFragment() instanceof SongFragment ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }
        return playlist;
    }

    @Test
    public void aDeviceSongTappedPlaysInThePlayerPanelAndThePageMakesRoomForIt() throws Exception {
        MainPage page = withSyncedDevicePlaylists(Mp3PageType.MP3_PAGE_PLAYLISTS);
        SongFragment roadMix = openedDevicePlaylist(page, "Road Mix");
        int row = 0;
        while (!(roadMix.songListView.getItemAtPosition(row) instanceof SongEntry)) {
            row++;
        }
        // A plain tap on the song's row starts playback, unlike the long press used in the add
        // test.
        roadMix.songListView.performItemClick(null, row, row);

        // the player panel over the page shows the song
        View panel = page.binding.miniPlayer;
        // The panel is shown once playback has started, so the loop waits for it to become
        // visible.
        for (long end = System.currentTimeMillis() + 10_000; panel.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Field Recording", ((TextView) panel.findViewById(R.id.tv_local_player_title)).getText().toString());
        // a tap on the panel toggles its controls, and the page's content is padded so the panel covers none of it
        assertEquals(0, page.binding.fragmentContainer.getPaddingBottom());
        panel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.binding.fragmentContainer.getPaddingBottom() > 0);
        // close stops the song and hides the panel
        panel.findViewById(R.id.btn_close_local_player).performClick();
        // Two simulated seconds let the close's follow-up work run before the player and panel are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // playWhenReady being false shows that the player was stopped, not just hidden.
        assertFalse(((PlayerControlView) panel.findViewById(R.id.player_control_view)).getPlayer().getPlayWhenReady());
        assertEquals(View.GONE, panel.getVisibility());
    }
}
