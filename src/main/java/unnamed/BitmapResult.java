/*
 * Immutable holder pairing a Bitmap with a headers map and an integer sample size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final int sampleSize;
    public final Map headers;

    /**
     * The constructor takes the map before the sample size, unlike the field order.
     */
    public BitmapResult(Bitmap bitmap, Map map, int n) {
        this.bitmap = bitmap;
        this.headers = map;
        this.sampleSize = n;
    }
}
