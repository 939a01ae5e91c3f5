/*
 * Wraps platform media, number-format and keystore calls in static methods that take the target
 * object first and pass the other arguments through unchanged. Two advance overloads accept the
 * input reader adapter from either of two media player libraries and hand it to the same
 * MediaParser.advance call. Each set* method writes one fixed MediaParser parameter key, and
 * setParameter takes any key and value. No method keeps state, so they can be called in any order.
 */
package unnamed;

import android.icu.number.FormattedNumber;
import android.icu.number.LocalizedNumberFormatter;
import android.media.MediaParser;
import android.security.keystore.KeyGenParameterSpec;

import androidx.media3.exoplayer.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;
import java.util.ArrayList;

public abstract class ApiCompatHelper {
    public static void advance(MediaParser mediaParser,
            com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30 inputReaderAdapter)
            throws IOException {
        // The boolean that MediaParser.advance returns is not passed on, and an IOException from
        // reading the adapter's input propagates to the caller.
        mediaParser.advance(inputReaderAdapter);
    }

    public static void advance(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        // Same as the other overload, for the adapter type imported from the androidx.media3
        // package.
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static FormattedNumber formatOne(LocalizedNumberFormatter localizedNumberFormatter) {
        // Formats the long value 1 with the formatter's own locale and settings; the caller gets a
        // FormattedNumber, not a string.
        return localizedNumberFormatter.format(1L);
    }

    public static void setDisableCuesSeeking(MediaParser mediaParser, Boolean bool) {
        // The key is passed exactly as written, casing included, and the Boolean goes in as the
        // Object value setParameter takes.
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", bool);
    }

    public static void setEagerlyExposeTrackType(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", bool);
    }

    public static void setExposeCaptionFormats(MediaParser mediaParser, ArrayList captionFormats) {
        // The list is passed as a raw ArrayList, so its element type is not checked here.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", captionFormats);
    }

    public static void setExposeChunkIndexAsMediaFormat(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", bool);
    }

    public static void setExposeDummySeekMap(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", bool);
    }

    public static void setIncludeSupplementalData(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", bool);
    }

    public static void setInBandCryptoInfo(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", bool);
    }

    public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", bool);
    }

    public static void setParameter(MediaParser mediaParser, String key, Object value) {
        // General form behind the fixed-key setters, for keys they do not cover.
        mediaParser.setParameter(key, value);
    }

    /**
     * timeoutSeconds is the timeout in seconds and authenticatorTypes the allowed authenticator
     * types; a timeout of 0 requires authentication for every use of the key.
     */
    public static void setUserAuthenticationParameters(KeyGenParameterSpec.Builder builder, int timeoutSeconds, int authenticatorTypes) {
        // Both values go straight to the builder, which the caller still has to build.
        builder.setUserAuthenticationParameters(timeoutSeconds, authenticatorTypes);
    }
}
