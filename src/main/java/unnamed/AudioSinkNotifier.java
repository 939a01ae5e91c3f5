/*
 * Static entry points for sending ready, idle, underrun and error notices to an ExoPlayer audio
 * sink listener, each taking the listener plus any event detail.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioSink;

public abstract class AudioSinkNotifier {
    public static void notifyAudioReady(AudioSink.Listener listener) {
    }

    public static void notifyAudioIdle(AudioSink.Listener listener) {
    }

    public static void notifyAudioUnderrun(AudioSink.Listener listener, long bufferSize) {
    }

    public static void notifyAudioError(AudioSink.Listener listener, Exception exception) {
    }
}
