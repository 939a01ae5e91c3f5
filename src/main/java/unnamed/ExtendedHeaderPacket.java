/*
 * Extends the base packet with a channel count and a bit depth. toBytes writes 0 at offset 16,
 * channelCount at 20 and bitDepth at 24 into the bytes produced by the base class.
 */
package unnamed;

public final class ExtendedHeaderPacket extends PacketBase {
    public final int channelCount;
    public final int bitDepth;

    public ExtendedHeaderPacket(PacketBuilder packetBuilder) {
        super(packetBuilder);
        this.channelCount = packetBuilder.channelCount;
        this.bitDepth = packetBuilder.bitDepth;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bytes = super.toBytes();
        BinaryUtils.writeInt(0, 16, bytes);
        BinaryUtils.writeInt(this.channelCount, 20, bytes);
        BinaryUtils.writeInt(this.bitDepth, 24, bytes);
        return bytes;
    }
}
