/*
 * Protobuf b subclass built on MessageData's default instance, with no added behavior.
 */
package unnamed;

public final class MessageProvider extends com.google.protobuf.b {
    public MessageProvider() {
        super(MessageData.getDefaultInstance());
    }
}
