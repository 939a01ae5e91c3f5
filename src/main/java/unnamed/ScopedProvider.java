/*
 * Memoizing provider: the first get asks the delegate once and caches the result, and later gets
 * return the cached object. instance starts at the UNINITIALIZED sentinel and is guarded by
 * double-checked locking, so calls after the first skip the lock.
 */
package unnamed;

public final class ScopedProvider implements Provider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = ScopedProvider.UNINITIALIZED;
    public volatile Provider2 delegate;

    public ScopedProvider(Renderer2 delegate) {
        this.delegate = delegate;
    }

    public static Provider2 of(Renderer2 delegate2) {
        // Wrapping a ScopedProvider again would only add a second lock and cache, so it is
        // returned unchanged.
        if ((Object) delegate2 instanceof ScopedProvider) {
            return delegate2;
        }
        return new ScopedProvider(delegate2);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        // This is the fast path without a lock. Because instance is volatile, a value stored under
        // the lock is seen here.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object currentInstance = this.instance;
                    // A recursive call may already have stored a different instance
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Once instance is set the delegate is never called again, so dropping the
                    // reference lets it be collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
