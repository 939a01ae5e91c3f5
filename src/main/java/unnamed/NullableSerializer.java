/*
 * Wraps a Serializer so values may be null. serialize writes a not-null mark followed by the
 * value, or a null marker. deserialize branches on readBoolean. The descriptor wraps the inner
 * one, and equality and hashing depend only on the inner serializer.
 */
package unnamed;

public final class NullableSerializer implements Serializer {
	public final NullableDescriptor descriptor;
	public final Serializer serializer;

	public NullableSerializer(Serializer serializer2) {
		this.serializer = serializer2;
		this.descriptor = new NullableDescriptor(serializer2.getDescriptor());
	}

	@Override
	public final Object deserialize(ValueReader valueReader) {
		NullChecks.checkParameter(valueReader, "decoder");
		// When readBoolean is true the inner serializer reads the value.
		if (valueReader.readBoolean()) {
			return valueReader.readObject(this.serializer);
		}
		// Otherwise reset is called and null is returned.
		valueReader.reset();
		return null;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Exact class match plus equal inner serializers, consistent with hashCode using only the
		// inner serializer.
		if (obj == null || NullableSerializer.class != obj.getClass() || !NullChecks.areEqual(this.serializer, ((NullableSerializer) obj).serializer)) {
			return false;
		}
		return true;
	}

	@Override
	public final void serialize(ValueWriter valueWriter, Object obj) {
		NullChecks.checkParameter(valueWriter, "encoder");
		if (obj != null) {
			valueWriter.writeNotNullMark();
			valueWriter.writeObject(this.serializer, obj);
		} else {
			valueWriter.writeNull();
		}
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return this.descriptor;
	}

	@Override
	public final int hashCode() {
		return this.serializer.hashCode();
	}
}
