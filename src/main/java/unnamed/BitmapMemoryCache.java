package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A memory cache that keeps weak references to bitmaps. The entries of a key are kept in
 * descending order of size, and entries whose bitmaps were collected are pruned periodically.
 */
public final class BitmapMemoryCache implements BitmapMemoryCache2 {

  public final LinkedHashMap<MemoryCache.Key, List<WeakEntry>> entries = new LinkedHashMap<>();

  /**
   * Counts both get and set calls. A call that finds it at 10 triggers a trim and resets it to 0,
   * so every 11th call prunes.
   */
  public int putCount;

  @Override
  public synchronized void trimMemory(int level) {
    // Levels below 10 and the UI-hidden level (20) leave the cache untouched.
    if (level < 10 || level == 20) {
      return;
    }

        trimToSize();
    }

  @Override
  public synchronized CachedBitmap get(MemoryCache.Key key) {
    CachedBitmap result = null;
    List<WeakEntry> values = entries.get(key);

    if (values == null) {
      return null;
    }

    // Lists are sorted by descending size, so the first live bitmap is the largest one still
    // alive. Collected entries are skipped, not removed.
    for (int i = 0; i < values.size(); i++) {
      WeakEntry entry = values.get(i);
      Bitmap bitmap = (Bitmap) entry.bitmap.get();
      CachedBitmap res = bitmap != null ? new CachedBitmap(bitmap, entry.extras) : null;
      if (res != null) {
        result = res;
        break;
      }
    }

        // Track every time we're asked for a value in order to trim this cache if it gets too big.
        if (putCount++ >= MAX_PUT_COUNT_BEFORE_TRIM_TO_SIZE_CALL) {
            trimToSize();
        }

    return result;
  }

  /**
   * Stores a weak reference to the bitmap under the key, together with its extras and size.
   */
  @Override
  public synchronized void set(MemoryCache.Key key, Bitmap value, Map extras, int size) {
    List<WeakEntry> values = entries.get(key);

    if (values == null) {
      values = new ArrayList<>();
      entries.put(key, values);
    }

    // Matching needs both the identity hash and the same referent, so a collected bitmap never
    // matches.
    WeakEntry toAdd = new WeakEntry(System.identityHashCode(value), new WeakReference<>(value), extras, size);

    /* Insert the new entry based on its size (desc). Also reuse an existing entry for the same bitmap. */
    int i = 0, replace = -1;
    int n = values.size();

    // Stops at the first entry whose size is not larger. Only that entry is checked for the same
    // bitmap. Example: sizes [300, 200, 100] and a new size 200 stop at index 1.
    while (i < n) {
      WeakEntry entry = values.get(i);
      if (size < entry.size) {
          i++;
      } else {
          if (entry.identityHashCode == toAdd.identityHashCode && entry.bitmap.get() == toAdd.bitmap.get()) {
              replace = i;
          }
          break;
      }
    }

    if (replace >= 0) {
          // Order still holds: entries before are larger, and entries after are no larger than the
          // replaced one.
          values.set(replace, toAdd);
      } else {
          values.add(i, toAdd);
      }

    // Track every time we're asked for a value in order to trim this cache if it gets too big.
    if (putCount++ >= MAX_PUT_COUNT_BEFORE_TRIM_TO_SIZE_CALL) {
      trimToSize();
    }
  }

  /**
   * Remove entries whose bitmaps have been garbage collected.
   */
  public final void trimToSize() {
    putCount = 0;

    Iterator<List<WeakEntry>> mapValues = entries.values().iterator();
    while (mapValues.hasNext()) {
      List<WeakEntry> values = mapValues.next();
      // Lists with zero or one entry are dropped when that entry's bitmap is gone.
      if (values.size() <= 1) {
        WeakEntry entry = (WeakEntry) CollectionUtils2.firstOrNull(values);
        Reference reference;
        Bitmap bitmap;
        if (entry != null && (reference = entry.bitmap) != null) {
          bitmap = (Bitmap) reference.get();
        } else {
          bitmap = null;
        }
        if (bitmap == null) {
          mapValues.remove();
        }
                continue;
            }
      int offset = 0;

      // Walk forward, shifting the index by the number of entries removed so far.
      for (int i = 0, n = values.size(); i < n; i++) {
        // Example: with [a, x, b] and x collected, i=1 removes index 1, and i=2 then reads index
        // 1, which is b.
        WeakEntry entry = values.get(i - offset);
        if (entry.bitmap.get() == null) {
          values.remove(i - offset);
          offset += 1;
        }
      }

      if (values.isEmpty()) {
        mapValues.remove();
      }
    }
  }

    private static final int MAX_PUT_COUNT_BEFORE_TRIM_TO_SIZE_CALL = 10;
}
