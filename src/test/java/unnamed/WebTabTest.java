package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.model.Sysinfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web tab sysinfo can switch on: its link opens the configured page in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void theWebTabLinkOpensTheSysinfoPageInTheWebPage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // a sysinfo refresh that switches the web tab on
        Gson gson = new Gson();
        JsonObject refreshed = gson.toJsonTree(SysInfoManager.loadSysInfo()).getAsJsonObject();
        refreshed.add("showWebTab", gson.fromJson("{\"enable\":true,\"tabName\":\"Live\",\"webUrl\":\"https://live.streamhub.example/app\"}", JsonObject.class));
        SysInfoManager.saveSysInfo(gson.fromJson(refreshed, Sysinfo.class));

        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/tab/web"));
        shadowOf(Looper.getMainLooper()).idle();

        WebPageFragment web = page.webPageFragment;
        assertSame(web, page.pageState.getCurrentFragment());
        assertTrue(web.isResumed());
        assertEquals("https://live.streamhub.example/app", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getView().getVisibility());
    }
}
