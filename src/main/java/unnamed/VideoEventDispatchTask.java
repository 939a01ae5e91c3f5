/*
 * Runnable that hands a DecoderCounters object to the listener held in the dispatcher's b field.
 * It calls d when eventType is 0 and j for any other value, on whatever thread runs it.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventDispatchTask implements Runnable {
    public final int eventType;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0: {
                VideoRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
                int ignored = Util.a;
                dispatcher.b.d(this.counters);
                break;
            }
            default: {
                VideoRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
                DecoderCounters counters = this.counters;
                // Empty block makes the counters' latest values visible to this thread.
                synchronized (counters) {}
                VideoRendererEventListener listener = dispatcher.b;
                int ignored = Util.a;
                listener.j(counters);
            }
        }
    }

    /**
     * The int argument comes last here but becomes eventType, so 0 selects the d call and anything
     * else selects the j call after synchronising on the counters.
     */
    public VideoEventDispatchTask(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters decoderCounters, int i2) {
        this.eventType = i2;
        this.dispatcher = dispatcher;
        this.counters = decoderCounters;
    }
}
