/*
 * Holds one com.onesignal.p reference in a final field and does nothing else.
 */
package unnamed;

public final class NotificationBridge {
    public final com.onesignal.p notificationManager;

    public NotificationBridge(final com.onesignal.p notificationManager) {
        this.notificationManager = notificationManager;
    }
}
