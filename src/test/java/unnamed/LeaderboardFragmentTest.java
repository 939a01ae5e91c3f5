package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Job 16: the toolbar's champion button opens the leaderboard, which lists the server's ranked playlists. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {
    @Test
    public void theChampionButtonShowsTheRankedPlaylists() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.menu_champion));

        List<String> texts = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            texts = StartHost.visibleTexts(page);
            if (texts.contains("Late Night")) {
                break;
            }
        }
        assertTrue(page.pageState.getCurrentFragment() instanceof LeaderboardFragment);
        assertTrue(String.valueOf(texts), texts.contains("Late Night"));
        assertTrue(String.valueOf(texts), texts.contains("Rainy Day"));
    }
}
