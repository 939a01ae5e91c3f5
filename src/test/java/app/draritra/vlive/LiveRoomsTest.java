package app.draritra.vlive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeepLinkRouter;
import unnamed.DraritraManager2;
import unnamed.PreferenceCache;

/** Live audio rooms: a room link gets the module its identity token, then opens the room list over the main page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomsTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void aJoinRoomLinkOpensTheRoomList() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join&roomId=r1"));
        Fragment rooms = null;
        for (long deadline = System.currentTimeMillis() + 10_000; rooms == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            rooms = DraritraManager.getInstance().mainFragment();
        }

        assertFalse(DraritraManager2.cachedId.isEmpty());
        assertNotNull(rooms);
        assertTrue(rooms instanceof RoomListFragment);
        assertTrue(rooms.isResumed());
        assertTrue(DraritraSDK.getInstance().canGoBack());

        // logged in to the rooms server with the identity token, the list shows the server's rooms
        List<String> texts = StartHost.visibleTexts(page);
        for (long deadline = System.currentTimeMillis() + 10_000; !texts.contains("Evening Jam") && System.currentTimeMillis() < deadline;
                texts = StartHost.visibleTexts(page)) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(texts.toString(), texts.contains("Evening Jam"));
        assertTrue(texts.toString(), texts.contains("Podcast Corner"));
    }
}
