package lanmevia.mb32.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StandIns;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.receivers.ConnectionChangeReceiver;
import lanmevia.mb32.receivers.PlayerSystemReceiversTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import unnamed.PreferenceCache;

/**
 * Tracing and crash reporting: a session started while offline is queued, and sent when the network comes back; the
 * queue is emptied. The crash reporters' sessions and the errors the app reports reach their (stand-in) servers.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTracingTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void anErrorReportReachesItsServerAndSessionTracesQueuedOfflineAreFlushedOnReconnect() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        MixerBoxMusicPlayerService service = page.playerController.service;
        assertEquals(0, MixerBoxUtils.getPendingSessionTraces(app).size());

        // an error the app reports reaches the crash reporter's (stand-in) server: an export to a folder, which can't
        // be written as a file
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        page.settingsFragment.exportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.backupLibraryFragment.btn_choose_dir.performClick();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_CREATE_DOCUMENT.equals(picker.getAction())) {
            picker = shadowOf(page).getNextStartedActivityForResult().intent;
        }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(app.getCacheDir())));
        for (int i = 0; i < 200 && StandIns.api.reports().stream().noneMatch(r -> r.contains("FileNotFoundException")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(StandIns.api.reports()), StandIns.api.reports().stream()
                .anyMatch(r -> r.startsWith("sentry.app.example ") && r.contains("FileNotFoundException")));
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.getString(R.string.export_failed), ShadowToast.getTextOfLatestToast());
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // the user leaves the app, loses the connection and comes back: the session's start is kept for later
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(page);
        system.callActivityOnStop(page);
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        system.callActivityOnRestart(page);
        system.callActivityOnStart(page);
        system.callActivityOnResume(page);
        for (int i = 0; i < 100 && MixerBoxUtils.getPendingSessionTraces(app).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, MixerBoxUtils.getPendingSessionTraces(app).size());
        ConnectionChangeReceiver.wasConnected = false;
        network.setActiveNetworkInfo(online);

        assertEquals(1, PlayerSystemReceiversTest.deliver(app, service, new Intent("android.net.conn.CONNECTIVITY_CHANGE")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ConnectionChangeReceiver.wasConnected);
        assertEquals(0, MixerBoxUtils.getPendingSessionTraces(app).size());

    }
}
