/*
 * Hands out a new, empty ArrayList on each get, presized to a count that the constructor first
 * passes to BufferWriter.checkNonNegative; that int is the only serialized state.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements ObjectSupplier, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier(int expectedValuesPerKey) {
        BufferWriter.checkNonNegative(expectedValuesPerKey, "expectedValuesPerKey");
        this.expectedValuesPerKey = expectedValuesPerKey;
    }
    @Override
    public final Object get() {
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
