/*
 * Encodes a holder as a single field named messagingClientEvent, tagged with proto tag 1 through a
 * MessagingEventType annotation. A stateless shared INSTANCE does the encoding.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor messagingClientEventKey;

    static {
        // The descriptor is built once when the class loads. Its annotation map is copied into an
        // unmodifiable map so that the descriptor cannot be changed later.
        ProtoFieldBuilder builder = ProtoFieldBuilder.create();
        builder.tag = 1;
        HashMap annotations = CollectionHelpers.singletonClassMap(MessagingEventType.class, builder.build());
        messagingClientEventKey = new FieldDescriptor("messagingClientEvent", CollectionHelpers.unmodifiableCopy(annotations));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        // Only the holder's event field is written; value must be a MessagingClientEventHolder and
        // out an ObjectEncoderContext.
        MessagingClientEventHolder holder = (MessagingClientEventHolder) value;
        ((ObjectEncoderContext) out).add(messagingClientEventKey, holder.event);
    }
}
