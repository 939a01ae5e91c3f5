package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.fragments.SongFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.ApiClient;
import unnamed.ApiResponseCallback;

/** Personalized playlist reminders: the broadcast's prepared notification is posted under its id; others go to the service. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationReceiverTest {
    @Test
    public void aPersonalizedReminderBroadcastPostsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Notification prepared = new Notification.Builder(app, "localPlaylist").setContentTitle("Your mix").build();
        Intent broadcast = new Intent("PersonalizedLocalNotification").putExtra("notification", prepared).putExtra("notification-id", 42);

        new LocalNotificationReceiver().onReceive(app, broadcast);

        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals("Your mix", shadowOf(manager).getNotification(42).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void anyOtherBroadcastIsHandedToTheLocalNotificationService() {
        Application app = RuntimeEnvironment.getApplication();
        new LocalNotificationReceiver().onReceive(app, new Intent("somethingElse").putExtra("type", "x"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocalNotificationService.class.getName(), started.getComponent().getClassName());
        assertEquals("x", started.getStringExtra("type"));
    }

    /**
     * From the start: when the player closes after a playlist's song, the player service asks for the song's
     * recommendations; the answer schedules the reminder (the user allowed exact alarms on the settings screen the
     * app opens for that); at its time the system hands the alarm's broadcast to the receiver the manifest declares
     * for it, which posts it.
     */
    @Test
    public void aRecommendationAfterPlaybackSchedulesAPlaylistReminderThatIsPostedAtItsTime() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmManager alarms = awaitTheReminderOfARecommendation(page);

        Application app = RuntimeEnvironment.getApplication();
        Intent broadcast = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
        List<ResolveInfo> declared = app.getPackageManager().queryBroadcastReceivers(broadcast, 0);
        assertEquals(1, declared.size());
        ((BroadcastReceiver) Class.forName(declared.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, broadcast);

        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(9);
        assertTrue("the reminder is posted", posted != null);
        assertEquals("Rainy Day", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the user taps it: the page (on top, single top) opens the playlist's page
        page.onNewIntent(shadowOf(posted.contentIntent).getSavedIntent());
        SongFragment playlist = null;
        for (long end = System.currentTimeMillis() + 10_000; (playlist == null || playlist.songs.isEmpty()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            playlist = page.pageState.getCurrentFragment() instanceof SongFragment ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }
        assertEquals("p1", playlist.playlist.id);
        assertEquals(3, playlist.songs.size());
    }

    /** On a device where exact alarms are not allowed: the reminder is still scheduled, as an inexact alarm. */
    @Test
    public void aRecommendationSchedulesThePlaylistReminderWithoutExactAlarmAccess() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        AlarmManager alarms = awaitTheReminderOfARecommendation(page);
        assertEquals("PersonalizedLocalNotification", shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getAction());
    }

    /** What MixerBoxMusicPlayerService.closePlayer sends for song s1 of playlist p1, then the wait for its reminder. */
    private static AlarmManager awaitTheReminderOfARecommendation(MainPage page) throws Exception {
        ApiClient.enqueueGetWithListener(ApiClient.buildPlayerRecommendTabUrl("s1", "p1"), new ApiResponseCallback(page.getApplicationContext()));
        AlarmManager alarms = (AlarmManager) page.getSystemService(Context.ALARM_SERVICE);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && shadowOf(alarms).peekNextScheduledAlarm() == null; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("a reminder is scheduled", shadowOf(alarms).peekNextScheduledAlarm() != null);
        return alarms;
    }
}
