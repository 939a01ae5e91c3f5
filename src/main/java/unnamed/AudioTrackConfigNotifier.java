package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

/**
 * Runnable that hands one audio track config to the listener: kind 0 calls its b method, and any
 * other kind calls its a method, the other track-config event.
 */
public final class AudioTrackConfigNotifier implements Runnable {
    public final int kind;
    public final AudioSink.Listener listener;
    public final AudioSink.AudioTrackConfig config;

    public AudioTrackConfigNotifier(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.config = audioTrackConfig;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AudioSink.AudioTrackConfig audioTrackConfig = this.config;
        AudioSink.Listener listener = this.listener;
        switch (kind) {
            case 0:
                Object listener2 = DefaultAudioSink.l0;
                listener.b(audioTrackConfig);
                break;
            default:
                Object listener3 = DefaultAudioSink.l0;
                listener.a(audioTrackConfig);
                break;
        }
    }
}
