/*
 * Chooses a scale factor and a cache mode for decoding an image of a source size into a target
 * size, by mode number. Mode 2 caps the shared fitCenter factor at 1.0. Mode 3 takes the larger
 * ratio, so both sides cover the target. Mode 4 takes the smaller ratio when the shared enabled
 * flag is set, and otherwise shrinks by a power of two. Other modes keep the full size.
 */
package unnamed;

public final class DownsampleStrategy extends BitmapDownsampler {
    public final int mode;

    public DownsampleStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public final float computeScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        switch (mode) {
            case 2:
                return Math.min(1.0f, BitmapDownsampler.fitCenter.computeScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight));
            case 3:
                return Math.max((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
            case 4:
                if (BitmapDownsampler.enabled) {
                    return Math.min((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
                }
                // Integer division; for example, a 1000x800 source and a 300x300 target give
                // max(2, 3) = 3, and highestOneBit gives 2, so the factor is 0.5. A source smaller
                // than the target gives 0 and falls through to 1.0. A zero target size throws
                // ArithmeticException.
                int max = Math.max(sourceHeight / targetHeight, sourceWidth / targetWidth);
                if (max != 0) {
                    return 1.0f / Integer.highestOneBit(max);
                }
                break;
        }
        return 1.0f;
    }

    @Override
    public final CacheMode computeDimensions(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        switch (mode) {
            case 2:
                // A factor of exactly 1.0 means no scaling and reports QUALITY; any other factor
                // uses fitCenter's choice.
                return computeScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight) == 1.0f ? CacheMode.QUALITY : BitmapDownsampler.fitCenter.computeDimensions(sourceWidth, sourceHeight, targetWidth, targetHeight);
            case 3:
                return CacheMode.QUALITY;
            case 4:
                return BitmapDownsampler.enabled ? CacheMode.QUALITY : CacheMode.MEMORY;
            default:
                return CacheMode.QUALITY;
        }
    }
}
