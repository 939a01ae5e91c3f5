/*
 * Abstract serializable base whose no-argument constructor chains to BaseSerializable, while the
 * int constructor ignores its argument.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractSerialBase extends BaseSerializable implements Serializable {
    private static final long serialVersionUID = 1L;

    public AbstractSerialBase() {
        super();
    }

    public AbstractSerialBase(int i) {
    }
}
