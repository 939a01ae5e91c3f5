/*
 * Builds a table once, at class load, that maps seven classes to singleton encoder instances. The
 * table is stored in SERIALIZERS together with a second map and BufferWriter's default
 * ProviderType. Both maps are passed as new HashMap copies. Each put is paired with a remove from
 * the second map; that map starts empty, so it stays empty.
 */
package unnamed;

import java.util.HashMap;

public abstract class ClassRegistry {
    public static final a22 SERIALIZERS;

    static {
        HashMap createMapBuilder = new HashMap<>();
        HashMap removedMapBuilder = new HashMap<>();
        ProviderType providerType = BufferWriter.defaultProvider;

        createMapBuilder.put(ClassRegistry.class, ClassRegistryEncoder.INSTANCE);
        removedMapBuilder.remove(ClassRegistry.class);

        createMapBuilder.put(ConfigBundle.class, ClientMetricsEncoder.INSTANCE);
        removedMapBuilder.remove(ConfigBundle.class);

        createMapBuilder.put(LongPair.class, DurationEncoder.INSTANCE);
        removedMapBuilder.remove(LongPair.class);

        createMapBuilder.put(LabeledList.class, LogEventEncoder.INSTANCE);
        removedMapBuilder.remove(LabeledList.class);

        createMapBuilder.put(SessionEndEvent.class, LogEventDroppedEncoder.INSTANCE);
        removedMapBuilder.remove(SessionEndEvent.class);

        createMapBuilder.put(ContentHolder.class, StorageMetricsEncoder.INSTANCE);
        removedMapBuilder.remove(ContentHolder.class);

        createMapBuilder.put(vl4.class, CacheStatusEncoder.INSTANCE);
        removedMapBuilder.remove(vl4.class);

        SERIALIZERS = new a22(28, new HashMap(createMapBuilder), new HashMap(removedMapBuilder), providerType);
    }
}
