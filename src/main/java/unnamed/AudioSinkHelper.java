/*
 * Offers a static hook that takes an audio sink and a player id; its body does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioSink;

public abstract class AudioSinkHelper {
    public static void bindPlayer(AudioSink audioSink, PlayerId playerId) {
    }
}
