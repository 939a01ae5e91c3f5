/*
 * Contract for a bitmap memory cache keyed by Coil memory-cache keys, with store, lookup and trim
 * operations.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface BitmapMemoryCache2 {
	void set(MemoryCache$Key memoryCache$Key, Bitmap bitmap, Map map, int i);

	void trimMemory(int i);

	CachedBitmapValue get(MemoryCache$Key memoryCache$Key);
}
