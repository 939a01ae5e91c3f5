/*
 * Pending-queue task that logs through com.onesignal.d.b, then passes its stored notification id
 * to com.onesignal.x.N.
 */
package unnamed;

public final class RemoveNotificationTask implements Runnable {
   public final int notificationId;

   public RemoveNotificationTask(int notificationId) {
      this.notificationId = notificationId;
   }

   @Override
   public final void run() {
      com.onesignal.d.b("Running removeNotification() operation from pending queue.");
      com.onesignal.x.N(this.notificationId);
   }
}
