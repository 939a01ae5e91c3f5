/*
 * Holds three untyped slots that different constructors fill with different objects. collectWith
 * reads the slots as a cache key, a writer and a ref-counted resource. It puts a new holder with
 * the writer, resource and options under that key, then unlocks the resource in a finally block.
 */
package unnamed;

public final class ScopedCollector {
    public Object resource;
    public Object source;
    public Object target;

    public ScopedCollector(DataEncoder encoder, Object data, DecodeOptions options) {
        this.target = encoder;
        this.source = data;
        this.resource = options;
    }

    /** Writes the locked resource to the disk cache and always unlocks it afterwards. */
    public final void collectWith(DiskCacheSource cacheSource, DecodeOptions options) {
        try {
            // The nested holder is built with the second constructor's slot order and is handed to
            // the disk cache as the value.
            cacheSource.getDiskCache().put((CacheKey) this.target, new ScopedCollector((ResourceWriter) this.source, (RefCountedResource) this.resource, options));
        } finally {
            ((RefCountedResource) this.resource).unlock();
        }
    }

    public ScopedCollector(LoadContext context, ResourceSource source, LoadCallback callback) {
        this.resource = context;
        this.source = source;
        this.target = callback;
    }

    public ScopedCollector() {}
}
