/*
 * Serializable holder for a mutable long whose toString gives just the number, so 42 prints as
 * "42".
 */
package unnamed;

import java.io.Serializable;

public final class MutableLong implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
