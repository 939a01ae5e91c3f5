package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Email newsletter: settings' subscribe-email row opens the newsletter subscription page. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeEmailFragmentTest {
    @Test
    public void subscribeEmailInSettingsOpensTheSubscriptionPage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();

        page.settingsFragment.subscribeEmailButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = StartHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.subscribe_button)));
    }
}
