/*
 * Writes a ThreadInfo into an EncoderContext as three fields, name, importance and frames, using
 * one shared INSTANCE and field keys created once.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Encoder2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final EncoderField NAME_KEY = EncoderField.of("name");
    public static final EncoderField IMPORTANCE_KEY = EncoderField.of("importance");
    public static final EncoderField FRAMES_KEY = EncoderField.of("frames");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The object must really be a ThreadInfoValue, because the fields are read after that
        // cast; they are written in order as name, importance as an int, then frames.
        ThreadInfo threadInfo = (ThreadInfo) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        ThreadInfoValue threadInfoValue = (ThreadInfoValue) threadInfo;
        encoderContext.add(NAME_KEY, threadInfoValue.threadName);
        encoderContext.addInt(IMPORTANCE_KEY, threadInfoValue.importance);
        encoderContext.add(FRAMES_KEY, threadInfoValue.frames);
    }
}
