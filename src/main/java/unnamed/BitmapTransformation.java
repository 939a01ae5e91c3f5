/*
 * Contract for a bitmap transform that also supplies a cache key.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    String getCacheKey();

    Object transform(Bitmap bitmap, Size2 size, Continuation2 continuation);
}
