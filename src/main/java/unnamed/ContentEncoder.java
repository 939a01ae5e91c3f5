/*
 * Encoder that writes a log entry's content string under one descriptor named "content". A single
 * shared instance and the descriptor are both created when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder implements Encoder2 {
    public static final ContentEncoder INSTANCE;
    public static final ta1 CONTENT_DESCRIPTOR;

    static {
        INSTANCE = new ContentEncoder();
        CONTENT_DESCRIPTOR = ta1.a("content");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a LogInfoImpl and the second a ub3, or these casts throw
        // ClassCastException.
        LogInfo logInfo = (LogInfo) obj;
        ub3 objectEncoderContext = (ub3) obj2;
        String string = ((LogInfoImpl) logInfo).content;
        objectEncoderContext.a(CONTENT_DESCRIPTOR, string);
    }
}
