/*
 * Tests the home-screen resume-play widget under Robolectric. The first test creates a widget,
 * feeds it update intents built by hand with song, playlist and play-state extras, and checks its
 * views and the launcher intent its play button starts. The second plays a song through the main
 * page and player service, then pauses and resumes it. Between those steps, deliverToWidget hands
 * the app's recorded broadcasts to the widget, and the test reads the static
 * ResumePlayWidget.isPlaying.
 */
package lanmevia.mb32.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import android.app.Notification;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.fragments.SongFragmentTest;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest;
import lanmevia.mb32.receivers.PlayerSystemReceiversTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.WidgetAction;

/** The home-screen widget: placed with nothing played it shows its hint; the player's song broadcast fills it in. */
@RunWith(RobolectricTestRunner.class)
public class ResumePlayWidgetTest {
    /**
     * Index of the next broadcast in the application's recorded list not yet examined; each call
     * to deliverToWidget advances it, so repeated calls within one test never hand the same
     * broadcast over twice.
     */
    private int delivered;

    /**
     * Delivers the app's broadcasts to the widget as the system does to the receivers its manifest declares (Robolectric
     * hands broadcasts to receivers registered at runtime only).
     */
    private void deliverToWidget(Application app) {
        // The shadow keeps every broadcast sent so far, in order; e.g. with 5 sent and delivered
        // at 3, only indices 3 and 4 are examined and delivered ends at 5.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (; delivered < sent.size(); delivered++) {
            Intent broadcast = sent.get(delivered);
            // Only explicit broadcasts addressed to the widget class are passed on; implicit ones
            // and those for other components are skipped but still counted.
            if (broadcast.getComponent() != null && broadcast.getComponent().getClassName().equals(ResumePlayWidget.class.getName())) {
                // A new receiver for each broadcast, as the system creates one per delivery to a
                // manifest receiver.
                new ResumePlayWidget().onReceive(app, broadcast);
            }
        }
        // Runs whatever onReceive posted to the main looper before the caller reads the widget's
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePlayersSongBroadcastShowsTheSongAndPlayOpensTheLauncherToResume() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = home.createWidget(ResumePlayWidget.class, R.layout.widget_resume_play);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = home.getViewFor(widgetId);
        // Before anything is played, the main text holds the empty-state hint.
        assertEquals(app.getString(R.string.widget_hint_empty), ((TextView) widget.findViewById(R.id.tv_playlist_maintext)).getText().toString());

        // what the player service sends when a song starts (saveRecentlyPlayed), delivered as the system does
        new ResumePlayWidget().onReceive(app, new Intent(app, ResumePlayWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra("appWidgetIds", new int[]{widgetId}).putExtra("songName", "Night Drive")
                .putExtra("songThumbnail", "").putExtra("playlistName", "Road Trip"));
        // Lets the posted update reach the widget's views before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        widget = home.getViewFor(widgetId);
        assertEquals("Night Drive", ((TextView) widget.findViewById(R.id.tv_playlist_maintext)).getText().toString());
        assertEquals("Road Trip", ((TextView) widget.findViewById(R.id.tv_playlist_subtext)).getText().toString());
        // getCreatedFromResId tells which drawable resource the button shows; the update above
        // carried no isPlaying extra.
        assertEquals(R.drawable.ic_widget_play, shadowOf(((ImageView) widget.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId());
        assertTrue(widget.findViewById(R.id.btn_play).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The play button starts the launcher activity MixerBox, not the main page; the extras
        // carry the resume-play action as its enum ordinal.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MixerBox.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("widgetTrigger", false));
        // The -1 default makes a missing extra fail instead of matching ordinal 0.
        assertEquals(WidgetAction.WIDGET_ACTION_RESUME_PLAY_PLAY.ordinal(), started.getIntExtra("widgetAction", -1));

        // while the song plays, the button shows the pause image (the player service's play-state broadcast)
        new ResumePlayWidget().onReceive(app, new Intent(app, ResumePlayWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra("appWidgetIds", new int[]{widgetId}).putExtra("isPlaying", true));
        shadowOf(Looper.getMainLooper()).idle();
        widget = home.getViewFor(widgetId);
        assertEquals(R.drawable.ic_widget_pause, shadowOf(((ImageView) widget.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPlayedSongShowsOnTheWidgetWhosePlayButtonResumesItAfterAPause() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = home.createWidget(ResumePlayWidget.class, R.layout.widget_resume_play);

        // Plays song yt0000006 from playlist p2; the names asserted below are the ones the test
        // data gives them.
        MixerBoxMusicPlayerService service = SongFragmentTest.playFromPlaylistPage(page, "p2", "yt0000006");
        deliverToWidget(app);
        View widget = home.getViewFor(widgetId);
        assertEquals("Northern Lights", ((TextView) widget.findViewById(R.id.tv_playlist_maintext)).getText().toString());
        assertEquals("Late Night", ((TextView) widget.findViewById(R.id.tv_playlist_subtext)).getText().toString());
        assertTrue(ResumePlayWidget.isPlaying);

        // paused from the notification: the widget shows it paused
        Notification notification = MixerBoxMusicPlayerServiceTest.playerNotification();
        // getSavedIntent yields the intent behind the second notification action's PendingIntent,
        // which deliver then hands to the player service's receivers.
        PlayerSystemReceiversTest.deliver(app, service, shadowOf(notification.actions[1].actionIntent).getSavedIntent());
        MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 2);
        deliverToWidget(app);
        assertFalse(ResumePlayWidget.isPlaying);

        // the widget's play button opens the launcher, which hands its extras on to the running main page
        assertTrue(home.getViewFor(widgetId).findViewById(R.id.btn_play).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MixerBox.class.getName(), started.getComponent().getClassName());
        // MixerBox is not actually launched; the test passes the started intent's extras to the
        // running page itself, through onNewIntent.
        page.onNewIntent(new Intent(page, MainPage.class).putExtras(started.getExtras()));
        MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 1);
        deliverToWidget(app);
        // Checks the window player service's own playback state as well as the widget's flag.
        assertEquals(1, service.windowPlayerController.service.playbackState);
        assertTrue(ResumePlayWidget.isPlaying);
    }
}
