/*
 * A Runnable that carries an action code, a target object and a boolean. On run it casts the
 * target to the type that action expects and hands it the boolean, either through a media3 audio
 * dispatcher's skip-silence listener or through a method of an ad, player or video-channel class.
 * All three fields are final and set only by the constructor, so an instance makes the same call
 * each time it runs. Codes outside 0 to 5 make run do nothing, and a target of the wrong type
 * throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import io.agora.framework.modules.channels.VideoChannel;

/**
 * The library roles (actions 0 to 5) that R8 merged into MultiActionRunnable, moved here verbatim
 * so the app roles compile on their own. Applies enabled to target in the way picked by action.
 */
public final class MultiActionRunnableInternals implements Runnable {
    public final int action;
    public final Object target;
    public final boolean enabled;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
                // getClass() throws NullPointerException on a null dispatcher before its listener
                // field is read.
                dispatcher.getClass();
                int sdkInt = Util.a;
                dispatcher.b.onSkipSilenceEnabledChanged(enabled);
                return;
            case 1:
                com.applovin.impl.q1.a.g((com.applovin.impl.q1.a) target, enabled);
                return;
            case 2:
                com.applovin.impl.sg.i((com.applovin.impl.sg) target, enabled);
                return;
            case 3:
                ((com.elvovia.ad.internal.movie.exoplayer.a) target).b(enabled);
                return;
            case 4:
                // Unlike case 0, the ExoPlayer 2 dispatcher is passed to a static helper rather
                // than having its listener called directly.
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.a(
                        (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target, enabled);
                return;
            case 5:
                VideoChannel.c((VideoChannel) target, enabled);
                return;
        }
    }

    public MultiActionRunnableInternals(int i, Object obj, boolean z) {
        this.action = i;
        this.target = obj;
        this.enabled = z;
    }
}
