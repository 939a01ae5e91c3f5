package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
