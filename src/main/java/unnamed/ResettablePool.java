/*
 * Adapts an androidx pool. acquire takes from the pool and falls back to the factory when the pool
 * is empty. release runs the resetter before returning the object to the pool, and Poolable
 * objects have their released flag set on release and cleared on acquire.
 */
package unnamed;

import android.util.Log;

import androidx.core.util.Pools;

public final class ResettablePool implements Pools.Pool {

    public final Pools.Pool pool;
    public final PoolItemFactory factory;
    public final ValueConsumer resetter;

    public ResettablePool(Pools.SynchronizedPool pool, PoolItemFactory factory, ValueConsumer resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final boolean release(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable)instance).getPoolState().released = true;
        }

        // The resetter runs even when the pool then rejects the object, for example because it is
        // full.
        this.resetter.accept(instance);
        return this.pool.release(instance);
    }

    @Override
    public final Object acquire() {
        Object instance = this.pool.acquire();
        if (instance == null) {
            instance = this.factory.create();
            // Level 2 is Log.VERBOSE, and the class string is discarded.
            if (Log.isLoggable("FactoryPools", 2)) {
                instance.getClass().toString();
            }
        }

        if (instance instanceof Poolable) {
            ((Poolable)instance).getPoolState().released = false;
        }

        return instance;
    }
}
