/*
 * Encoder that writes a ContentHolder's payload as the single field storageMetrics. The field
 * descriptor is built once when the class loads, with a property map keyed by MessagingEventType
 * holding an encoder from a DataBuffer whose count is set to 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements Encoder2 {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    
    public static final FieldDescriptor STORAGE_METRICS_KEY;

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        ContentHolder n = (ContentHolder)value;
        ObjectEncoderContext i = (ObjectEncoderContext)encoderContext;
        LongRange metrics = n.payload;
        i.add(STORAGE_METRICS_KEY, metrics);
    }

    static {
        DataBuffer builder = DataBuffer.createDefault();
        builder.count = 1;
        HashMap properties = ViewUtils2.singletonClassMap(MessagingEventType.class, builder.createEncoder());
        STORAGE_METRICS_KEY = new FieldDescriptor("storageMetrics", ViewUtils2.toUnmodifiableMap(properties));
    }
}
