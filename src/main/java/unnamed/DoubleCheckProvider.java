/*
 * Caches the first value its wrapped provider returns. The first caller computes it under the
 * instance lock, and later callers read the volatile field without locking.
 */
package unnamed;

public final class DoubleCheckProvider
implements pr3 {
    public static final Object UNINITIALIZED = new Object();
    /**
     * UNINITIALIZED compares by identity, so even a null from the provider counts as a cached
     * value.
     */
    public volatile Object value = DoubleCheckProvider.UNINITIALIZED;
    public volatile pr3 provider;

    public DoubleCheckProvider(ComponentProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object object = this.value;
        Object object2 = UNINITIALIZED;
        if (object == object2) {
            synchronized (this) {
                // Rechecking under the lock stops a second thread that waited on the lock from
                // calling the provider again.
                object = this.value;
                if (object == object2) {
                    object = this.provider.get();
                    // A recursive get from inside provider.get can store a value first. A
                    // different object then raises IllegalStateException, while the same reference
                    // is accepted.
                    Object object3 = this.value;
                    if (object3 != object2 && object3 != object) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + object3 + " & " + object + ". This is likely due to a circular dependency.");
                    }
                    this.value = object;
                    // Once value is set the provider is no longer reached, so dropping it lets it
                    // be collected.
                    this.provider = null;
                }
            }
        }
        return object;
    }
}
