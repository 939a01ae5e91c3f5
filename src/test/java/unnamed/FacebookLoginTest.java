package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.FacebookActivity;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Facebook login (legacy): a returning user who logged in with Facebook but whose stored token is gone is logged in
 * to Facebook again when the main page comes up: the start ends on Facebook's login screen. Cancelling it goes back
 * through the login bridge to the main page, logged out of Facebook.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    @Test
    public void aFacebookUserWithoutTokenIsLoggedInAgainAndCancellingReturnsToTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MY_SETTING", 0).edit().putBoolean("keyisfacebooklogin", true).putString("loginType", "facebook").commit();
        List<MainPage> pages = new ArrayList<>();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof MainPage) {
                    pages.add((MainPage) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        Activity screen = StartHost.start(true);
        assertEquals(FacebookActivity.class, screen.getClass());
        assertTrue(PreferenceCache.getBoolean(app, "keyisfacebooklogin", false));

        // the user backs out of Facebook's screen: the main page gets its cancelled result
        MainPage page = pages.get(pages.size() - 1);
        shadowOf(page).receiveResult(screen.getIntent(), Activity.RESULT_CANCELED, null);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(page.isFinishing());

        screen = StartHost.follow(next);
        assertEquals(MainPage.class, screen.getClass());
        assertFalse(screen.isFinishing());
        assertFalse(PreferenceCache.getBoolean(app, "keyisfacebooklogin", true));
    }
}
