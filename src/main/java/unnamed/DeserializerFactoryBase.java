/*
 * Serializable deserialization context base whose constructor requires a non-null factory and
 * throws NullPointerException with a fixed message when none is given.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public abstract class DeserializerFactoryBase extends DeserializationContextRoot implements Serializable {
    private static final long serialVersionUID = 1;

    public DeserializerFactoryBase(DeserializerProvider factory) {
        if (factory == null) {
            throw new NullPointerException("Cannot pass null DeserializerFactory");
        }
        new HashMap(8);
        int cacheSize = Math.min(64, 500);
        new BoundedCache(cacheSize, 2000);
    }
}
