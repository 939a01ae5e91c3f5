/*
 * Decodes the elements of a JSON array node one at a time, using each element's position as its
 * string tag. nextElementIndex moves a cursor from -1 up to size-1 and then returns -1, and
 * getElementByTag parses the tag back into a position to fetch that element.
 */
package unnamed;

public final class JsonArrayDecoder extends AbstractJsonDecoder {
    public final JsonArrayNode array;
    public final int size;
    public int index = -1;

    public JsonArrayDecoder(ConverterRegistry json, JsonArrayNode value) {
        super(json);
        Preconditions2.r(json, "json");
        Preconditions2.r(value, "value");
        array = value;
        size = value.size();
    }

    @Override
    public final String elementTag(SerialDescriptor descriptor, int index) {
        Preconditions2.r(descriptor, "descriptor");
        return String.valueOf(index);
    }

    @Override
    public final SerializableBase3 getElementByTag(String tag) {
        Preconditions2.r(tag, "tag");
        int index = Integer.parseInt(tag);
        return (SerializableBase3) array.elements.get(index);
    }

    @Override
    public final int nextElementIndex(SerialDescriptor descriptor) {
        Preconditions2.r(descriptor, "descriptor");
        int i = index;
        // For a three-element array, successive calls return 0, 1 and 2, and then -1 on every
        // later call.
        if (i < size - 1) {
            int i2 = i + 1;
            index = i2;
            return i2;
        }
        return -1;
    }

    @Override
    public final SerializableBase3 currentValue() {
        return array;
    }
}
