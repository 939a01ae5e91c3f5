/*
 * Starts LocalPushService's job with a title, content and localPushType 1, then inspects what the
 * shadow NotificationManager holds. The parameters are built by reflection the way the scheduler
 * would hand them over. The reminder scheduler is constructed first only for its effect of
 * creating the channel that the service posts to. The checks cover the single posted
 * notification's title and channel, and the launcher intent held in its PendingIntent with its
 * extras.
 */
package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.PersistableBundle;

import java.lang.reflect.Constructor;

import lanmevia.mb32.MixerBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ReminderScheduler;

/**
 * Local reminders: the scheduled job posts a notification, on the channel the reminder scheduler created, that opens the
 * launcher as "from a notification".
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPushServiceTest {
    /** The parameters the system's JobScheduler hands the job: the extras it was scheduled with. */
    static JobParameters params(PersistableBundle extras) throws Exception {
        // Uses the first declared constructor that has a PersistableBundle parameter. Each int is
        // filled with 7 and each boolean with false, and any other parameter type stays null.
        // Since getDeclaredConstructors has no specified order, which qualifying constructor is
        // picked can vary.
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == PersistableBundle.class) args[i] = extras;
                else if (types[i] == int.class) args[i] = 7;
                else if (types[i] == boolean.class) args[i] = false;
            }
            // A constructor without a bundle parameter is skipped, even though the loop above has
            // already filled its arguments.
            if (java.util.Arrays.asList(types).contains(PersistableBundle.class)) {
                c.setAccessible(true);
                return (JobParameters) c.newInstance(args);
            }
        }
        // Reached only when no declared constructor takes a PersistableBundle.
        throw new AssertionError("no JobParameters constructor");
    }

    @Test
    public void anOnboardingRecallJobPostsANotificationThatOpensTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("title", "Come back");
        extras.putString("content", "Your music is waiting");
        extras.putInt("localPushType", 1);
        // the onboarding's reminder scheduler, which sets up the reminders' channel
        new ReminderScheduler(app, 1);
        LocalPushService service = Robolectric.buildService(LocalPushService.class).create().get();

        // the notification is posted before onStartJob returns, so no work goes on
        assertFalse(service.onStartJob(params(extras)));

        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // Exactly one notification is posted, so get(0) below is that one.
        assertEquals(1, shadowOf(manager).size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("MixerBox Local Push", posted.getChannelId());
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        // The intent saved inside the content PendingIntent, read through its shadow, is what a
        // tap would launch.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MixerBox.class.getName(), opens.getComponent().getClassName());
        // The intent carries the "from a notification" flag and the same localPushType 1 that the
        // job's extras were given.
        assertTrue(opens.getBooleanExtra("isFromNotification", false));
        assertEquals(1, opens.getIntExtra("localPushType", 0));
    }
}
