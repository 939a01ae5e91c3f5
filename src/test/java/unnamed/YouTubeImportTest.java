package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Import from the video site: the sign-in dialog asks for read access, and the sign-in's redirect hands the app its code. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeImportTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void theSignInRedirectKeepsTheCodeAndClosesTheDialog() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        new ImportTask2(page, "Import", new String[0]).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.confirmDialog.isShowing());
        WebView signIn = page.confirmDialog.findViewById(R.id.wv_dialog);
        assertTrue(shadowOf(signIn).getLastLoadedUrl().contains("scope=https://www.googleapis.com/auth/youtube.readonly"));

        // the sign-in page redirects to the app's import address
        assertFalse(shadowOf(signIn).getWebViewClient().shouldOverrideUrlLoading(signIn, "https://accounts.google.com/signin/v2/next"));
        assertTrue(shadowOf(signIn).getWebViewClient().shouldOverrideUrlLoading(signIn, "https://www.app.example/import?code=4/abc"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("4/abc", PreferenceCache.getStringOrDefault(page, "youtubeimportcode", ""));
        assertFalse(page.confirmDialog.isShowing());
    }
}
