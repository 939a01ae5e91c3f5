package lanmevia.mb32.utils.gsontypeadapter;

import unnamed.ValueFactory;
import unnamed.Singleton;

/**
 * Produces the Singleton's toString() text. The private constructor keeps other classes from
 * creating instances.
 */
public final class RawStringTypeAdapter<T> implements ValueFactory {
    private RawStringTypeAdapter() {}

    @Override
    public final Object create(Singleton singleton) {
        return singleton.toString();
    }
}
