/*
 * Returns one fixed value from every access path: as a Callable, as a getter, and as a function
 * that ignores its argument.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Callable;

public final class ConstantSupplier implements Callable, ValueFunction, ErrorMapper {
    public final Object value;

    public ConstantSupplier(Serializable value) {
        // Stored as given, so a null value is returned as null.
        this.value = value;
    }

    @Override
    public final Object apply(Object t) {
        return this.value;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
