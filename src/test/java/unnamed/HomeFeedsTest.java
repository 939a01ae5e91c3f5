package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Discover tab shows its header and then the playlists the server puts on the discover page; the
 * Home, TV, genres and sponsor pages show the rows of their server pages, each with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest {
    @Test
    public void theDiscoverHomeTvGenresAndSponsorPagesListTheirServerPagesRows() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.openDiscoverPage();

        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && PreferenceCache.getLong(0L, "lastupdatediscover", page) == 0; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        ArtistFragment discover = (ArtistFragment) page.pageState.getCurrentFragment();
        // the header, then one row for each of the two playlists on the server's discover page
        assertEquals(3, discover.items.size());
        assertTrue(discover.items.get(0) instanceof DiscoverHeader);
        assertTrue(discover.items.get(1) instanceof FolderItem);
        assertTrue(discover.items.get(2) instanceof FolderItem);
        assertEquals("Rainy Day", ((FolderItem) discover.items.get(1)).name);
        assertEquals("p1", ((FolderItem) discover.items.get(1)).playlistId);
        assertEquals("Late Night", ((FolderItem) discover.items.get(2)).name);
        assertEquals(3, discover.adapter.getCount());
        assertTrue(PreferenceCache.getLong(0L, "lastupdatediscover", page) > 0);

        // the Home, TV, genres and sponsor pages: the rows of their server pages
        page.showHome();
        assertEquals(List.of("Rainy Day", "Late Night"), rowTitles(page));
        page.openTvPage();
        assertEquals(List.of("Rainy Day", "Sunset Mix"), rowTitles(page));
        page.showGenresPage();
        assertEquals(List.of("Rainy Day", "Sunset Mix"), rowTitles(page));
        page.openSponsorPage(false);
        assertEquals(List.of("Late Night", "Sunset Mix"), rowTitles(page));
    }

    /** A pull on Home reads its server page again: the page shows the rows anew. */
    @Test
    public void aPullOnHomeReadsItsServerPageAgain() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showHome();
        assertEquals(List.of("Rainy Day", "Late Night"), rowTitles(page));
        RadioFragment home = (RadioFragment) page.pageState.getCurrentFragment();
        Object shown = home.items.get(home.items.size() - 1);

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefresh)).onRefresh();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && home.items.get(home.items.size() - 1) == shown; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertNotSame(shown, home.items.get(home.items.size() - 1));
        assertEquals(List.of("Rainy Day", "Late Night"), rowTitles(page));
    }

    /** The titles of the playlist rows of the page on screen, once its server page arrived. */
    private static List<String> rowTitles(MainPage page) throws Exception {
        List<String> titles = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && titles.isEmpty(); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (page.pageState.getCurrentFragment() instanceof RadioFragment) {
                for (Object item : new ArrayList<Object>(((RadioFragment) page.pageState.getCurrentFragment()).items)) {
                    if (item instanceof FolderItem) {
                        titles.add(((FolderItem) item).name);
                    }
                }
            }
        }
        return titles;
    }
}
