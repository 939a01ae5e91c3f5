/*
 * Static helpers that build or configure a few platform objects: a task description with a fixed
 * icon resource and white color, messaging-style notification parts, a StrongBox keystore flag and
 * a media session remote user record. No state is kept, and each method stands alone.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Person;
import android.graphics.Color;
import android.media.session.MediaSessionManager;
import android.security.keystore.KeyGenParameterSpec;

public abstract class NotificationFactory {
    public static ActivityManager.TaskDescription createTaskDescription(String label) {
        return new ActivityManager.TaskDescription(label, 2131231630, Color.WHITE);
    }

    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, Person person) {
        return new Notification.MessagingStyle.Message(text, timestamp, person);
    }

    public static Notification.MessagingStyle createMessagingStyle(Person person) {
        return new Notification.MessagingStyle(person);
    }

    public static void noop() {
    }

    /**
     * With StrongBox requested, key generation fails on devices that have no StrongBox element.
     */
    public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }

    public static void createRemoteUserInfo(String packageName, int pid, int uid) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
