/*
 * Builds its serial descriptor once in the constructor, and getDescriptor returns that instance. A
 * kind of 1 names the descriptor "kotlin.Pair". Any other kind names it
 * "kotlin.collections.Map.Entry" with SerialKinds.MAP. The builder gets flag 1 or 0 to match.
 */
package unnamed;

public final class PairDescriptorSerializer extends PairSerializerBase {
    public final int kind;
    public final SerialDescriptorImpl descriptor;

    public PairDescriptorSerializer(Serializer keySerializer, Serializer valueSerializer, int kind) {
        super(keySerializer, valueSerializer);
        this.kind = kind;
        if (kind != 1) {
            this.descriptor = BinaryUtils.buildDescriptorWithKind("kotlin.collections.Map.Entry", SerialKinds.MAP, new SerialDescriptor[0], new PairDescriptorBuilder(keySerializer, valueSerializer, 0));
        } else {
            this.descriptor = BinaryUtils.buildDescriptor("kotlin.Pair", new SerialDescriptor[0], new PairDescriptorBuilder(keySerializer, valueSerializer, 1));
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
