/*
 * Runnable that, when the DefaultAudioSink's j0 counter has reached 300000 or more, calls c() on
 * its s member and resets j0 to zero.
 */
package unnamed;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class AudioSinkTimeoutTask implements Runnable {
    public final DefaultAudioSink writeButton;

    public AudioSinkTimeoutTask(DefaultAudioSink defaultAudioSink) {
        this.writeButton = defaultAudioSink;
    }

    @Override
    public final void run() {
        if (this.writeButton.j0 >= 300000L) {
            this.writeButton.s.c();
            this.writeButton.j0 = 0L;
        }
    }
}
