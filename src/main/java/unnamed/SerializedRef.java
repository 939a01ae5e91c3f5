/*
 * Serialized form that carries only a key string. On deserialization, readResolve replaces it with
 * the result of RegistryKey.parse on that key, or with null if parsing throws.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SerializedRef implements Serializable {
    private static final long serialVersionUID = 42;
    public final String key;

    public SerializedRef(String key) {
        this.key = key;
    }

    private Object readResolve() throws ObjectStreamException {
        try {
            return RegistryKey.parse(this.key);
        } catch (Exception e) {
            return null;
        }
    }
}
