/*
 * Delivers one deferred video callback when run, chosen by kind. Kind 0 reports a first rendered
 * frame to a VideoSink.Listener, and kind 1 calls a() on a listener for a
 * CompositingVideoSinkProvider. Kind 2 passes a codec error, kind 3 a new video size, and any
 * other kind a released decoder's name, each to the listener held in an EventDispatcher's field b.
 * target and payload are cast according to kind, so they must be built to match it.
 */
package unnamed;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoSink;

public final class VideoEventTask implements Runnable {

    public final int kind;
    public final Object target, payload;

    /**
     * Callers choose kind and must supply a target and payload of the types its case casts to; a
     * mismatch throws ClassCastException when the task runs.
     */
    public VideoEventTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a kind 1 task, the only case that uses both a listener and a provider.
     */
    public VideoEventTask(CompositingVideoSinkProvider compositingVideoSinkProvider, VideoSink.Listener listener) {
        kind = 1;
        payload = compositingVideoSinkProvider;
        target = listener;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((VideoSink.Listener) target).onFirstFrameRendered();
                return;
            case 1:
                CompositingVideoSinkProvider compositingVideoSinkProvider = (CompositingVideoSinkProvider) payload;
                Assertions.h(compositingVideoSinkProvider.j);
                ((VideoSink.Listener) target).a();
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher errorDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                Exception error = (Exception) payload;
                VideoRendererEventListener errorListener = errorDispatcher.b;
                int ignoredForError = Util.a;
                errorListener.onVideoCodecError(error);
                return;
            case 3:
                VideoRendererEventListener.EventDispatcher sizeDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                VideoSize videoSize = (VideoSize) payload;
                VideoRendererEventListener sizeListener = sizeDispatcher.b;
                int ignoredForSize = Util.a;
                sizeListener.onVideoSizeChanged(videoSize);
                return;
            // Any kind below 0 or above 3 lands here.
            default:
                VideoRendererEventListener.EventDispatcher releaseDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                String decoderName = (String) payload;
                VideoRendererEventListener releaseListener = releaseDispatcher.b;
                int ignoredForRelease = Util.a;
                releaseListener.onVideoDecoderReleased(decoderName);
        }
    }
}
