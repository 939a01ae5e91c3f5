// Stand-in for the music-recognition SDK's shared recorder (not served on Maven Central): the
// microphone recorder, its reading worker and the buffers it filled, which the client stops and
// clears.
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class RecordManager {
    public static final RecordManager instance = new RecordManager();
    static final int SAMPLE_RATE = 8000;
    /** A recording: five seconds of 16-bit mono sound. */
    static final int RECORDING_BYTES = SAMPLE_RATE * 2 * 5;

    /** Reads the recorder into buffers while running is set. */
    public static final class Worker {
        public volatile boolean running;
    }

    public Worker worker;
    public final List<byte[]> buffers = new ArrayList<>();
    public AudioRecord audioRecord;
    /** Told about recorded audio; null when no one listens. */
    public Object listener;

    /**
     * Records from the microphone into buffers until a recording is full, the session is cancelled or the
     * client stops the worker; answers what was recorded.
     */
    public byte[] record(RecordSession session) {
        Worker current = new Worker();
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        AudioRecord recorder;
        synchronized (this) {
            release();
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            audioRecord = recorder;
            worker = current;
            current.running = true;
            buffers.clear();
        }
        ByteArrayOutputStream recording = new ByteArrayOutputStream();
        recorder.startRecording();
        while (current.running && !session.cancelled && recording.size() < RECORDING_BYTES) {
            byte[] buffer = new byte[size];
            int read = recorder.read(buffer, 0, size);
            if (read <= 0) {
                break;
            }
            synchronized (this) {
                buffers.add(buffer);
            }
            recording.write(buffer, 0, read);
        }
        synchronized (this) {
            if (audioRecord == recorder) {
                recorder.stop();
                release();
                worker = null;
            }
        }
        return recording.toByteArray();
    }

    /** Frees the recorder; a new one is made for the next recording. */
    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
