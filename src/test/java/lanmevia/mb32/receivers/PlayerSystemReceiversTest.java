package lanmevia.mb32.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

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
import org.robolectric.shadows.ShadowSettings;

import unnamed.LockScreenView;
import unnamed.MediaButtonCallback;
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
    public void theScreenGoingOffAndOnAgainReachesThePlayerService() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        MixerBoxMusicPlayerService service = page.playerController.service;
        service.screenWakeRequested = true;

        assertEquals(1, deliver(app, service, new Intent(Intent.ACTION_SCREEN_OFF)));

        assertEquals(ScreenState.SCREEN_OFF, service.screenState);
        assertFalse(service.screenWakeRequested);

        assertEquals(1, deliver(app, service, new Intent(Intent.ACTION_SCREEN_ON)));
        assertEquals(ScreenState.SCREEN_ON, service.screenState);
        assertTrue(service.screenWakeRequested);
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

    @Test
    public void theHeadsetsPauseButtonReachesThePlayerThroughTheMediaButtonReceiver() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        MixerBoxMusicPlayerService service = SongFragmentTest.playFromPlaylistPage(page, "p2", "yt0000003");

        // the system hands the key to the media-button receiver the app declares
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(button, 0);
        assertEquals(RemoteControlReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new RemoteControlReceiver().onReceive(app, button);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, deliver(app, service, sent.get(sent.size() - 1)));

        MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 2);
        assertEquals(2, service.windowPlayerController.service.playbackState);
    }

    @Test
    public void theMediaSessionsPauseKeyPausesAndItsPlayKeyPlays() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        MixerBoxMusicPlayerService service = SongFragmentTest.playFromPlaylistPage(page, "p2", "yt0000003");
        // the callback the service gives its media session in onCreate (the one below API 33)
        MediaButtonCallback callback = new MediaButtonCallback(service);

        callback.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)));
        assertEquals(2, MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 2).windowPlayerController.service.playbackState);

        callback.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)));
        assertEquals(1, MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 1).windowPlayerController.service.playbackState);
    }

    @Test
    public void aLongDiagonalSwipeOnTheLockScreenPlayerHidesIt() throws Exception {
        // the user lets the app draw over other apps and turns the lock-screen player on
        ShadowSettings.setCanDrawOverlays(true);
        MainPage page = (MainPage) StartHost.start(true);
        PreferenceCache.putBoolean(page, "turnonlockscreen", true);
        Application app = RuntimeEnvironment.getApplication();
        MixerBoxMusicPlayerService service = page.playerController.service;
        deliver(app, service, new Intent(Intent.ACTION_SCREEN_OFF));
        deliver(app, service, new Intent(Intent.ACTION_SCREEN_ON));
        LockScreenView lock = service.miniPlayer;
        assertTrue(lock.isShowing);

        // a swipe from near the top left far down to the right, past a full-screen diagonal, then the finger lifts
        float w = lock.screenWidth;
        float h = lock.screenHeight;
        lock.lockView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0.1f * w, 0.1f * h, 0));
        lock.lockView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 0.5f * w, 0.5f * h, 0));
        lock.lockView.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 0.9f * w, 0.9f * h, 0));
        lock.lockView.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 0.9f * w, 0.9f * h, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(lock.isShowing);
        assertEquals(1f, lock.titleText.getAlpha(), 0f);
    }
}
