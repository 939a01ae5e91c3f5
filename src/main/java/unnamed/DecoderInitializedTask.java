/*
 * Runnable that reports a decoder's name, its initialization timestamp and its initialization
 * duration to one of six receivers, chosen by the type code. Codes 0 and 1 call the listener held
 * by a Media3 audio or video dispatcher directly. Codes 2 and 3 call static methods on q1.a and
 * wq.a. Code 4 and every other value go to the ExoPlayer2 audio and video dispatchers. All state
 * is final and set in the constructor, so one instance always reports the same values.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderInitializedTask implements Runnable {
    /**
     * Picks the branch in run. The target must be of the class that branch casts to, or run throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                String name = this.decoderName;
                long timestampMs = this.initializedTimestampMs;
                long durationMs = this.initializationDurationMs;
                // The Media3 branches read the dispatcher's b field and call it directly; none of
                // them checks it for null.
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                int sdkInt = Util.a;
                audioRendererEventListener.onAudioDecoderInitialized(name, timestampMs, durationMs);
                return;
            }
            case 1: {
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                String name = this.decoderName;
                long timestampMs = this.initializedTimestampMs;
                long durationMs = this.initializationDurationMs;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                int sdkInt = Util.a;
                videoRendererEventListener.onVideoDecoderInitialized(name, timestampMs, durationMs);
                return;
            }
            case 2:
                com.applovin.impl.q1.a.e((com.applovin.impl.q1.a) this.target, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 3:
                com.applovin.impl.wq.a.a((com.applovin.impl.wq.a) this.target, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 4:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.f((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target,
                        this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            // Any code above 4 or below 0 lands here, so a wrong code runs the ExoPlayer2 video
            // path.
            default:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.g((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target,
                        this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
        }
    }

    /**
     * The argument order differs from the field order: type comes last here but is assigned first.
     */
    public DecoderInitializedTask(Object target, String decoderName, long initializedTimestampMs, long initializationDurationMs, int type) {
        this.type = type;
        this.target = target;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }
}
