/*
 * Adds a toProto method to ProtoMessageProvider and makes implementers Cloneable.
 */
package unnamed;

public interface SerializableKeyset  extends ProtoMessageProvider, Cloneable {
    com.google.crypto.tink.shaded.protobuf.e toProto();
}
