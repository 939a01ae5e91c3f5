/*
 * Lookup key that describes a bitmap by width, height and config; it belongs to a pool and returns
 * itself to that pool through offer.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolKey implements Poolable2 {

    public final PlayerComponentFactory pool;
    /**
     * These fields are mutable so the key can be reused; changing them while the key sits in a
     * hash-based collection breaks lookup, because equals and hashCode read them.
     */
    public Bitmap.Config config;
    public int width;
    public int height;

    public BitmapPoolKey(PlayerComponentFactory p) {
        this.pool = p;
    }

    @Override
    public void offer() {
        this.pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapPoolKey) {
            BitmapPoolKey other = (BitmapPoolKey) o;
            return this.width == other.width && this.height == other.height && this.config == other.config;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: 100x50 with a null config gives 31*100+50 = 3150, then 31*3150+0 = 97650.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    public String toString() {
        String s = "[" + width + "x" + height + "], " + config;
        return s;
    }

}
