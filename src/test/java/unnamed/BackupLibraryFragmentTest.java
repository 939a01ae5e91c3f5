/*
 * Walks the library backup flow through settings, whose export and import rows open the backup
 * page, where a button starts the system document picker. pick repeats that route and hands the
 * chosen file back as the picker's result, and waitFor polls, idling the main looper, until a
 * condition holds or about ten seconds pass. A text file that is no library must end in the
 * failed-import toast with no playlists added. A library with two playlists and two likes is then
 * imported and exported to a new file whose JSON must hold the same playlists and likes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Export and import of the library: settings' export row opens the backup page, whose button asks the system for a
 * file to write; a library file picked on the import page comes into the account's library, and an export writes it
 * out again; a file that is no library imports nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupLibraryFragmentTest {
    @Test
    public void exportAsksForAFileAndAnImportedFileIsReadBackAndWrittenAgain() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();

        // The export row opens the backup page, which shows the export explanation text.
        page.settingsFragment.exportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartHost.visibleTexts(page).contains(page.getString(R.string.export_playlist_explanation)));

        page.backupLibraryFragment.btn_choose_dir.performClick();
        // getNextStartedActivityForResult returns the intent sent to the picker, whose action,
        // type and suggested name are checked.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("text/plain", picker.getType());
        assertEquals("music_library", picker.getStringExtra(Intent.EXTRA_TITLE));
        // Back leaves the backup page without a picker result, so nothing is exported here.
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // a file that is no library: nothing is imported
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "shopping: milk, bread".getBytes(StandardCharsets.UTF_8));
        // Plain text that is not JSON must end in the failed-import toast.
        pick(page, true, Uri.fromFile(notes));
        waitFor(() -> page.getString(R.string.failed_import).equals(ShadowToast.getTextOfLatestToast()));
        // No playlist ids were added, so the failed import left the library as it was.
        assertTrue(page.pageState.allowedPlaylistIds.isEmpty());

        File in = new File(RuntimeEnvironment.getApplication().getCacheDir(), "music_library.txt");
        Files.write(in.toPath(), ("{\"playlists\":[{\"name\":\"Road Trip\",\"content\":[\"yt0000001\",\"yt0000002\"]},"
                + "{\"name\":\"Quiet Hours\",\"content\":[\"yt0000003\"]}],\"likes\":[\"yt0000004\",\"yt0000005\"]}").getBytes(StandardCharsets.UTF_8));

        pick(page, true, Uri.fromFile(in));
        // Waits for both playlists to be allowed and songList to hold two entries before the
        // success toast is checked.
        waitFor(() -> page.pageState.allowedPlaylistIds.size() == 2 && page.songList.size() == 2);
        assertEquals(page.getString(R.string.success_import), ShadowToast.getTextOfLatestToast());

        // The export goes to a different file from the import, so the read below sees only what
        // the export wrote.
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "music_library (1).txt");
        pick(page, false, Uri.fromFile(out));
        waitFor(() -> page.getString(R.string.export_success).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject library = new JSONObject(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        JSONArray playlists = library.getJSONArray("playlists");
        assertEquals(2, playlists.length());
        String written = playlists.toString();
        // Each playlist must be written with its name and its ids in order; the message shows the
        // written text on failure.
        assertTrue(written, written.contains("{\"name\":\"Road Trip\",\"content\":[\"yt0000001\",\"yt0000002\"]}"));
        assertTrue(written, written.contains("{\"name\":\"Quiet Hours\",\"content\":[\"yt0000003\"]}"));
        assertEquals(2, library.getJSONArray("likes").length());
        assertTrue(library.getJSONArray("likes").toString().contains("\"yt0000004\""));
    }

    /** Settings, the import or export row, the backup page's button, and the system's picker answers with the file. */
    private static void pick(MainPage page, boolean importing, Uri file) {
        // Settings is opened on each call, since the previous flow may have left another page
        // showing.
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        (importing ? page.settingsFragment.importButton : page.settingsFragment.exportButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.backupLibraryFragment.btn_choose_dir.performClick();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(importing ? Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        // receiveResult hands the file to the page as the picker's answer with RESULT_OK, as if
        // the user had chosen it.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 passes of 50 ms, about ten seconds; each pass idles the looper so posted
        // toasts and updates run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a timeout fails the test here.
        assertTrue(done.getAsBoolean());
    }
}
