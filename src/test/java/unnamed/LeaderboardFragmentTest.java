package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.fragments.SongFragmentTest;
import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The toolbar's champion button opens the leaderboard, which lists the server's ranked playlists; a playlist of
 * the user's played as often as the config says is offered to the leaderboard, and yes submits it.
 */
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

    @Test
    public void aPlaylistOfTheUsersPlayedOftenIsSubmittedToTheLeaderboard() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // the config offers a playlist on its second play
        Gson gson = new Gson();
        JsonObject config = gson.toJsonTree(SysInfoManager.loadSysInfo()).getAsJsonObject();
        config.addProperty("recommendPlaylistToChampion", 2);
        SysInfoManager.saveSysInfo(gson.fromJson(config, Sysinfo.class));
        // a playlist the user made earlier, with a song, which the page learns from the user's data
        String created;
        try (InputStream in = new URL(ApiClient.buildCreatePlaylistUrl("Road Trip")).openStream()) {
            created = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("mChangePlaylist");
        }
        new URL(ApiClient.getApiUrl("mChangePlaylist", null) + "&id=" + created + "&action=add&music%5Bf%5D=yt0000003").openStream().close();
        MixerBoxUtils.loadMyPage(page);
        for (long end = System.currentTimeMillis() + 10_000; !page.pageState.isAllowedPlaylist(created) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        SongFragmentTest.playFromPlaylistPage(page, created, "yt0000003");
        SongFragmentTest.playFromPlaylistPage(page, created, "yt0000003");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the server takes it, and the leaderboard opens on its new entries
        LeaderboardFragment board = DeepLinkRouterTest.shown(page, LeaderboardFragment.class);
        assertTrue("the leaderboard is shown", board != null);
        assertEquals(LeaderboardPage.LEADERBOARD_PAGE_NEW, board.currentPage);
    }
}
