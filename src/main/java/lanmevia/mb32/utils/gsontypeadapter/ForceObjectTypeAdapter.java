package lanmevia.mb32.utils.gsontypeadapter;

import unnamed.ValueFactory;
import unnamed.Singleton;

/**
 * Hands back the Singleton's own value. The private constructor keeps other classes from creating
 * instances.
 */
public final class ForceObjectTypeAdapter<T> implements ValueFactory {
    private ForceObjectTypeAdapter() {}

    @Override
    public final Object create(Singleton singleton) {
        return singleton.getValue();
    }
}
