/*
 * Uses the app-wide DatabaseHelper to insert a local playlist, add two songs to it, read them back
 * newest first, and check that no songs remain for its id once the playlist is removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local library store: a playlist's songs are stored and read back newest first, and go with their playlist. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void aLocalPlaylistsSongsAreStoredReadBackAndRemoved() {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // insertPlaylist returns the new playlist's id as a number; songs are keyed by it as a
        // string.
        String pid = String.valueOf(db.insertPlaylist("Road songs", 0, "2", ""));
        // blockingAwait waits for the insert to finish, so the read below sees both songs.
        db.insertSong(pid, "Night Drive", 0, "195", "yt0000003", "").blockingAwait();
        db.insertSong(pid, "Golden Hour", 0, "178", "yt0000004", "").blockingAwait();

        ArrayList<SongItem> songs = db.readSongs(pid);
        assertEquals(2, songs.size());
        // The song inserted last comes back first.
        assertEquals("yt0000004", songs.get(0).ytId);
        assertEquals("yt0000003", songs.get(1).ytId);

        db.removePlaylist(pid, true);
        // After removal, reading by the same id returns an empty list.
        assertTrue(db.readSongs(pid).isEmpty());
    }
}
