/*
 * Codec for int[] values built on PrimitiveArrayCodec, with IntElementCodec handling single
 * elements. Decoding appends each int to an IntArrayAccumulator, and encoding writes the elements
 * one by one against the inherited descriptor.
 */
package unnamed;

public final class IntArrayTypeAdapter extends PrimitiveArrayCodec
{
	public static final IntArrayTypeAdapter INSTANCE = new IntArrayTypeAdapter();



	@Override
	public final int arraySize(Object value)
	{
		int[] array = (int[]) value;
		Preconditions2.checkNotNullParameter(array, "<this>");
		return array.length;
	}

	@Override
	public final void readElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex)
	{
		IntArrayAccumulator accumulator = (IntArrayAccumulator) builder;
		Preconditions2.checkNotNullParameter(accumulator, "builder");
		int element = decoder.decodeIntElement(descriptor, index);
		// Capacity is ensured before the post-increment store, so count never indexes past the end
		// of values.
		ArrayAccumulators.ensureCapacity(accumulator);
		accumulator.values[accumulator.count++] = element;
	}

	@Override
	public final Object toBuilder(Object value)
	{
		int[] array = (int[]) value;
		Preconditions2.checkNotNullParameter(array, "<this>");
		return new IntArrayAccumulator(array);
	}

	@Override
	public final void writeElements(ElementEncoder encoder, Object value, int size)
	{
		int[] array = (int[]) value;
		Preconditions2.checkNotNullParameter(encoder, "encoder");
		Preconditions2.checkNotNullParameter(array, "content");
		// Only the first size entries are written, so size must not exceed the array length.
		for(int i = 0; i < size; i++)
		{
			int element = array[i];
			((BaseElementEncoder) encoder).writeIntElement(i, element, descriptor);
		}
	}



	public IntArrayTypeAdapter()
	{
		super(IntElementCodec.INSTANCE);
	}



	@Override
	public final Object createEmpty()
	{
		// A new zero-length array is returned on each call.
		return new int[0];
	}
}
