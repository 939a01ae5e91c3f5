/*
 * Creates pools that pair a new synchronized androidx pool of the requested size with a factory
 * and one shared default pool, which is created once when the class loads.
 */
package unnamed;

import androidx.core.util.Pools;

public abstract class ObjectPools {
    public static final LocalLibrary defaultPool;

    static {
        defaultPool = new LocalLibrary(20);
    }

    public static ResettablePool createPool(int poolSize, ObjectFactory factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(poolSize);
        return new ResettablePool(pool, factory, defaultPool);
    }
}
