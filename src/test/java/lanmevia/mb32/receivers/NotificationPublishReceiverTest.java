/*
 * Checks that the publish broadcast makes the receiver post the notification it carries under the
 * id it carries. The test reads the notification back from Robolectric's shadow
 * NotificationManager by that same id and compares the title.
 */
package lanmevia.mb32.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Music recognition's scheduled notification: the publish broadcast posts the prepared notification under its id. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPublishReceiverTest {
    @Test
    public void thePublishBroadcastPostsThePreparedNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Notification prepared = new Notification.Builder(app, "recognition").setContentTitle("Song found").build();

        // The "notification" and "notification-id" extras carry the payload, and the id 7 put here
        // is the one looked up below; a receiver posting under another id would make
        // getNotification return null.
        new NotificationPublishReceiver().onReceive(app, new Intent("NotificationPublishReceiver")
                .putExtra("notification", prepared).putExtra("notification-id", 7));

        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals("Song found", shadowOf(manager).getNotification(7).extras.getString(Notification.EXTRA_TITLE));
    }
}
