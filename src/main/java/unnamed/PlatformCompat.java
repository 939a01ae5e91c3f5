/*
 * Static wrappers that each pass straight through to one Android framework call, supplying fixed
 * arguments where the call needs them.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioTrack;
import android.media.PlaybackParams;

import java.nio.ByteBuffer;

public abstract class PlatformCompat {
    public static PlaybackParams setFallbackMode(PlaybackParams params) {
        // Selects the fail fallback mode for playback settings the audio output cannot render.
        return params.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }

    public static int getColorCompat(int id, Context context) {
        return context.getColor(id);
    }

    public static int checkStoragePermission(Activity context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for external storage
        // reads.
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int writeAudio(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes, long presentationTimeUs) {
        // In non-blocking mode the call returns at once and may accept fewer than sizeInBytes
        // bytes or return a negative error code.
        return audioTrack.write(audioData, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, presentationTimeUs);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static Object getDisplayManager(Context context) {
        // Returned as Object, so callers cast it to DisplayManager.
        return context.getSystemService(DisplayManager.class);
    }

    public static void doNothing() {

    }

    public static void requestPermissions(final Activity activity, String[] permissions) {
        // The request code 200 comes back in the activity's permission result callback to identify
        // this request.
        activity.requestPermissions(permissions, 200);
    }

    public static void setLayoutDirection(Drawable drawable, int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }
}
