/*
 * Lazy value that runs its initializer on the first getValue and publishes the result with a
 * compare-and-set on the volatile field c. Concurrent first callers may each run the initializer,
 * but all of them get the single value that won.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy2 implements LazyValue, Serializable {
    // The field name "c" is looked up by the updater
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy2.class, Object.class, "c");
    /**
     * Set to null after publishing, so the supplier and anything it captures can be released.
     */
    public volatile ThunkSupplier initializer;
    public volatile Object c;

    public SynchronizedLazy2(ThunkSupplier initializer) {
        this.initializer = initializer;
        this.c = Uninitialized.INSTANCE;
    }

    /**
     * Serializes the computed value, which forces initialization.
     */
    private final Object writeReplace() {
        return new SerializedValue(getValue());
    }

    @Override // unnamed.LazyValue
    public final Object getValue() {
        Object obj = this.c;
        Uninitialized uninitialized = Uninitialized.INSTANCE;
        if (obj != uninitialized) {
            return obj;
        }
        ThunkSupplier thunkSupplier = this.initializer;
        if (thunkSupplier != null) {
            Object objInvoke = thunkSupplier.invoke();
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            // Publish the computed value unless another thread already did
            while (true) {
                if (updater.compareAndSet(this, uninitialized, objInvoke)) {
                    this.initializer = null;
                    return objInvoke;
                }
                // When another thread published first, the loop stops and that value is returned
                // below; retries happen only while the field is still uninitialized.
                if (updater.get(this) != uninitialized) {
                    break;
                }
            }
        }
        return this.c;
    }

    @Override
    public final String toString() {
        // Checks the field directly, so printing never triggers initialization.
        return (this.c != Uninitialized.INSTANCE ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
