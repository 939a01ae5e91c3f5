/*
 * Packs one of two deferred callbacks into a Runnable so it can be posted elsewhere: kind 0 calls
 * a video sink listener, and every other kind forwards a format and its decoder reuse evaluation
 * to a video renderer listener. The three Object fields are cast in run according to kind, so the
 * caller must pass types that match the kind.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoSink;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object format;
    public final Object reuseEvaluation;

    public DispatchRunnable3(int kind, Object target, Object format, Object reuseEvaluation) {
        this.kind =  kind;
        this.target = target;
        this.format = format;
        this.reuseEvaluation = reuseEvaluation;
    }

    @Override public final void run() {
        // Any kind other than 0 takes the default branch, so the casts below throw
        // ClassCastException if target, format or reuseEvaluation have other types.
        switch (kind) {
            case 0:
                ((VideoSink.Listener) target).l();
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                Format format1 = (Format) format;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) reuseEvaluation;
                // getClass throws NullPointerException on a null dispatcher before its listener
                // field is read.
                eventDispatcher.getClass();
                int i = Util.a;
                final VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                // k is called on the listener before i receives the format and evaluation, and
                // this order is kept as written.
                videoRendererEventListener.k();
                videoRendererEventListener.i(format1, decoderReuseEvaluation);
        }
    }
}
