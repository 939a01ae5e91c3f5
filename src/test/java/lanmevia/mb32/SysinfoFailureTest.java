/*
 * Registers the test on the default EventBus before sending a GET through the app's client for a
 * sysinfo URL, then waits up to ten seconds on a latch that the subscriber releases on an event of
 * type 33.
 */
package lanmevia.mb32;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;
import unnamed.ApiResponseCallback2;
import unnamed.BusEvent;

/** A sysinfo request that fails still lets the launcher go on: the callback's failure path posts bus event 33. */
@RunWith(RobolectricTestRunner.class)
public class SysinfoFailureTest {
    /**
     * A count of one means the first matching event releases the wait; any later ones leave the
     * count at zero.
     */
    private final CountDownLatch launcherMayGoOn = new CountDownLatch(1);

    @Subscribe
    public void onEvent(BusEvent event) {
        if (event.type == 33) {
            launcherMayGoOn.countDown();
        }
    }

    @Test
    public void aFailedSysinfoRequestPostsTheLaunchersEvent() throws Exception {
        StandIns.start();
        Context app = RuntimeEnvironment.getApplication();
        // Registering before the request is enqueued means an event posted by a fast callback is
        // not missed.
        EventBus.getDefault().register(this);
        try {
            String url = ApiClient.buildApiUrl("sysinfoGone");
            ApiClient.enqueueGetWithListener(url, new ApiResponseCallback2(app, url, () -> { }));
            // await returns false when the ten seconds pass first, which fails the test.
            assertTrue(launcherMayGoOn.await(10, TimeUnit.SECONDS));
        } finally {
            // Unregistering in finally keeps this instance from receiving events in later tests,
            // even when the assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
