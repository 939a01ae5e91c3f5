/*
 * Static helpers that build, look up and configure Android notification channels and set a
 * builder's channel id. Levels 1 to 3 get high-importance channels with fixed ids, and cast media
 * gets a low-importance channel named by the caller. The class holds no state. One helper,
 * unrelated to notifications, creates a symbolic link.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationChannels {

    public static void setNotificationDescription(NotificationChannel channel) {
        channel.setDescription("Melodia Notification");
    }

    /**
     * Only builds the object; nothing changes on the device until it is passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createLevel3Channel() {
        return new NotificationChannel("MixerBox_level_3",
                "Melodia_level_3",
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Like the other setters, this only matters before the channel is registered, since the system
     * keeps existing channels' settings.
     */
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static NotificationChannel createLevel1Channel() {
        return new NotificationChannel("MixerBox_level_1",
                "Melodia_level_1",
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getLevel0Channel(NotificationManager notiManager) {
        return notiManager.getNotificationChannel("MixerBox_level_0");
    }

    public static NotificationChannel createCastChannel(String name) {
        return new NotificationChannel("cast_media_notification",
                name,
                NotificationManager.IMPORTANCE_LOW);
    }

    public static void setChannelId(Notification.Builder builder, String id) {

        builder.setChannelId(id);
    }

    public static void setPlayerControlDescription(NotificationChannel channel) {
        channel.setDescription("Melodia Player Control Panel");
    }

    /**
     * Makes root a link pointing at bottom; this fails if root already exists.
     */
    public static void createSymbolicLink(Path root, Path bottom, FileAttribute[] middle)
            throws IOException {

        Files.createSymbolicLink(root, bottom, middle);
    }

    public static NotificationChannel createLevel2Channel() {
        return new NotificationChannel("MixerBox_level_2",
                "Melodia_level_2",
                NotificationManager.IMPORTANCE_HIGH);
    }
}
