/*
 * Static factories for Android notification styles and messaging messages, each building a new
 * platform object from its arguments; the remaining static methods take no arguments and have
 * empty bodies.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {
    public static void noOpC() {
    }

    public static void noOpD() {
    }

    public static Notification.DecoratedCustomViewStyle newDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }

    public static Notification.DecoratedMediaCustomViewStyle newDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * Passes the message text, its timestamp in milliseconds and the sender's name straight to the
     * platform constructor.
     */
    public static Notification.MessagingStyle.Message newMessage(CharSequence text, long timestamp, CharSequence sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    public static Notification.MessagingStyle newMessagingStyle(CharSequence userDisplayName) {
        return new Notification.MessagingStyle(userDisplayName);
    }

    public static void noOpQ() {
    }

    public static void noOpZ() {
    }
}
