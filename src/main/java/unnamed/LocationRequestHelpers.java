/*
 * Static one-line wrappers around Android APIs. They cover LocationRequest.Builder setters with
 * zero values, a ForegroundServiceStartNotAllowedException type check, cast and message read,
 * turning off seamless resize on picture-in-picture params, and setting a ContentInfo link URI.
 * Every API touched here needs Android 12 (API 31) or later, so callers must guard by SDK level.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.PictureInPictureParams;
import android.location.LocationRequest;
import android.net.Uri;
import android.view.ContentInfo;

public abstract class LocationRequestHelpers {

    /**
     * Each builder helper returns what the setter returns, so the calls can be chained.
     */
    public static LocationRequest.Builder withZeroDuration(LocationRequest.Builder builder) {
        return builder.setDurationMillis(0L);
    }

    public static LocationRequest.Builder withZeroMaxUpdates(LocationRequest.Builder builder) {
        return builder.setMaxUpdates(0);
    }

    public static LocationRequest.Builder withZeroMinDistance(LocationRequest.Builder builder) {
        return builder.setMinUpdateDistanceMeters(0.0F);
    }

    public static LocationRequest.Builder withZeroMaxDelay(LocationRequest.Builder builder) {
        return builder.setMaxUpdateDelayMillis(0L);
    }

    public static boolean isForegroundServiceException(Object object) {
        return object instanceof ForegroundServiceStartNotAllowedException;
    }

    public static ForegroundServiceStartNotAllowedException asForegroundServiceException(Object object) {
        // Unchecked cast; calling it without a passing isForegroundServiceException check throws
        // ClassCastException for other objects.
        return (ForegroundServiceStartNotAllowedException) object;
    }

    public static void readMessage(ForegroundServiceStartNotAllowedException exception) {
        exception.getMessage();
    }

    public static PictureInPictureParams.Builder disableSeamlessResize(PictureInPictureParams.Builder builder) {
        return builder.setSeamlessResizeEnabled(false);
    }

    public static LocationRequest.Builder newZeroLocationRequest() {
        // Creates a builder whose update interval is 0 milliseconds.
        return new LocationRequest.Builder(0L);
    }

    public static LocationRequest.Builder withZeroQuality(LocationRequest.Builder builder) {
        return builder.setQuality(0);
    }

    public static LocationRequest.Builder withZeroMinInterval(LocationRequest.Builder builder) {
        return builder.setMinUpdateIntervalMillis(0L);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        // Mutates the given builder and returns nothing.
        builder.setLinkUri(uri);
    }

    // Intentionally empty.
    public static void noOp() {}
}
