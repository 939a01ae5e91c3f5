/*
 * Static helpers over platform APIs: one takes a scaled video frame from the start of the media,
 * another builds a DelegateLastClassLoader; prepare does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import dalvik.system.DelegateLastClassLoader;

public abstract class MediaUtils {

    public static void prepare() {
    }

    public static Bitmap getScaledFrame(MediaMetadataRetriever retriever, int width, int height) {
        // Time 0 is in microseconds, and OPTION_CLOSEST_SYNC returns the sync frame nearest that
        // time, scaled to the given size.
        return retriever.getScaledFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
    }

    public static DelegateLastClassLoader createClassLoader(String path, ClassLoader original) {
        return new DelegateLastClassLoader(path, original);
    }
}
