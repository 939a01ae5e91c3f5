/*
 * Wraps a single notification object that is given at construction.
 */
package unnamed;

public final class NotificationHolder {
    public final com.onesignal.e0 notification;

    public NotificationHolder(com.onesignal.e0 notification) {
        this.notification = notification;
    }
}
