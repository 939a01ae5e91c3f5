/*
 * Abstract ObjectSupplier base that is Serializable, with serialVersionUID fixed at 0.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase6
        implements ObjectSupplier, Serializable {
    private static final long serialVersionUID = 0L;
}
