/*
 * Static helper whose adaptFactory ignores the given factory and returns null.
 */
package unnamed;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

public abstract class RtpFactoryHelper {
    public static RtpDataChannel.Factory adaptFactory(RtpDataChannel.Factory factory) {
        return null;
    }
}
