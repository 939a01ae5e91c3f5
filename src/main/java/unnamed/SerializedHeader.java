/*
 * A packet whose byte form is the base class encoding, with the three ints copied from the builder
 * then written into that array at offsets 16, 20 and 24.
 */
package unnamed;

public final class SerializedHeader extends PacketBase {
	public final int valueAt16;
	public final int valueAt20;
	public final int valueAt24;

	/**
	 * 생성자입니다.
	 * 
	 * @param builder 빌더
	 */
	public SerializedHeader(SerializedHeaderBuilder builder) {
		super(builder);

		this.valueAt16 = builder.valueAt16;
		this.valueAt20 = builder.valueAt20;
		this.valueAt24 = builder.valueAt24;
	}

	@Override
	public final byte[] toBytes() {
		final byte[] bytes = super.toBytes();
		BinaryUtils.writeInt(this.valueAt16, 16, bytes);
		BinaryUtils.writeInt(this.valueAt20, 20, bytes);
		BinaryUtils.writeInt(this.valueAt24, 24, bytes);

		return bytes;
	}
}
