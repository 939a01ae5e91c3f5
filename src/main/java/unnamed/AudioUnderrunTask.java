/*
 * Carries one audio underrun report (buffer size, position and elapsed time) to a listener when
 * run. Kind 0 treats target as a media3 EventDispatcher and calls its listener's onAudioUnderrun;
 * any other kind hands the same three values to the exoplayer2 EventDispatcher's static i.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioUnderrunTask implements Runnable {

    public final int kind;
    /**
     * Its type must match kind, or the cast in run throws ClassCastException.
     */
    public final Object target;
    public final int bufferSize;
    public final long positionUs;
    public final long elapsedMs;

    public AudioUnderrunTask(Object target, int bufferSize, long positionUs, long elapsedMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.bufferSize = bufferSize;
        this.positionUs = positionUs;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        int size = this.bufferSize;
        long position = this.positionUs;
        long elapsed = this.elapsedMs;
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) obj;
                // The listener is read from field b when the task runs, not when it is built.
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                int ignored = Util.a;
                audioRendererEventListener.onAudioUnderrun(size, position, elapsed);
                return;
            default:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.i(
                        (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) obj, size, position, elapsed);
                return;
        }
    }
}
