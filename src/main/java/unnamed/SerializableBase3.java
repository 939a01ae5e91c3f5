/*
 * Abstract base whose serialization goes through SerializerRegistry, with one shared
 * SerializerProvider as its companion.
 */
package unnamed;

@SerializedWith(with = SerializerRegistry.class)
public abstract class SerializableBase3 {
    public static final SerializerProvider Companion = new SerializerProvider();
}
