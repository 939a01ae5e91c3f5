package lanmevia.mb32.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.receivers.ConnectionChangeReceiver;
import lanmevia.mb32.receivers.PlayerSystemReceiversTest;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import unnamed.PreferenceCache;

/** Tracing: session traces queued while offline are sent when the network comes back, and the queue is emptied. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTracingTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void sessionTracesQueuedOfflineAreFlushedOnReconnect() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        MixerBoxMusicPlayerService service = page.playerController.service;
        PreferenceCache.putJsonArray(app, "pendingsessiontrace", new JSONArray(MixerBoxUtils.getPendingSessionTraces(app)).put("1700000000000"));
        assertTrue(MixerBoxUtils.getPendingSessionTraces(app).contains("1700000000000"));
        ConnectionChangeReceiver.wasConnected = false;

        assertEquals(1, PlayerSystemReceiversTest.deliver(app, service, new Intent("android.net.conn.CONNECTIVITY_CHANGE")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ConnectionChangeReceiver.wasConnected);
        assertEquals(0, MixerBoxUtils.getPendingSessionTraces(app).size());
    }
}
