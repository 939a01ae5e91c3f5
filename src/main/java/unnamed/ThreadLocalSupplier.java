/*
 * ThreadLocal whose initial value, produced for each thread on its first get, comes from the
 * stored supplier.
 */
package unnamed;

import java.util.function.Supplier;

public final class ThreadLocalSupplier extends ThreadLocal {
    public final Supplier supplier;

    public ThreadLocalSupplier(androidx.emoji2.text.flatbuffer.a supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        return this.supplier.get();
    }
}
