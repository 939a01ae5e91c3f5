package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Intent;
import android.os.Looper;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PreferenceCache;

/**
 * Cross-app account: the account a sibling app shares (with its token) is chosen on the main page; the app logs in
 * with that token and restarts from the launcher as that user.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossAppLoginTest {
    @Test
    public void anAccountSharedBySiblingAppIsSignedInWithItsToken() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        while (shadowOf(page.getApplication()).getNextStartedActivity() != null) {
        }

        page.handleCrossAppLogin(new Account("leo@mail.example", "lanmevia.mbid"),
                new AccountUserData("lanmevia.mb32b", "leo@mail.example", "mb-3", "Leo", "sibling-token"));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(page.getApplication()).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(MixerBox.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertEquals("mbid", PreferenceCache.getStringOrDefault(page, "loginType", ""));
        assertTrue(PreferenceCache.getBoolean(page, "islogin", false));
    }
}
