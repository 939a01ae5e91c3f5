/*
 * Adapts Coil's rounded-corners transformation to Android's image-decoder PostProcessor. The
 * transformation draws on the canvas, and its ni3 result is turned into the pixel-format code the
 * decoder expects.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PostProcessor;

import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation;

import kotlin.NoWhenBranchMatchedException;

public final class RoundedCornersPostProcessor implements PostProcessor {
    public final RoundedCornersAnimatedTransformation transformation;

    public RoundedCornersPostProcessor(RoundedCornersAnimatedTransformation transformation) {
        this.transformation = transformation;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        ni3 result = transformation.transform(canvas);
        int mode;
        switch (result) {
            // 0, -3 and -1 are the values of PixelFormat UNKNOWN, TRANSLUCENT and OPAQUE, which
            // the decoder uses to learn whether the image changed and whether it now has
            // transparency.
            case UNCHANGED:
                mode = 0;
                break;
            case TRANSLUCENT:
                mode = -3;
                break;
            case OPAQUE:
                mode = -1;
                break;
            default:
                // Any ni3 value outside the three handled ones fails loudly rather than returning
                // a guessed format.
                throw new NoWhenBranchMatchedException();
        }
        return mode;
    }
}
