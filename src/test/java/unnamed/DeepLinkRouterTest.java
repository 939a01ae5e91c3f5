package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 41: a link that reaches the running main page (its "data" extra) is routed to the page it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    @Test
    public void aSearchLinkShowsTheResultsForItsWord() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/search/night"));

        SearchFragment results = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && results == null; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (page.pageState.getCurrentFragment() instanceof SearchFragment
                    && !((SearchFragment) page.pageState.getCurrentFragment()).pendingQuery.isEmpty()
                    && shadowOf((WebView) ((SearchFragment) page.pageState.getCurrentFragment()).binding.webView).getLastLoadedUrl() != null) {
                results = (SearchFragment) page.pageState.getCurrentFragment();
            }
        }
        assertTrue("results page shown with an answer and its web page loaded", results != null);
        assertEquals("night", results.query);
        assertTrue(results.pendingQuery.contains("Night Drive"));
        assertFalse(results.pendingQuery.contains("Summer Rain"));
    }
}
