/*
 * Forwards type, value and size queries to the resource it wraps. While the wrapper is locked,
 * release only marks it for recycling, and unlock completes that release later. A completed
 * release frees the inner resource and returns the wrapper to a shared pool that holds up to 20.
 */
package unnamed;

/**
 * Pooled resource wrapper that defers releasing the wrapped resource while it is locked.
 */
public final class RefCountedResource implements TypedValueHolder, Poolable {
    public static final ObjectPool POOL = ObjectPools.createPool(20, new io.sentry.hints.i(11));
    public TypedValueHolder resource;
    public boolean locked;
    public boolean pendingRecycle;
    public final ReleasableResource stateVerifier = new ReleasableResource();

    @Override
    public final synchronized void release() {
        stateVerifier.ensureNotReleased();
        pendingRecycle = true;
        if (!locked) {
            resource.release();
            resource = null;
            // After this point resource is null, so get, getType and getSize must not be called
            // until the wrapper is filled again.
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        stateVerifier.ensureNotReleased();
        // A second unlock throws, because locked must have been set by other code first.
        if (!locked) {
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (pendingRecycle) {
            release();
        }
    }

    @Override
    public final ReleasableResource getStateVerifier() {
        return stateVerifier;
    }

    @Override
    public final Class getType() {
        return resource.getType();
    }

    @Override
    public final Object get() {
        return resource.get();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }
}
