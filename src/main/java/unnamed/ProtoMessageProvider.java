package unnamed;

/**
 * Declares a single getter, getMessageLite, through which implementers return their message.
 */
public interface ProtoMessageProvider {
   com.google.crypto.tink.shaded.protobuf.e getMessageLite();
}
