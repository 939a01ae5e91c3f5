/*
 * Holds a value computed on the first getValue call from its ThunkSupplier, then caches it and
 * drops the supplier; the Uninitialized sentinel lets null count as a computed value.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
    public ThunkSupplier initializer;
    public Object value;

    public LazyValue(ThunkSupplier initializer) {
        this.initializer = initializer;
        this.value = Uninitialized.INSTANCE;
    }

    /**
     * Serialization writes a SerializedValue of the computed value, forcing initialization first.
     */
    private final Object writeReplace() {
        return new SerializedValue(this.getValue());
    }

    @Override
    public final Object getValue() {
        if (this.value == Uninitialized.INSTANCE) {
            ThunkSupplier initializer = this.initializer;
            Preconditions2.checkNotNull(initializer);
            this.value = initializer.invoke();
            // Releases the supplier once the value is cached.
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value != Uninitialized.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
