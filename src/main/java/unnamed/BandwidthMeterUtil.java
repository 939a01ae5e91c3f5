/*
 * Reports a bandwidth estimate that ignores the given meter and always returns C.TIME_UNSET.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class BandwidthMeterUtil {

    public static long getUnsetEstimate(BandwidthMeter meter) {
        return C.TIME_UNSET;
    }
}
