/*
 * Singleton encoder that writes a LongPair as two long fields, startMs followed by endMs. The
 * static block builds each descriptor with a one-entry map keyed by MessagingEventType.class,
 * whose value is built with tag 1 for start or tag 2 for end.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class DurationEncoder implements Encoder2 {
    public static final DurationEncoder INSTANCE;
    public static final FieldDescriptor endMsField;
    public static final FieldDescriptor startMsField;

    static {
        INSTANCE = new DurationEncoder();
        AppController startBuilder = AppController.builder();
        // Each field gets its own tag, 1 here and 2 for endMs, so the two descriptors differ in
        // their tag as well as their name.
        startBuilder.tag = 1;
        HashMap startMap = ViewUtils2.singletonClassMap(MessagingEventType.class, startBuilder.build());
        startMsField = new FieldDescriptor("startMs", ViewUtils2.unmodifiableCopy(startMap));
        AppController endBuilder = AppController.builder();
        endBuilder.tag = 2;
        HashMap endMap = ViewUtils2.singletonClassMap(MessagingEventType.class, endBuilder.build());
        endMsField = new FieldDescriptor("endMs", ViewUtils2.unmodifiableCopy(endMap));
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        LongPair pair = (LongPair)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        long start = pair.first;
        // The pair's first value goes to startMs and its second to endMs, in that order.
        encoderContext.add(DurationEncoder.startMsField, start);
        encoderContext.add(DurationEncoder.endMsField, pair.second);
    }
}
