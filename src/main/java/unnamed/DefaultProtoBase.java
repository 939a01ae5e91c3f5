/*
 * Subclass of com.google.protobuf.b constructed with ProtoRecord's default instance.
 */
package unnamed;

public final class DefaultProtoBase extends com.google.protobuf.b {

    public DefaultProtoBase() {
        super(ProtoRecord.getDefaultInstance());
    }
}
