/*
 * A mutable, serializable holder for one float, printed as that float.
 */
package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    public float value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
