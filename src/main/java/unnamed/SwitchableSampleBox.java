/*
 * Builds one of two encoded container forms from keyParams, number, descriptor, encodingType and
 * content, chosen by mode. The five-field constructor gives mode 0, and the p1 constructor gives
 * mode 1. Mode decides what resolveCopy returns and which arguments buildContainer passes.
 */
package unnamed;

public final class SwitchableSampleBox extends ExternalObject {
    public int mode;
    public SwitchableSampleBox(ElementArrayHolder list, int mode) {
        super(list);
        this.mode = mode;
    }

    public SwitchableSampleBox(p1 vector) {
        this(EmptyProviders.createOrEmpty(vector), 1);
        this.mode = 1;
    }

    public SwitchableSampleBox(KeyParams keyParams, u1 asn1Integer, c2 asn1Object, int i, c2 asn1Object2) {
        super(keyParams, asn1Integer, asn1Object, i, asn1Object2);
        this.mode = 0;
    }

    @Override
    public final c2 resolveCopy() {
        switch (this.mode) {
            case 0:
                return this;
            default:
                // The copy is made with the five-field constructor, so it has mode 0 and returns
                // itself from any later resolveCopy call.
                return new SwitchableSampleBox(this.keyParams, this.number, this.descriptor, this.encodingType, this.content);
        }
    }

    @Override
    public final ArrayValueNode buildContainer() {
        int currentBranch = this.mode;
        c2 d = this.content;
        int value = this.encodingType;
        c2 obj = this.descriptor;
        u1 asn1Integer = this.number;
        KeyParams keyParams = this.keyParams;
        switch (currentBranch) {
            case 0:
                // Only the non-null keyParams, number and descriptor are added, in that order, and
                // the tagged content is always added last. For example, with only number set, the
                // vector holds number and then the tagged value.
                p1 vector = new p1(4);
                if (keyParams != null) {
                    vector.a(keyParams);
                }
                if (asn1Integer != null) {
                    vector.a(asn1Integer);
                }
                if (obj != null) {
                    // Mode 0 adds the descriptor's resolveCopy result, while other modes add its
                    // asSelf result.
                    vector.a(obj.resolveCopy());
                }
                // The last argument is true only when encodingType is 0.
                vector.a(new TaggedValue(value, 1, d, value == 0));
                return new ArrayValueNode(vector, 0);
            default:
                p1 asn1EncodableVector = new p1(4);
                if (keyParams != null) {
                    asn1EncodableVector.a(keyParams);
                }
                if (asn1Integer != null) {
                    asn1EncodableVector.a(asn1Integer);
                }
                if (obj != null) {
                    asn1EncodableVector.a(obj.asSelf());
                }
                // Other modes pass 2 here where mode 0 passes 1, and they pass 1 to ArrayValueNode
                // where mode 0 passes 0.
                asn1EncodableVector.a(new TaggedValue(value, 2, d, value == 0));
                return new ArrayValueNode(asn1EncodableVector, 1);
        }
    }

    @Override
    public final c2 asSelf() {
        return this;
    }
}
