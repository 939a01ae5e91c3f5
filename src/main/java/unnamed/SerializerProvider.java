/*
 * Returns the shared SerializerRegistry.DEFAULT serializer and keeps no state of its own.
 */
package unnamed;

public final class SerializerProvider {
    public final Serializer serializer() {
        return SerializerRegistry.DEFAULT;
    }

}
