/*
 * Serializes UnsignedShortArray, a wrapper around short[], as a list of shorts. j gives an empty
 * array, and d gives the element count. g makes a q05 builder from existing values. f reads one
 * element into the builder, and k writes elements out. A single shared instance is created when
 * the class loads and kept in c.
 */
package unnamed;

public final class r05 extends ListSerializer {
    public static final r05 c;

    public r05() {
        super(s05.a);
        int count = UnsignedShorts.count;
    }

    @Override
    public final Object j() {
        // The empty value is a zero-length array, so its element count from d is 0.
        return new UnsignedShortArray(new short[0]);
    }

    @Override
    public final int d(Object value) {
        short[] values = ((UnsignedShortArray) value).values;
        Preconditions2.requireArgument(values, "$this$collectionSize");
        return values.length;
    }

    @Override
    public final Object g(Object value) {
        short[] values = ((UnsignedShortArray) value).values;
        Preconditions2.requireArgument(values, "$this$toBuilder");
        return new q05(values);
    }

    /**
     * The element is read at the given index, then grow is called on the builder before the
     * element is stored at the current size, which then increases by one.
     */
    @Override
    public final void f(ValueAccessor decoder, int index, Object builder, boolean checkIndex) {
        q05 arrayBuilder = (q05) builder;
        Preconditions2.requireArgument(arrayBuilder, "builder");
        short element = decoder.readReference(b, index).readShort();
        // grow runs before the index is taken, so the write goes to a slot that grow has already
        // seen.
        Checks.grow(arrayBuilder);
        short[] data = arrayBuilder.data;
        int position = arrayBuilder.size++;
        data[position] = element;
    }

    /**
     * Only the first size elements are written, so size must not exceed values.length.
     */
    @Override
    public final void k(EventHandler encoder, Object content, int size) {
        short[] values = ((UnsignedShortArray) content).values;
        Preconditions2.requireArgument(encoder, "encoder");
        Preconditions2.requireArgument(values, "content");

        // Element i is written through an encoder obtained for position i.
        for(int i = 0; i < size; ++i) {
            ((ProtoEncoder)encoder).elementEncoder(this.b, i).writeShort(values[i]);
        }

    }

    static {
        // The instance is built first and then published to c, so c is set once the class has
        // loaded.
        r05 instance = new r05();
        c = instance;
    }
}
