/*
 * Returns the one shared ListWrapperSerializer instance on every call.
 */
package unnamed;

public final class SerializerHolder {
    public final Serializer serializer() {
        return ListWrapperSerializer.INSTANCE;
    }
}
