/*
 * Shared image cache: LruCache with its default sizeOf keeps at most 4 entries.
 */
package unnamed;

import android.util.LruCache;

public abstract class ImageCacheHolder {
    public static final LruCache cache = new LruCache<> (4);
}
