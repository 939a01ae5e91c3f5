/*
 * Supplies the shared MapSerializer instance, returning the same object on every call.
 */
package unnamed;

public final class SerializerHolder2 {
    public final Serializer serializer() {
        return MapSerializer.INSTANCE;
    }
}
