package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragmentTest;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * Sharing a song of another user's playlist opens the system share sheet with the song's link inside that playlist;
 * shared from the window player over another app, the song and its playlist reach the main page in its intent, and the
 * page left in the background opens the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    @Test
    public void sharingASongOfSomeoneElsesPlaylistSendsThePlaylistSongLink() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        while (shadowOf(page.getApplication()).getNextStartedActivity() != null) {
            // drop what the start left behind
        }
        PlaylistItem playlist = new PlaylistItem("p1", "Rainy Day", "u2", "Mira", "3", "0", "", false);
        SongItem song = new SongItem("s1", "Summer Rain", "221", "yt0000001", 0, 0, "");

        page.sharePlaylistSong(playlist, song);

        Intent chooser = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.player.example/music/p1/s1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Summer Rain"));
    }

    @Test
    public void aSongSharedFromTheWindowPlayerOverAnotherAppReachesTheMainPageInItsIntent() throws Exception {
        Intent delivered = sharedFromTheWindowPlayer();
        assertEquals(2, delivered.getIntExtra("playerAction", 0));
        SongItem song = delivered.getParcelableExtra("song");
        PlaylistItem playlist = delivered.getParcelableExtra("playlist");
        assertEquals("yt0000003", song.ytId);
        assertEquals("Night Drive", song.name);
        assertEquals("p2", playlist.id);
    }

    @Test
    public void aSongSharedFromTheWindowPlayerOpensTheShareSheetOfTheMainPageLeftInTheBackground() throws Exception {
        Intent delivered = sharedFromTheWindowPlayer();

        // the page is single-task and still there: Android hands it the intent and brings it back
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnNewIntent(page, delivered);
        instrumentation.callActivityOnRestart(page);
        instrumentation.callActivityOnStart(page);
        instrumentation.callActivityOnResume(page);
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Night Drive"));
    }

    /** The main page of a logged-in start. */
    private MainPage page;

    /**
     * The user plays a song of playlist p2, leaves the app and shares the song from the window player's menu: the
     * player starts the main page; returns that intent as Android hands it over.
     */
    private Intent sharedFromTheWindowPlayer() throws Exception {
        // the user lets the app draw over other apps: the window player plays on over them
        ShadowSettings.setCanDrawOverlays(true);
        page = (MainPage) StartHost.start(true);
        MixerBoxMusicPlayerService service = SongFragmentTest.playFromPlaylistPage(page, "p2", "yt0000003");
        while (shadowOf(page.getApplication()).getNextStartedActivity() != null) {
            // drop what the start left behind
        }
        // the user leaves the app
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        shadowOf(Looper.getMainLooper()).idle();

        // the window player's menu, its share row: the player starts the main page with the song and its playlist
        WindowMusicService.showPlayerMenu(service.windowPlayerController.service);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (page.getString(R.string.share_music).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        Intent started = null;
        for (long end = System.currentTimeMillis() + 10_000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(page.getApplication()).getNextStartedActivity();
        }
        assertEquals(MainPage.class.getName(), started.getComponent().getClassName());

        // Android hands the page that intent through a Parcel
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(MainPage.class.getClassLoader());
        return delivered;
    }
}
