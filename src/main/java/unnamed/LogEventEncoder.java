/*
 * Encodes a LabeledList as a two-field message, writing its items under the logSource descriptor
 * and its label under the logEventDropped descriptor. Both descriptors are built once in the
 * static block.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements Encoder2 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    /**
     * Carries a ProtoField property made from a DataBuffer whose count is 1. logEventDroppedKey is
     * built the same way with count 2.
     */
    public static final FieldDescriptor logSourceKey;
    public static final FieldDescriptor logEventDroppedKey;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException on other types, so obj must be a LabeledList and
        // obj2 an ObjectEncoderContext.
        LabeledList logEvent = (LabeledList) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Items are added before the label, so the context receives the two fields in this order.
        objectEncoderContext.add(logSourceKey, logEvent.items);
        objectEncoderContext.add(logEventDroppedKey, logEvent.label);
    }

    static {
        DataBuffer sourceBuffer = DataBuffer.create();
        sourceBuffer.count = 1;
        HashMap sourceProperties = ViewUtils2.mapOf(ProtoField.class, sourceBuffer.createEncoder());
        logSourceKey = new FieldDescriptor("logSource", ViewUtils2.unmodifiableCopy(sourceProperties));
        DataBuffer droppedBuffer = DataBuffer.create();
        droppedBuffer.count = 2;
        HashMap droppedProperties = ViewUtils2.mapOf(ProtoField.class, droppedBuffer.createEncoder());
        logEventDroppedKey = new FieldDescriptor("logEventDropped", ViewUtils2.unmodifiableCopy(droppedProperties));
    }
}
