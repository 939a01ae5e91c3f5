/*
 * Serializable class with no instance state; its static initializer reads the default pool of
 * BufferPools.POOL when the class loads.
 */
package unnamed;

import java.io.Serializable;

public final class DeferredInitializer implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms compatible across recompiles.
     */
    static final long serialVersionUID = -5499819791513105700L;

    static {
        BufferList self = BufferPools.POOL.defaultPool;
        if (self != null) throw new ClassCastException();
        if (true) {
            throw null;
        }
    }

}
