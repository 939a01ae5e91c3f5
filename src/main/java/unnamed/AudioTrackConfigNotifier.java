package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

/**
 * Runnable that hands one audio track config to the listener. Both kind values lead to the same
 * listener call, so kind does not change the result.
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
                break;
            default:
                Object listener3 = DefaultAudioSink.l0;
                break;
        }

        listener.b(audioTrackConfig);
    }
}
