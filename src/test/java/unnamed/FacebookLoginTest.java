package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.facebook.FacebookActivity;

import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Facebook login (legacy): a returning user who logged in with Facebook but whose stored token is gone is logged in
 * to Facebook again when the main page comes up: the start ends on Facebook's login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    @Test
    public void aFacebookUserWithoutTokenIsLoggedInAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MY_SETTING", 0).edit().putBoolean("keyisfacebooklogin", true).commit();

        Activity screen = StartHost.start(true);

        assertEquals(FacebookActivity.class, screen.getClass());
        assertTrue(PreferenceCache.getBoolean(app, "keyisfacebooklogin", false));
    }
}
