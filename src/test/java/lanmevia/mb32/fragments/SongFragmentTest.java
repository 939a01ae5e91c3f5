package lanmevia.mb32.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MusicSource;

/** Library: the history page lists the songs played earlier, the latest first; the liked-music page lists a liked song. */
@RunWith(RobolectricTestRunner.class)
public class SongFragmentTest {
    @Test
    public void theHistoryPageListsThePlayedSongsLatestFirst() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // two songs played earlier, recorded as the player records them
        page.getDatabaseHelper().insertSong("PLAYLISTHISTORYID", "Night Drive", MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "3:15", "yt0000003", "").blockingAwait();
        page.getDatabaseHelper().insertSong("PLAYLISTHISTORYID", "Golden Hour", MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "2:58", "yt0000004", "").blockingAwait();

        page.showHistoryPage(false);
        SongFragment history = (SongFragment) page.pageState.getCurrentFragment();
        long deadline = System.currentTimeMillis() + 10_000;
        while (history.songs.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("yt0000004", ((SongItem) history.songs.get(0)).ytId);
        assertEquals("Night Drive", ((SongItem) history.songs.get(1)).name);
    }

    @Test
    public void aLikedSongIsListedOnTheLikedMusicPage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.likeSong(new SongItem("s6", "Northern Lights", "5:10", "yt0000006", 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), ""), false);
        Thread.sleep(500);

        page.openLikedMusic(0, false);
        SongFragment liked = (SongFragment) page.pageState.getCurrentFragment();
        long deadline = System.currentTimeMillis() + 10_000;
        while (liked.songs.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("yt0000006", ((SongItem) liked.songs.get(0)).ytId);
    }
}
