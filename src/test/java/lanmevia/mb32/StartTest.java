package lanmevia.mb32;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import lanmevia.mb32.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start, from the launcher, through its workers and login routing, to the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void aFirstStartWithNoAccountReachesTheOnboardingThatSysinfoNames() throws Exception {
        Activity screen = StartHost.start(false);
        assertEquals(OnBoardingActivity.class, screen.getClass());
    }
}
