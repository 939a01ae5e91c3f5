/*
 * Supplies a new MediaSource.Factory on each get by calling the stored class's public no-argument
 * constructor; any reflection failure or failed cast is rethrown as IllegalStateException.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

public final class ReflectiveFactorySupplier implements ObjectSupplier {
    public final Class factoryClass;

    public ReflectiveFactorySupplier(Class factoryClass) {
        this.factoryClass = factoryClass;
    }

    @Override
    public final Object get() {
        try {
            return (MediaSource.Factory) this.factoryClass.getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
