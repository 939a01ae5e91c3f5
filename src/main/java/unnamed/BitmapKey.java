/*
 * Key for a bitmap pool that equals another key exactly when size and Bitmap.Config match; offer()
 * hands the key back to the PlayerComponentFactory it was built with so it can be reused.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements Poolable2 {
    public final PlayerComponentFactory pool;
    public int size;
    public Bitmap.Config config;

    public BitmapKey(PlayerComponentFactory pool) {
        this.pool = pool;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapKey) {
            BitmapKey bitmapKey = (BitmapKey) obj;
            if (this.size == bitmapKey.size && HexChars.areEqual(this.config, bitmapKey.config)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines both fields as size * 31 plus the config's hash, with 0 for a null config; e.g.
        // size 100 with a null config hashes to 3100. Changing size or config changes the hash, so
        // don't change them while the key is stored in a hash-based collection.
        int i = this.size * 31;
        Bitmap.Config config = this.config;
        return i + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final void offer() {
        this.pool.offer(this);
    }

    public final String toString() {
        return SizeConfigFormat.format(this.size, this.config);
    }
}
