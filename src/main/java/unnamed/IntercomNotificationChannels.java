/*
 * Static helpers that build NotificationChannel objects for three fixed channel ids, all at high
 * importance, and delete two of them by id through a NotificationManager. A created channel is
 * only returned, so the caller must register it with a NotificationManager before it takes effect.
 * The class also offers Typeface.Builder helpers over a file descriptor, a file or an asset path.
 * NotificationChannel and Typeface.Builder exist only from API level 26, so callers must guard
 * these calls on older devices.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileDescriptor;

/** Manages creation and deletion of {@link NotificationChannel}s. */
public abstract class IntercomNotificationChannels {

    public static void doNothing() { }

    /**
     * The id is how the system identifies a channel, so creating and deleting must use the same
     * string; these constants tie each create and delete pair together.
     */
    private static final String NEW_CHATS_CHANNEL_ID = "intercom_new_chats_channel";
    private static final String ACTIONS_CHANNEL_ID = "intercom_actions_channel";
    private static final String CHAT_REPLIES_CHANNEL_ID = "intercom_chat_replies_channel";

    /**
     * channelName is the label users see; the id stays fixed whatever name is passed.
     */
    public static NotificationChannel createNewChatsChannel(String channelName) {
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        NEW_CHATS_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        return notificationChannel;
    }

    public static void deleteNewChatsChannel(final NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel(NEW_CHATS_CHANNEL_ID);
    }

    public static NotificationChannel createActionsChannel(String channelName) {
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        ACTIONS_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        return notificationChannel;
    }

    public static void deleteActionsChannel(final NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel(ACTIONS_CHANNEL_ID);
    }

    public static NotificationChannel createChatRepliesChannel(String channelName) {
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        CHAT_REPLIES_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        return notificationChannel;
    }

    /**
     * Returns the builder unbuilt, so the caller can set options before calling build().
     */
    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }

    public static void createTypefaceBuilderFromFile(File file) {
        new Typeface.Builder(file);
    }

    public static void createTypefaceBuilderFromAsset(AssetManager mgr, String path) {
        new Typeface.Builder(mgr, path);
    }

    public static void createUnusedTypefaceBuilder(FileDescriptor fd) {
        new Typeface.Builder(fd);
    }
}
