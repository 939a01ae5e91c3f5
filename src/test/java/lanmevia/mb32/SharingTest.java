package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a song of another user's playlist opens the system share sheet with the song's link inside that playlist. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    @Test
    public void sharingASongOfSomeoneElsesPlaylistSendsThePlaylistSongLink() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        while (shadowOf(page.getApplication()).getNextStartedActivity() != null) {
            // drop what the start left behind
        }
        PlaylistItem playlist = new PlaylistItem("p1", "Rainy Day", "u2", "Mira", "3", "0", "", false);
        SongItem song = new SongItem("s1", "Summer Rain", "221", "yt0000001", 0, 0, "");

        page.sharePlaylistSong(playlist, song);

        Intent chooser = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.player.example/music/p1/s1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Summer Rain"));
    }
}
