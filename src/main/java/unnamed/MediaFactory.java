/*
 * Static helpers that construct platform graphics and media objects. createDefaultPerformancePoint
 * fixes 1280 by 720 at 60 frames per second, while createPerformancePoint takes all three values;
 * createColorFilter pairs the fixed colour -1 with the caller's BlendMode; createMediaSession
 * passes context, tag and extras straight to the MediaSession constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.MediaCodecInfo;
import android.media.session.MediaSession;
import android.os.Bundle;

public abstract class MediaFactory {
    public static BlendModeColorFilter createColorFilter(BlendMode blendMode) {
        return new BlendModeColorFilter(-1, blendMode);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int framerate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, framerate);
    }

    public static void noOp() {
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionExtras) {
        return new MediaSession(context, tag, sessionExtras);
    }
}
