package unnamed;

import java.util.ArrayList;

/**
 * Holds a ModelRegistry built from a pool and looks up entries by class.
 */
public final class ServiceRegistry {

    public final GroupedCounterMap pool;
    public final ModelRegistry container;

    public ServiceRegistry(ResettablePool pool) {
        ModelRegistry container = new ModelRegistry(pool);

        // This is a fresh map that does not depend on the constructor argument; only the container
        // is built from that pool.
        this.pool = new GroupedCounterMap(1);

        this.container = container;
    }

    /**
     * Synchronized on the registry, so lookups run one at a time.
     */
    public final synchronized ArrayList findAll(Class cls) {
        return this.container.getDataClasses(cls);
    }
}
