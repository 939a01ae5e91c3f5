/*
 * Runnable that passes its stored dispatcher and decoder counters to one of two static
 * EventDispatcher methods, chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioEventTask2 implements Runnable {

	public final AudioRendererEventListener.EventDispatcher dispatcher;
	public final DecoderCounters counters;
	public final int kind;

	public AudioEventTask2(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.kind = i;
		this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
	public final void run() {
        // Kind 0 calls b; any other value, negatives included, calls j with the same two
        // arguments.
        switch (kind) {
			case 0:
				AudioRendererEventListener.EventDispatcher.b(dispatcher, counters);
				return;
			default:
				AudioRendererEventListener.EventDispatcher.j(dispatcher, counters);
				return;
		}
	}
}
