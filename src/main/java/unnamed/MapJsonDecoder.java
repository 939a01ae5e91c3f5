/*
 * Decodes a MapValue as a flat run of elements that alternate between key and value.
 * nextElementIndex walks an index from 0 up to twice the key count minus one. elementName maps an
 * index to its key. currentElement uses the index's parity to return either the key wrapped as a
 * JsonLiteralElement or the stored value.
 */
package unnamed;

import java.util.List;

public final class MapJsonDecoder extends AbstractJsonDecoder {
    public final MapValue map;
    public final List keys;
    public final int elementCount;
    public int elementIndex;

    public MapJsonDecoder(ConverterRegistry json, MapValue value) {
        super(json, value, null, null);
        Preconditions2.checkNotNull(json, "json");
        Preconditions2.checkNotNull(value, "value");
        this.map = value;
        // Key order is fixed here once, so names and values stay paired by position.
        this.keys = CollectionUtils2.toList((Iterable)value.keySet());
        // Each entry is read as a key element followed by a value element.
        this.elementCount = this.keys.size() * 2;
        // Starts at -1 so that the first nextElementIndex call yields 0.
        this.elementIndex = -1;
    }

    @Override
    public final String elementName(SerialTypeDescriptor descriptor, int index) {
        Preconditions2.checkNotNull(descriptor, "descriptor");
        // Both elements of an entry share one key: indices 4 and 5 both name keys.get(2).
        index /= 2;
        return (String)this.keys.get(index);
    }

    @Override
    public final SerializableBase3 currentElement(String tag) {
        Preconditions2.checkNotNull(tag, "tag");
        SerializableBase3 element;
        // Relies on elementIndex set by nextElementIndex; for {a:1, b:2}, index 2 gives the
        // literal key b and index 3 looks up b's value.
        if (this.elementIndex % 2 == 0) {
            InlineClassType literalDescriptor = JsonPrimitiveUtils.UNQUOTED_LITERAL_DESCRIPTOR;
            element = new JsonLiteralElement(tag, true);
        } else {
            // tag must be a key present in map, or getOrThrow fails.
            element = (SerializableBase3)MapLookup.getOrThrow(tag, this.map);
        }

        return element;
    }

    @Override
    public final int nextElementIndex(SerialTypeDescriptor descriptor) {
        Preconditions2.checkNotNull(descriptor, "descriptor");
        int index = this.elementIndex;
        // For an empty map elementCount is 0, so the first call tests -1 < -1 and returns -1 at
        // once.
        if (index < this.elementCount - 1) {
            ++index;
            this.elementIndex = index;
            return index;
        } else {
            return -1;
        }
    }

    @Override
    public final void beginStructure(SerialTypeDescriptor descriptor) {
        Preconditions2.checkNotNull(descriptor, "descriptor");
    }

    @Override
    public final SerializableBase3 currentObject() {
        return this.map;
    }

    @Override
    public final MapValue getValueObject() {
        return this.map;
    }

}
