/*
 * A serializable mutable int holder, whose toString prints its current value.
 */
package unnamed;

import java.io.Serializable;

public final class MutableInteger implements Serializable {
    public int value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
