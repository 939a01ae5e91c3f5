package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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

        // the address typed in, then subscribe: the server takes it and the page closes
        SubscribeEmailFragment subscribe = (SubscribeEmailFragment) page.pageState.getCurrentFragment();
        ((EditText) subscribe.binding.second).setText("one@mail.example");
        ((TextView) subscribe.binding.ninth).performClick();
        for (long end = System.currentTimeMillis() + 10_000; !subscribe.viewModel.enabled && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(subscribe.viewModel.enabled);
        assertFalse(page.pageState.getCurrentFragment() instanceof SubscribeEmailFragment);
    }
}
