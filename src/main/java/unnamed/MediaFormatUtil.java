/*
 * Static helpers of two kinds. MediaFormat readers return a fixed default when a key is absent: -1
 * for most keys, 0 for encoder delay, encoder padding and rotation, -1.0f for frame rate and
 * Long.MAX_VALUE for the subsample offset. Thin wrappers create and configure
 * Notification.BubbleMetadata.Builder. The getInteger, getFloat and getLong overloads that take a
 * default, and BubbleMetadata itself, need Android API 29 or higher.
 */
package unnamed;

import android.app.Notification;
import android.media.MediaFormat;

public abstract class MediaFormatUtil
{
    /**
     * Returns 0 for an absent key, so a caller cannot tell a stored 0 from a missing entry.
     */
    public static int getIntegerByKey(MediaFormat mediaFormat, String name) {
        return mediaFormat.getInteger(name, 0);
    }
    
    /**
     * Returns a builder with nothing set; the caller must configure it before building.
     */
    public static Notification.BubbleMetadata.Builder createBubbleMetadataBuilder() {
        return new Notification.BubbleMetadata.Builder();
    }
    
    /**
     * Has an empty body; calling it has no effect.
     */
    public static void noOp() {
    }
    
    /**
     * Passes the value through unchanged; no range check is made here.
     */
    public static void setDesiredHeight(Notification.BubbleMetadata.Builder bubbleMetadataBuilder, int height) {
        bubbleMetadataBuilder.setDesiredHeight(height);
    }
    
    public static void setDesiredHeightResId(Notification.BubbleMetadata.Builder bubbleMetadataBuilder, int resId) {
        bubbleMetadataBuilder.setDesiredHeightResId(resId);
    }
    
    public static void setSuppressNotification(Notification.BubbleMetadata.Builder bubbleMetadataBuilder, boolean suppressNotification) {
        bubbleMetadataBuilder.setSuppressNotification(suppressNotification);
    }
    
    public static int getBitrate(final MediaFormat mediaFormat) {
        // A result of -1 means the key was absent, and callers must test for it before using the
        // value as a rate.
        return mediaFormat.getInteger("bitrate", -1);
    }
    
    public static int getCaptionServiceNumber(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }
    
    public static int getChannelCount(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }
    
    public static int getColorRange(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-range", -1);
    }
    
    public static int getColorStandard(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-standard", -1);
    }
    
    public static int getColorTransfer(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-transfer", -1);
    }
    
    public static int getEncoderDelay(final MediaFormat mediaFormat) {
        // An absent delay, like absent padding, reads as 0, which is the same as an explicitly
        // stored zero.
        return mediaFormat.getInteger("encoder-delay", 0);
    }
    
    public static int getEncoderPadding(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }
    
    public static float getFrameRate(final MediaFormat mediaFormat) {
        // Read as a float, so a frame rate stored as an integer is not found by this call.
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }
    
    public static int getHeight(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }
    
    public static int getMaxInputSize(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }
    
    public static int getPcmEncoding(final MediaFormat mediaFormat) {
        // Reads the key "exo-pcm-encoding" and returns -1 when it is absent.
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }
    
    public static int getRotationDegrees(final MediaFormat mediaFormat) {
        // An absent rotation reads as 0 degrees.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }
    
    public static int getSampleRate(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }
    
    public static long getSubsampleOffsetUs(final MediaFormat mediaFormat) {
        // Long.MAX_VALUE signals absence, and adding any offset to it overflows, so callers must
        // check for it first.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }
    
    public static int getWidth(final MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }
}
