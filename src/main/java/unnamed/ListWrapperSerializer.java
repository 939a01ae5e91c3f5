/*
 * Singleton serializer that reads and writes a ListWrapper as a list, after Navigator2 verifies
 * the decoder or encoder. Both directions build a ListSerializer over SerializerRegistry.INSTANCE
 * with argument 0 and delegate to it.
 */
package unnamed;

import java.util.List;

public final class ListWrapperSerializer
implements Serializer {
    public static final ListWrapperSerializer INSTANCE = new ListWrapperSerializer();
    public static final ListDescriptor descriptor = ListDescriptor.INSTANCE;

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        Preconditions2.checkNotNullParam(valueReader, "decoder");
        Navigator2.verifyJsonDecoder(valueReader);
        SerializerRegistry serializerRegistry = SerializerRegistry.INSTANCE;
        ListSerializer listSerializer = new ListSerializer(serializerRegistry, 0);
        List list = (List) listSerializer.deserialize(valueReader);
        // Deserialization returns a new ListWrapper around the decoded list.
        return new ListWrapper(list);
    }

    @Override
    public final void serialize(ValueWriter encoder, Object value) {
        // The cast runs before the null checks, so a value of the wrong type fails with
        // ClassCastException first.
        ListWrapper listWrapper = (ListWrapper)value;
        Preconditions2.checkNotNullParam(encoder, "encoder");
        Preconditions2.checkNotNullParam(listWrapper, "value");
        Navigator2.verifyJsonEncoder(encoder);
        SerializerRegistry serializerRegistry = SerializerRegistry.INSTANCE;
        ListSerializer listSerializer = new ListSerializer(serializerRegistry, 0);
        // The wrapper object itself is handed to the list serializer, not an unwrapped list.
        listSerializer.serialize(encoder, listWrapper);
    }
}
