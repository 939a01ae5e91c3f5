/*
 * Singleton encoder that writes a SessionEndEvent through an EncoderContext as two fields:
 * eventsDroppedCount with tag 1 and reason with tag 3.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements Encoder2 {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldSpec EVENTS_DROPPED_COUNT_DESCRIPTOR;
    public static final FieldSpec REASON_DESCRIPTOR;

    static {
        // Each descriptor is built the same way. A default DataBuffer gets its tag, its encoder
        // goes into a map keyed by MessagingEventType.class, and an unmodifiable copy of that map
        // is attached to the named FieldSpec.
        DataBuffer countProperty = DataBuffer.createDefault();
        countProperty.tag = 1;
        HashMap countProperties = ViewUtils2.singletonClassMap(MessagingEventType.class, countProperty.createEncoder());
        EVENTS_DROPPED_COUNT_DESCRIPTOR = new FieldSpec("eventsDroppedCount", ViewUtils2.unmodifiableCopy(countProperties));
        DataBuffer reasonProperty = DataBuffer.createDefault();
        reasonProperty.tag = 3;
        HashMap reasonProperties = ViewUtils2.singletonClassMap(MessagingEventType.class, reasonProperty.createEncoder());
        REASON_DESCRIPTOR = new FieldSpec("reason", ViewUtils2.unmodifiableCopy(reasonProperties));
    }

    @Override
    public void encode(Object o, Object o1) throws IOException {
        SessionEndEvent sessionEndEvent = (SessionEndEvent) o;
        EncoderContext encoderContext = (EncoderContext) o1;
        // The event's timestampMillis_ is the long written under the eventsDroppedCount
        // descriptor.
        long timestampMillis_ = sessionEndEvent.timestampMillis_;
        encoderContext.addLong(EVENTS_DROPPED_COUNT_DESCRIPTOR, timestampMillis_);
        encoderContext.addObject(REASON_DESCRIPTOR, sessionEndEvent.reason_);
    }
}
