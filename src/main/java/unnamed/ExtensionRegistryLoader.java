/*
 * Loading this class fills EmptyMapHolder.cachedInstance once, using double-checked locking on the
 * holder class. It then keeps whatever value is already there.
 */
package unnamed;

public final class ExtensionRegistryLoader implements LiteRegistry {
    // Resolves the shared empty registry once, reflectively when the full registry class is present
    static {
        if (EmptyMapHolder.cachedInstance == null) {
            synchronized (EmptyMapHolder.class) {
                // This is checked again inside the lock so that two threads loading classes at the
                // same time assign the cache only once.
                if (EmptyMapHolder.cachedInstance == null) {
                    EmptyMapHolder result = null;
                    Class<?> protoClass = ProtobufRegistryLookup.protobufRegistryClass;
                    // When the lookup class is absent, or invoking its getEmptyRegistry throws,
                    // the exception is swallowed and DEFAULT_INSTANCE is cached instead.
                    if (protoClass != null) {
                        try {
                            result = (EmptyMapHolder) protoClass.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception e) {
                        }
                    }
                    EmptyMapHolder.cachedInstance = result == null ? EmptyMapHolder.DEFAULT_INSTANCE : result;
                }
            }
        }
    }
}
