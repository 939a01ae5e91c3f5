/*
 * Runs hand-built payloads through the push service's processing hook and reads the outcome from
 * PreferenceCache. A nonzero "lasttimedisplaypush" marks that a push was displayed, while 0 means
 * it was not. One test turns "enabledailypush" off and then on around two daily pushes; the other
 * sends a push with only a reload flag and checks the stored reload flags.
 */
package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceCache;

/** Remote pushes through the push SDK's extender: which are displayed, and what a silent one leaves behind. */
@RunWith(RobolectricTestRunner.class)
public class OneSignalNotificationServiceTest {
    /**
     * Only additionalData is set; the payload's other fields keep their defaults.
     */
    private static OSNotificationReceivedResult push(String data) throws Exception {
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = new OSNotificationPayload();
        result.payload.additionalData = new JSONObject(data);
        return result;
    }

    @Test
    public void aDailyPushIsDisplayedUnlessTheUserTurnedDailyPushesOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OneSignalNotificationService service = Robolectric.buildService(OneSignalNotificationService.class).create().get();
        // Written before the push so the first daily push meets the setting turned off.
        PreferenceCache.putBoolean(app, "enabledailypush", false);
        service.onNotificationProcessing(push("{\"id\":\"n1\",\"title\":\"New songs\",\"category\":\"dailyPush\"}"));
        // 0 is the default passed in, so this passes only when no display time was stored.
        assertEquals(0L, PreferenceCache.getLong(0L, "lasttimedisplaypush", app));

        PreferenceCache.putBoolean(app, "enabledailypush", true);
        service.onNotificationProcessing(push("{\"id\":\"n2\",\"title\":\"New songs\",\"category\":\"dailyPush\"}"));
        assertTrue(PreferenceCache.getLong(0L, "lasttimedisplaypush", app) > 0L);
    }

    @Test
    public void aPushWithNothingToShowOnlyStoresThePlayerReloadFlags() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OneSignalNotificationService service = Robolectric.buildService(OneSignalNotificationService.class).create().get();
        service.onNotificationProcessing(push("{\"id\":\"n3\",\"reloadPlayer\":true}"));
        // Default false, so this passes only if true was stored.
        assertTrue(PreferenceCache.getBoolean(app, "shouldreloadplayer", false));
        // Default true, so this passes only if false was stored, not when the key is merely
        // absent.
        assertFalse(PreferenceCache.getBoolean(app, "shouldforecereloadplayer", true));
        assertEquals(0L, PreferenceCache.getLong(0L, "lasttimedisplaypush", app));
    }
}
