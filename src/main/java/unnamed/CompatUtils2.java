/*
 * Static one-line wrappers over Android APIs for audio focus requests, configuration color mode,
 * bitmaps with a color space and view focusability, all of which exist only from API level 26, so
 * callers must check the platform version first.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;

public abstract class CompatUtils2 {
    /**
     * Does nothing.
     */
    public static void noOp() {
    }

    public static void abandonFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static AudioFocusRequest.Builder createFocusRequestBuilder(int audioFocusGain) {
        return new AudioFocusRequest.Builder(audioFocusGain);
    }

    public static void setColorMode(Configuration configuration, int newColorMode) {
        configuration.colorMode = newColorMode;
    }

    /**
     * Passes no DisplayMetrics, so the bitmap gets no density from a display.
     */
    public static Bitmap createBitmapCompat(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    /**
     * The focusable mode comes first and the view second.
     */
    public static void setFocusableFlag(int focusable, View view) {
        view.setFocusable(focusable);
    }

    /**
     * Starts a new builder that copies every setting of an existing request.
     */
    public static AudioFocusRequest.Builder copyFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
