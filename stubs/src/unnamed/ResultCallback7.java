// Stand-in for the music-recognition SDK's recognizer (not served on Maven Central): set up once
// before the first recognition.
package unnamed;

import com.lorvovex.rec.sdk.utils.LorvoVexException;

public interface ResultCallback7 {
    void init() throws LorvoVexException;

    /** Frees what init set up; the stand-in recognizers hold nothing to free. */
    default void release() {
    }
}
