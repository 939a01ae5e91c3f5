package lanmevia.mb32.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.receivers.PlayerSystemReceiversTest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.SysInfoManager;

/**
 * A song link hands the song to the bound player service, which plays it in the window player's web page; the
 * notification and the media session follow what the page reports, and the notification's button pauses and resumes;
 * the player's lyrics search.
 */
@RunWith(RobolectricTestRunner.class)
public class MixerBoxMusicPlayerServiceTest {
    /** Waits (up to 20 s) until the window player's page reports the player state (1 playing, 2 paused); its service. */
    public static MixerBoxMusicPlayerService waitForPlayerState(MainPage page, int state) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (page.playerController != null && page.playerController.service.windowPlayerController != null
                    && page.playerController.service.windowPlayerController.service.playbackState == state) {
                break;
            }
        }
        return page.playerController.service;
    }

    /** The player's notification (the one with the player's buttons) as the notification manager shows it. */
    public static Notification playerNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.actions != null && notification.actions.length >= 3) {
                return notification;
            }
        }
        return null;
    }

    @Test
    public void aPlaylistSongLinkPlaysThatSongAndTheNotificationPausesAndResumesIt() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/music/p2/yt0000006"));

        MixerBoxMusicPlayerService service = waitForPlayerState(page, 1);
        WindowMusicService window = service.windowPlayerController.service;
        assertEquals(1, window.playbackState);
        SongItem song = (SongItem) service.songList.get(service.currentIndex);
        assertEquals("yt0000006", song.ytId);
        assertEquals("p2", service.currentPlaylist.id);
        // an online song plays in the overlay web player, which holds it
        assertTrue(service.getActivePlayer() == service.windowPlayerController);
        assertEquals("yt0000006", window.currentSong.ytId);
        // the window's player page shows the song's name
        assertTrue(window.videoNameView.isShown());
        assertEquals("Northern Lights", window.videoNameView.getText().toString());
        String artist = page.getString(R.string.player_note_str_2);
        Notification notification = playerNotification();
        assertEquals("Northern Lights", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // on a channel that exists
        assertNotNull(page.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertEquals(artist, notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        MediaMetadataCompat metadata = service.mediaSession.getController().getMetadata();
        assertEquals("Northern Lights", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals(artist, metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        assertEquals(page.getString(R.string.exo_controls_pause_description), notification.actions[1].title.toString());

        // the notification's pause button, as the system delivers its broadcast
        Intent pause = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals(1, PlayerSystemReceiversTest.deliver(RuntimeEnvironment.getApplication(), service, pause));
        waitForPlayerState(page, 2);
        assertEquals(2, window.playbackState);
        notification = playerNotification();
        assertEquals(page.getString(R.string.exo_controls_play_description), notification.actions[1].title.toString());

        PlayerSystemReceiversTest.deliver(RuntimeEnvironment.getApplication(), service, shadowOf(notification.actions[1].actionIntent).getSavedIntent());
        waitForPlayerState(page, 1);
        assertEquals(1, window.playbackState);
        assertEquals(page.getString(R.string.exo_controls_pause_description), playerNotification().actions[1].title.toString());
    }

    /** The media session the system's controls read reports the song playing, and paused after the notification's pause. */
    @Test
    public void theMediaSessionReportsThePlayingSongAndItsPause() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/music/p2/yt0000006"));
        MixerBoxMusicPlayerService service = waitForPlayerState(page, 1);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.getController().getPlaybackState().getState());

        PlayerSystemReceiversTest.deliver(RuntimeEnvironment.getApplication(), service, shadowOf(playerNotification().actions[1].actionIntent).getSavedIntent());
        waitForPlayerState(page, 2);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.mediaSession.getController().getPlaybackState().getState());
    }

    /**
     * The window player's lyrics search, which sysinfo sends to the sibling browser the device lacks: the player
     * offers the browser with sysinfo's text, and "go to page" opens the browser's store page.
     */
    @Test
    public void theLyricsSearchOffersTheSiblingBrowserWhoseStorePageOpens() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Gson gson = new Gson();
        JsonObject config = gson.toJsonTree(SysInfoManager.loadSysInfo()).getAsJsonObject();
        config.addProperty("isSearchLyricsEnabled", true);
        config.add("searchLyricConfig", JsonParser.parseString("{\"mbBrowser\":true,\"promotionalText\":\"Lyrics in our browser\"}"));
        SysInfoManager.saveSysInfo(gson.fromJson(config, Sysinfo.class));
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/music/p2/yt0000006"));
        WindowMusicService window = waitForPlayerState(page, 1).windowPlayerController.service;
        assertEquals(View.VISIBLE, window.lyricsSectionContainer.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        window.lyricsSearchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // without the overlay permission the player first hints at it; "later" searches all the same
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Lyrics in our browser", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.browser", store.getDataString());
    }
}
