/*
 * A protobuf builder seeded with KeyFormatMessage's default instance; clone returns d_4() and
 * getMessageLite returns field b.
 */
package unnamed;

public final class KeysetWrapper extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {

  public KeysetWrapper() {
    super(KeyFormatMessage.defaultInstance());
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
