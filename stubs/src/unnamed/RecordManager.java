// Stand-in for the music-recognition SDK's shared recorder (not served on Maven Central): the
// microphone recorder, its reading worker and the buffers it filled, which the client stops and
// clears.
package unnamed;

import android.media.AudioRecord;

import java.util.ArrayList;
import java.util.List;

public final class RecordManager {
    public static final RecordManager instance = new RecordManager();

    /** Reads the recorder into buffers while running is set. */
    public static final class Worker {
        public volatile boolean running;
    }

    public Worker worker;
    public final List<byte[]> buffers = new ArrayList<>();
    public AudioRecord audioRecord;
    /** Told about recorded audio; null when no one listens. */
    public Object listener;

    /** Frees the recorder; a new one is made for the next recording. */
    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
