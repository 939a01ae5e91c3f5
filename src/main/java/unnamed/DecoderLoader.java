/*
 * Exposes a fixed default index of zero; class initialization also runs the ServiceLoader lookup
 * for ServiceProvider with that interface's class loader, so a provider that fails to load breaks
 * initialization of this class.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

public abstract class DecoderLoader {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        // Loads every registered provider once; the resulting array is not kept.
        ServiceProvider[] providers = (ServiceProvider[]) ((Collection) SequenceHelpers.toList(
                IteratorHelpers.toProcessedIterator(
                        ServiceLoader.load(ServiceProvider.class, ServiceProvider.class.getClassLoader())
                                .iterator()))).toArray(new ServiceProvider[0]);
    }
}
