/*
 * Writes five named fields of an exception report into an encoder context in a fixed order,
 * through a shared stateless INSTANCE and descriptors built once as static fields.
 */
package unnamed;

import java.io.IOException;

/**
 * Encodes an exception report's type, reason, frames, cause and overflow count.
 */
public final class ThrowableEncoder implements Encoder2 {
    public static final ThrowableEncoder INSTANCE = new ThrowableEncoder();
    public static final FieldDescriptor KEY_TYPE = FieldDescriptor.of("type");
    public static final FieldDescriptor KEY_REASON = FieldDescriptor.of("reason");
    public static final FieldDescriptor KEY_FRAMES = FieldDescriptor.of("frames");
    public static final FieldDescriptor KEY_CAUSED_BY = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor KEY_OVERFLOW_COUNT = FieldDescriptor.of("overflowCount");

    @Override
    public void encode(Object value, Object context) throws IOException {
        AppException throwable = (AppException) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Requires value to be a WrappedException and context an ObjectEncoderContext; other types
        // throw ClassCastException before anything is written.
        WrappedException wrappedException = (WrappedException) throwable;
        String type = wrappedException.type;
        objectEncoderContext.add(KEY_TYPE, type);
        String message = wrappedException.reason;
        objectEncoderContext.add(KEY_REASON, message);
        objectEncoderContext.add(KEY_FRAMES, wrappedException.frames);
        objectEncoderContext.add(KEY_CAUSED_BY, wrappedException.causedBy);
        // overflowCount goes through addNumber, while the other four fields use add.
        objectEncoderContext.addNumber(KEY_OVERFLOW_COUNT, wrappedException.overflowCount);
    }
}
