/*
 * Thread-safe lazy value: the first getValue call runs the initializer under a lock, stores the
 * result and drops the initializer, and later calls return the stored value. UNINITIALIZED_VALUE
 * marks the not-yet-computed state.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements kotlin.Lazy, Serializable {
    
    public ThunkSupplier initializer;
    public volatile Object value;
    public final Object lock;
    
    public SynchronizedLazy(final ThunkSupplier initializer) {
        super();
        Preconditions2.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }
    
    @Override
    public final Object getValue() {
        // Lock-free fast path. Because value is volatile, a result published by another thread is
        // seen here.
        Object result = this.value;
        if (result != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            return result;
        } else {
            synchronized (this.lock) {
                // Checked again under the lock so that when several threads arrive first, the
                // initializer runs only once.
                result = this.value;
                if (result == kotlin.UNINITIALIZED_VALUE.INSTANCE) {
                    ThunkSupplier initializer = this.initializer;
                    Preconditions2.checkNotNull(initializer);
                    result = initializer.invoke();
                    this.value = result;
                    // Cleared so the initializer and anything it references can be garbage
                    // collected.
                    this.initializer = null;
                }

                return result;
            }
        }
    }
    
    @Override
    public final boolean isInitialized() {
        return this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    public final String toString() {
        // Reports the state without forcing the initializer to run.
        return (this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
    
    /**
     * Serializes as an already-initialized lazy, which forces the value first.
     */
    private Object writeReplace() {
        return new kotlin.InitializedLazyImpl(this.getValue());
    }
}
