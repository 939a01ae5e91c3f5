package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the Discover tab shows its header and then the playlists the server puts on the discover page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest {
    @Test
    public void theDiscoverTabListsTheServersDiscoverPlaylists() throws Exception {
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
        assertEquals(3, discover.adapter.getCount());
        assertTrue(PreferenceCache.getLong(0L, "lastupdatediscover", page) > 0);
    }
}
