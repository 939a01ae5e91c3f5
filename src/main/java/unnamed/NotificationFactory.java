package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Person;
import android.media.session.MediaSessionManager;
import android.security.keystore.KeyGenParameterSpec;

/**
 * Static wrappers around platform constructors and calls; each one needs the API level that
 * introduced the wrapped class or method.
 */
public abstract class NotificationFactory {
    public static ActivityManager.TaskDescription createTaskDescription(String str) {
        return new ActivityManager.TaskDescription(str, 2131231630, -1);
    }

    public static Notification.MessagingStyle.Message createMessage(CharSequence charSequence, long j2, Person person) {
        return new Notification.MessagingStyle.Message(charSequence, j2, person);
    }

    public static Notification.MessagingStyle createMessagingStyle(Person person) {
        return new Notification.MessagingStyle(person);
    }

    public static void noop() {
    }

    public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
        // This makes key generation require StrongBox, and it fails on devices without it.
        builder.setIsStrongBoxBacked(true);
    }

    public static void createRemoteUserInfo(String str, int i, int i2) {
        new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }
}
