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

/** Referral: settings' referral-code row opens the referral page with the user's code and counts. */
@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {
    @Test
    public void theReferralRowOpensTheReferralPage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();

        page.settingsFragment.referralCodeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = StartHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.number_friends_invited) + " 0"));
    }
}
