/*
 * Defers a call on the dispatcher's listener b with the captured audio track config, so it can run
 * later on whichever thread executes the Runnable. Mode 0 calls b.b and any other mode calls b.a.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventTask implements Runnable {
    public final int mode;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;

    public AudioEventTask(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.mode = i;
        this.dispatcher = eventDispatcher;
        this.config = audioTrackConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        AudioSink.AudioTrackConfig audioTrackConfig = this.config;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (i) {
            case 0:
                // Throws NullPointerException here when no dispatcher was given, before the
                // listener is touched.
                eventDispatcher.getClass();
                int i2 = Util.a;
                eventDispatcher.b.b(audioTrackConfig);
                return;
            default:
                // Same null check as in mode 0.
                eventDispatcher.getClass();
                int i3 = Util.a;
                eventDispatcher.b.a(audioTrackConfig);
                return;
        }
    }
}
