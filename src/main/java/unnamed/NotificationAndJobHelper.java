/*
 * Static single-call wrappers over Android framework objects: notification channels, remote
 * actions, JobInfo constraints and StaticLayout justification. Each method passes its arguments
 * straight through, and the class holds no state.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.graphics.drawable.Icon;
import android.text.StaticLayout;

public abstract class NotificationAndJobHelper {

    public static NotificationChannel newNotificationChannel(String id, String name, int importance) {
        // importance takes one of NotificationManager's IMPORTANCE_ levels. The returned channel
        // has no effect until it is registered with createNotificationChannel.
        return new NotificationChannel(id, name, importance);
    }

    public static RemoteAction newRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }

    public static void deleteIntercomChatRepliesChannel(NotificationManager notificationManager) {
        // The channel id is fixed here, so callers cannot delete any other channel through this
        // method.
        notificationManager.deleteNotificationChannel("intercom_chat_replies_channel");
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        // Always sets the storage-not-low requirement to true. setStorageNotLowRequired below lets
        // the caller pass either value.
        builder.setRequiresStorageNotLow(true);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        // With true, the job waits until the battery is not low.
        builder.setRequiresBatteryNotLow(required);
    }

    public static void setLayoutJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void doNothing() {
    }
}
