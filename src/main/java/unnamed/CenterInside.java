/*
 * Bitmap transform that shrinks an image to fit the requested size and keeps its proportions, and
 * that adds a fixed key to cache digests.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import java.security.MessageDigest;

public final class CenterInside extends BitmapTransform {
    /**
     * Bytes of a fixed class-name string encoded with CacheKey.UTF8_CHARSET, so every instance
     * writes identical bytes into the digest.
     */
    public static final byte[] c = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey.UTF8_CHARSET);

    public CenterInside() {
        super(0);
    }

    // Scales the bitmap down to fit the requested size; smaller bitmaps are returned as they are.
    @Override
    public Bitmap c(BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint paint = BitmapUtils.DEFAULT_PAINT;
        // Scaling is skipped only when both sides fit; a 100x300 bitmap with a 200x200 target is
        // scaled because its height is too large.
        if (toTransform.getWidth() <= outWidth && toTransform.getHeight() <= outHeight) {
            Log.isLoggable("TransformationUtils", Log.VERBOSE);
        } else {
            Log.isLoggable("TransformationUtils", Log.VERBOSE);
            toTransform = BitmapUtils.scaleToFit(pool, toTransform, outWidth, outHeight);
        }
        return toTransform;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // The digest depends only on the fixed bytes, so all instances give the same cache key.
        messageDigest.update(c);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, which matches the constant hash code below.
        return o instanceof CenterInside;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }
}
