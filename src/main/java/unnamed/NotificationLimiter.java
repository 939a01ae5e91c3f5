/*
 * Keeps the notification count at 49 by cancelling the oldest ones through com.onesignal.x.N. One
 * method counts rows in the notification database, the other counts the notifications in the
 * status bar. Both add postCount to the count, subtract 49 and cancel that many, returning early
 * when the result is below 1.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.database.Cursor;
import android.service.notification.StatusBarNotification;

import java.util.Map;
import java.util.TreeMap;

public abstract class NotificationLimiter {

    /**
     * Only used as text when building the query's limit.
     */
    public static final String MAX_NOTIFICATIONS_TEXT = Integer.toString(49);

    public static void clearOldestFromDatabase(int postCount, Context context) {
        NotificationDatabase database = NotificationDatabase.getInstance(context);
        Cursor cursor = null;
        try {
            // Rows are ordered by _id ascending, so the oldest come first and are cancelled first.
            cursor = database.query(
                    "notification",
                    new String[] { "android_notification_id" },
                    NotificationDatabase.notificationFilter().toString(),
                    null,
                    "_id",
                    MAX_NOTIFICATIONS_TEXT + postCount
            );
            // How many notifications have to be cancelled to get back down to the limit.
            int offset = cursor.getCount() - 49 + postCount;
            // For example, 50 rows and postCount 2 give offset 3, so the first three rows are
            // cancelled; 40 rows and postCount 2 give -7, and nothing is cancelled.
            if (offset < 1)
                return;

            while (cursor.moveToNext()) {
                com.onesignal.x.N(cursor.getInt(cursor.getColumnIndex("android_notification_id")));

                offset--;
                if (offset <= 0)
                    return;
            }
        }
        catch (Throwable t) {
            // Any failure, including a failed query, is logged and swallowed; the cursor is still
            // closed in finally.
            com.onesignal.x.b(LogLevel.ERROR, "Error clearing oldest notifications over limit! ",  t);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    public static void clearOldestStatusBarNotifications(int postCount, Context context) {
        StatusBarNotification[] notifications = com.onesignal.c.f(context);

        int currentNumOfNotifs = notifications.length;
        // Additional notifications to make room for
        int offset = currentNumOfNotifs - 49 + postCount;
        if (offset < 1)
            return;

        TreeMap<Long, Integer> ascSortedNotifMap = new TreeMap<>();

        for (StatusBarNotification notification : notifications) {
            // Group summaries are never cancelled, but they still count toward currentNumOfNotifs.
            if ((notification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0)
                continue;
            // Keyed by post time, so when two notifications share the same when, only the id put
            // last is kept.
            ascSortedNotifMap.put(notification.getNotification().when, notification.getId());
        }

        // TreeMap iterates keys in ascending order, so the earliest-posted notifications are
        // cancelled first.
        for (Map.Entry<Long, Integer> currNotifEntry : ascSortedNotifMap.entrySet()) {
            com.onesignal.x.N(currNotifEntry.getValue());
            offset--;
            if (offset <= 0)
                return;
        }
    }
}
