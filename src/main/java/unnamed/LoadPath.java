/*
 * Tries a non-empty list of DecodePaths in order for one data, resource and transcode class
 * combination and returns the first non-null result. Exceptions from failing paths are gathered in
 * a pooled list and wrapped in one GlideException when no path succeeds.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wrapper for a list of {@link DecodePath}s for a given data class, resource class
 * and transcode class.
 */
public final class LoadPath {

  public final List decodePaths;
  public final Pools.Pool pool;
  public final String failureMessage;

  public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass,
      List decodePaths, ResettablePool pool) {
    this.pool = pool;
    // An empty list is rejected up front, so load always tries at least one path.
    if (decodePaths.isEmpty()) {
      throw new IllegalArgumentException("Must not be empty.");
    }

    this.decodePaths = (List) decodePaths;
    this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->"
        + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
  }

  public final TypedValueHolder load(int width, int height, DecodeOptions options,
      DataRewinder fetcher, AnalyticsListener2 callback) throws GlideException {
    // The exceptions list is borrowed from the pool and handed back in the finally block on both
    // the success and failure paths.
    Object acquired = pool.acquire();
    Preconditions3.checkNotNull(acquired);
    List exceptions = (List) acquired;
    try {
      TypedValueHolder result = null;
      int pathSize = decodePaths.size();
      for (int i = 0; i < pathSize; i++) {
        DecodePath path = (DecodePath) decodePaths.get(i);
        try {
          // A path that throws is recorded and skipped. A path that returns null is skipped
          // without a record.
          result = path.a(width, height, options, fetcher, callback);
        } catch (GlideException e) {
          exceptions.add(e);
        }
        if (result != null) {
          break;
        }
      }
      if (result == null) {
        // The exceptions are copied into a new list because the pooled list goes back to the pool
        // in finally.
        throw new GlideException(failureMessage, new ArrayList(exceptions));
      } else {
        return result;
      }
    } finally {
      pool.release(exceptions);
    }
  }

  @Override
  public final String toString() {
    return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + "}";
  }
}
