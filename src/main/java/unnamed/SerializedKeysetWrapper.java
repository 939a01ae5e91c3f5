/*
 * A protobuf builder seeded with KeysetTemplate's default instance; clone returns d_4() and
 * getMessageLite returns field b.
 */
package unnamed;

public final class SerializedKeysetWrapper extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {
  public SerializedKeysetWrapper() {
    super(KeysetTemplate.defaultInstance());
  }

  @Override
  public final Object clone() {
    return d_4();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.e getMessageLite() {
    return b;
  }
}
