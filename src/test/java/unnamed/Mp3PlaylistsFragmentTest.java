package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
