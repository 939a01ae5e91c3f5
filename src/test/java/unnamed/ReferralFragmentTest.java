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

/** Job 23, referral: settings' referral-code row opens the referral page with the user's code and counts. */
@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {
    @Test
    public void theReferralRowOpensTheReferralPage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();

        page.settingsFragment.referralCodeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the code from the user's page, then the count of friends who joined with it from the referral status
        List<String> texts = StartHost.visibleTexts(page);
        for (long end = System.currentTimeMillis() + 10_000; !texts.contains(page.getString(R.string.number_friends_invited) + " 1")
                && System.currentTimeMillis() < end; texts = StartHost.visibleTexts(page)) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts.toString(), texts.contains(" ONE2003"));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.number_friends_invited) + " 1"));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.number_days_remove_ad) + " 7"));
    }
}
