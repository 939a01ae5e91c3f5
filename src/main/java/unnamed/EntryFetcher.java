/*
 * Finishes the edit held by a cache editor and then reads the resulting entry back from the same
 * cache. Both steps run under the cache's lock, so no other synchronized cache work can run
 * between the commit and the read.
 */
package unnamed;

import java.io.IOException;

public final class EntryFetcher {
    public final CacheEditor source;

    public final WrappedCloseable fetchNext() throws IOException {
        final CacheEditor outer = this.source;
        DiskCache diskCache = (DiskCache) outer.owner;
        CacheSnapshot snapshot;
        synchronized (diskCache) {
            // Finish the edit the way this editor's kind requires, then read the entry back.
            switch (outer.kind) {
                case 0:
                    outer.finish(true);
                    break;
                default:
                    LruCacheStore.completeEdit((LruCacheStore) outer.owner, outer, true);
                    outer.committed = true;
                    break;
            }
            snapshot = diskCache.get(((CacheEntry) outer.entry).key);
        }
        // A missing entry after the commit yields null rather than an empty wrapper.
        return (snapshot != null) ? new WrappedCloseable(snapshot) : null;
    }

    public EntryFetcher(CacheEditor diskCache) {
        source = diskCache;
    }
}
