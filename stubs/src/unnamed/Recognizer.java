// Stand-in for the music-recognition SDK's recognizer (not served on Maven Central): set up once
// before the first recognition, then asked for the SDK's reply to each recording.
package unnamed;

import com.lorvovex.rec.sdk.utils.LorvoVexException;

public interface Recognizer {
    /** The SDK's reply when nothing matched the recording. */
    String NO_RESULT = "{\"status\":{\"code\":1001,\"msg\":\"No result\"}}";

    void init() throws LorvoVexException;

    /** The SDK's JSON reply for a recording (16-bit mono PCM). */
    String recognize(byte[] recording);

    /** Frees what init set up; the stand-in recognizers hold nothing to free. */
    default void release() {
    }
}
