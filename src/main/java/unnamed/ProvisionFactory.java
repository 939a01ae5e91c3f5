/*
 * Stateless singleton implementing fp3. Both a() and b() return ProvidedType.class, and c() wraps
 * the given MessagingAutoInit in a new ProvidedObject on each call.
 */
package unnamed;

import java.util.logging.Logger;

public final class ProvisionFactory implements fp3 {
    public static final ProvisionFactory INSTANCE = new ProvisionFactory();
    public static final Logger LOGGER = Logger.getLogger(ProvisionFactory.class.getName());

    @Override
    public final Class a() {
        return ProvidedType.class;
    }

    @Override
    public final Class b() {
        return ProvidedType.class;
    }

    @Override
    public final Object c(MessagingAutoInit clazz) {
        return new ProvidedObject(clazz);
    }
}
