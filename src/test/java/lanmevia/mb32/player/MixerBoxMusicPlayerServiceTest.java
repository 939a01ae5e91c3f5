package lanmevia.mb32.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lanmevia.mb32.classes.SongItem;

/** Job 10: a song link hands the song to the bound player service, which queues and plays it from the video site. */
@RunWith(RobolectricTestRunner.class)
public class MixerBoxMusicPlayerServiceTest {
    @Test
    public void aSongLinkIsQueuedAndPlayedByThePlayerService() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/music/0/yt0000003"));

        MixerBoxMusicPlayerService service = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && service == null; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (page.playerController != null && !page.playerController.service.songList.isEmpty()) {
                service = page.playerController.service;
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the service got a queue", service != null);
        SongItem song = (SongItem) service.songList.get(service.currentIndex);
        assertEquals("yt0000003", song.ytId);
        // an online song plays in the overlay web player, which now holds it
        assertTrue(service.getActivePlayer() == service.windowPlayerController);
        WindowMusicService window = service.windowPlayerController.service;
        assertEquals("yt0000003", window.currentSong.ytId);
    }
}
