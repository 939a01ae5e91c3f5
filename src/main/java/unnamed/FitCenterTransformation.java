/*
 * Bitmap transformation that hands resizing to BitmapUtils.fitCenter. All instances count as equal
 * and feed the same fixed identifier into cache-key digests.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    public FitCenterTransformation() {
        super(0);
    }

    @Override
    public final Bitmap transform(BitmapPool2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest depends only on this constant, so every instance yields the same cache key.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is by type alone, consistent with the constant hashCode and the single digest
        // ID.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
