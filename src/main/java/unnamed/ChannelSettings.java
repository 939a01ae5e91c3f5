package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds and configures the app's notification channels (API 26+): the four push levels from
 * NotificationChannels plus the player control channel.
 */
public abstract class ChannelSettings {
    public static NotificationChannel createPrimaryChannel() {
        return NotificationChannels.createLevel3Channel();
    }

    public static NotificationChannel createSecondaryChannel() {
        return NotificationChannels.createLevel2Channel();
    }

    public static NotificationChannel createAuxiliaryChannel() {
        return NotificationChannels.createLevel1Channel();
    }

    /**
     * Level 0 is the channel used when both notification switches are off, so it stays silent.
     */
    public static NotificationChannel createBackgroundChannel() {
        return new NotificationChannel("MixerBox_level_0", "Melodia_level_0", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The player control panel; IMPORTANCE_LOW keeps the ongoing notification silent.
     */
    public static NotificationChannel createSystemChannel() {
        NotificationChannel channel = new NotificationChannel("MixerBox Player Control", "Melodia Player Control", NotificationManager.IMPORTANCE_LOW);
        NotificationChannels.setPlayerControlDescription(channel);
        return channel;
    }

    public static void applyPrimarySettings(NotificationChannel channel) {
        NotificationChannels.setNotificationDescription(channel);
    }

    public static void applyCommonSettings(NotificationChannel channel) {
        NotificationChannels.setNotificationDescription(channel);
    }

    public static void applyDefaults(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void applyExtraSettings(NotificationChannel channel) {
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
    }

    public static void applyBadgeSettings(NotificationChannel channel) {
        NotificationChannels.disableLights(channel);
    }

    public static void applyAlternateSettings(NotificationChannel channel) {
        NotificationChannels.disableVibration(channel);
    }
}
