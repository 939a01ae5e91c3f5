/*
 * Object mapper whose constructor builds serialization and deserialization configs from one static
 * default MapperConfig. It attaches or creates an ObjectHandler, derives a MapperConfig that
 * carries its own SimpleLookup, and builds both configs around shared helper objects. It then
 * turns SORT_PROPERTIES_ALPHABETICALLY on or off in both configs to match the handler's isEnabled
 * flag.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.io.Serializable;
import java.util.Locale;

/**
 * Mapper that builds its serialization and deserialization configs from
 * shared default settings.
 */
public final class SerializableMapper extends ObjectMapperBase
    implements Serializable
{
    private static final long serialVersionUID = 2L;

    public static final MapperConfig DEFAULT_CONFIG;
    static {
        final DefaultIntrospector introspector = new DefaultIntrospector();
        DEFAULT_CONFIG = new MapperConfig(null, introspector, null, FormatDefaults.DEFAULT,
            ValueTypes.NAMING, Locale.getDefault(), null, NullInclusion.DEFAULT,
            DefaultFilters.DEFAULT, new ClassCache());
    }

    /**
     * Never null after construction, because a DefaultHandler is created when none is passed.
     */
    public final ObjectHandler handler;

    public SerializationConfig serializationConfig;

    public DeserializationConfig deserializationConfig;

    public SerializableMapper() { this(null); }

    public SerializableMapper(ObjectHandler handler)
    {
        new ConcurrentHashMap<>(64, 0.6f, 2);

        if (handler == null) {
            handler = new DefaultHandler(this);
        } else {
            // A passed handler is claimed only if it has no owner yet; a handler that already has
            // one keeps it.
            if (handler.getOwner() == null) {
                handler.setOwner(this);
            }
        }
        this.handler = handler;

        final SerializableBaseTask baseTask = new SerializableBaseTask();
        final ClassResolver config = new ClassResolver();
        final FormatDefaults defaultFormat = FormatDefaults.DEFAULT;
        final SerializableMarker marker = new SerializableMarker();
        // A freshly created lookup is never the same object as the one in DEFAULT_CONFIG, so the
        // comparison below always builds a new MapperConfig.
        final SimpleLookup classIntrospector = new SimpleLookup();
        final MapperConfig baseConfig = DEFAULT_CONFIG;
        // reuse the default settings unless they hold another class introspector
        final MapperConfig mapperConfig = baseConfig.classIntrospector == classIntrospector
            ? baseConfig
            : new MapperConfig(
                classIntrospector,
                baseConfig.introspector,
                baseConfig.naming,
                baseConfig.formatDefaults,
                baseConfig.valueTypes,
                baseConfig.locale,
                baseConfig.attributes,
                baseConfig.inclusion,
                baseConfig.filters,
                baseConfig.cache);
        final DefaultSettings context = new DefaultSettings();
        final ContextFactory factory = new ContextFactory();
        final NoOpSerializable noOpSerialContext = NoOpHolder.NO_OP;
        // Both configs share the same task, marker, resolver and settings instances; only the
        // deserialization config gets the ContextFactory.
        this.serializationConfig = new SerializationConfig(mapperConfig,
                baseTask, marker, config, context, noOpSerialContext);
        this.deserializationConfig = new DeserializationConfig(mapperConfig,
                baseTask, marker, config, context, factory, noOpSerialContext);

        // Align alphabetical property sorting with the handler's setting
        boolean useFieldDetection = this.handler.isEnabled();
        final BaseConfig current = this.serializationConfig;
        final SerializationFeature feature = SerializationFeature.SORT_PROPERTIES_ALPHABETICALLY;
        // The feature changes only when the handler's flag differs from the serialization config's
        // current state; the deserialization config is then set the same way without a check of
        // its own.
        if (useFieldDetection != feature.enabledIn(current.features)) {
            MutableConfig mutable = serializationConfig;
            // Example: with mask 0b100 and features 0b011, enabling gives 0b111 and disabling
            // leaves 0b011.
            long features = useFieldDetection
                ? feature.getLongMask() | mutable.features
                : ~feature.getLongMask() & mutable.features;
            // withFeatures is called only on a real change, so an unchanged config keeps its
            // instance.
            if (features != mutable.features) {
                mutable = serializationConfig.withFeatures(features);
            }
            serializationConfig = (SerializationConfig) mutable;

            mutable = deserializationConfig;
            features = useFieldDetection
                ? feature.getLongMask() | mutable.features
                : ~feature.getLongMask() & mutable.features;
            if (features != mutable.features) {
                mutable = deserializationConfig.withFeatures(features);
            }
            deserializationConfig = (DeserializationConfig) mutable;
        }

        new ConfigOverrides();
        new CoercionConfig(CoercionDefaults.DEFAULT);
        int defaultFlags = FeatureFlags.DEFAULT;
    }
}
