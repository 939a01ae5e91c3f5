package unnamed;

/**
 * Notification display settings of the OneSignal service: the style of the thumbnail layouts.
 */
public final class NotificationSettings {
    public enum ThumbnailStyle {
        ORIGINAL,
        THUMBNAIL_WHITE
    }
}
