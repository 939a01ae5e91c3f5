package lanmevia.mb32.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.fragments.SongFragmentTest;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.PreferenceCache;
import unnamed.ScreenState;

/** The player service registers its system receivers in onCreate; the system's broadcasts then reach the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSystemReceiversTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    /**
     * Delivers a system broadcast as Android does to receivers registered at runtime: onReceive gets the context that
     * registered them (here the player service), where Robolectric would hand over the service's base context (which
     * it shares with the libraries' receivers: only the app's own receivers are taken).
     */
    public static int deliver(Application app, MixerBoxMusicPlayerService service, Intent broadcast) {
        int delivered = 0;
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.getContext() == service.getBaseContext() && registered.getBroadcastReceiver().getClass().getPackage() == ScreenReceiver.class.getPackage()
                    && registered.getIntentFilter().hasAction(broadcast.getAction())) {
                registered.getBroadcastReceiver().onReceive(service, broadcast);
                delivered++;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return delivered;
    }

    @Test
    public void theScreenGoingOffReachesThePlayerService() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        MixerBoxMusicPlayerService service = page.playerController.service;
        service.screenWakeRequested = true;

        assertEquals(1, deliver(app, service, new Intent(Intent.ACTION_SCREEN_OFF)));

        assertEquals(ScreenState.SCREEN_OFF, service.screenState);
        assertFalse(service.screenWakeRequested);
    }

    @Test
    public void unpluggingTheHeadsetPausesThePlayingSong() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        MixerBoxMusicPlayerService service = SongFragmentTest.playFromPlaylistPage(page, "p2", "yt0000003");
        assertEquals(1, service.windowPlayerController.service.playbackState);

        assertEquals(1, deliver(app, service, new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0)));

        MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 2);
        assertEquals(2, service.windowPlayerController.service.playbackState);
        assertFalse(service.isPlaying());
    }
}
