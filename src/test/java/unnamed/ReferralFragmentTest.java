package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.function.BooleanSupplier;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Referral: settings' referral-code row opens the referral page with the user's code and counts; remove ads
 * spends the bonus days (the days line shows the bonus left), and a second press shows the server's reason.
 */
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

        // remove ads: the stand-in spends the bonus, and the days line shows the bonus left
        page.findViewById(R.id.remove_ad_button).performClick();
        waitFor(() -> page.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        texts = StartHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.number_days_remove_ad) + " 0"));
        // with no bonus left, a second press shows the stand-in's reason
        page.findViewById(R.id.remove_ad_button).performClick();
        waitFor(() -> "no referral bonus left".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
