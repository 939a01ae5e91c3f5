/*
 * Thin static wrappers over newer Android platform APIs: building application media capabilities
 * with HEVC video and HDR types, tagging playback metrics with a player version, reading a
 * display's rounded corner, requesting package checksums and registering content MIME types on a
 * view. Each capability method adds one type and returns the builder from the call, so calls chain
 * after newMediaCapabilitiesBuilder.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.media.ApplicationMediaCapabilities;
import android.media.metrics.PlaybackMetrics;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;

import com.google.android.gms.internal.ads.zzatj;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlatformApiHelper {
    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static ApplicationMediaCapabilities.Builder addHevcVideoType(ApplicationMediaCapabilities.Builder builder) {
        // Declares HEVC as a video MIME type the app can handle.
        return builder.addSupportedVideoMimeType("video/hevc");
    }

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        // The version string is fixed here, so every metrics builder passed in receives the same
        // value.
        return builder.setPlayerVersion("1.1.0-beta01");
    }

    /**
     * position is one of the RoundedCorner position constants; the display returns null when that
     * corner is not rounded or unknown.
     */
    public static RoundedCorner getRoundedCorner(int position, Display display) {
        return display.getRoundedCorner(position);
    }

    public static void noOp() {
    }

    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzatj listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Results arrive asynchronously at the listener rather than as a return value; false
        // leaves split APKs out of the request.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static void setContentReceiver(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }

    public static ApplicationMediaCapabilities.Builder addDolbyVisionType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static ApplicationMediaCapabilities.Builder addHdr10Type(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static ApplicationMediaCapabilities.Builder addHdr10PlusType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static ApplicationMediaCapabilities.Builder addHlgType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }
}
