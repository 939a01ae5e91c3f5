/*
 * Summarises an activity's rendered frame timings into total, slow and frozen counts.
 * collectFrameCounts returns an empty FrameRateResult when recording is off or the aggregator
 * yields no data. Otherwise it counts from the first per-metric array it returns.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;

import java.util.HashMap;
import java.util.Map;

public final class FrameRateTracker {
    public static final be LOG = be.d();

    public final Activity activity;
    public final FrameMetricsAggregator aggregator;
    public final Map frameMetricsMap;
    public boolean recording;

    public FrameRateTracker(Activity activity) {
        FrameMetricsAggregator aggregator = new FrameMetricsAggregator();
        HashMap map = new HashMap<>();

        this.recording = false;
        this.activity = activity;
        this.aggregator = aggregator;
        this.frameMetricsMap = map;
    }

    public final FrameRateResult collectFrameCounts() {
        // Each bail-out path calls LOG.a() and returns an empty result rather than null.
        if (!recording) {
            LOG.a();
            return new FrameRateResult();
        }

        SparseIntArray[] sparseIntArrays = aggregator.b();
        if (sparseIntArrays == null) {
            LOG.a();
            return new FrameRateResult();
        }

        // Only index 0 of the aggregator's arrays is read; a null slot there is treated like no
        // data.
        SparseIntArray sparseIntArray = sparseIntArrays[0];
        if (sparseIntArray == null) {
            LOG.a();
            return new FrameRateResult();
        }

        int total = 0;
        int frozenTotal = 0;
        int slowTotal = 0;

        // keys are frame durations in milliseconds, values are frame counts
        for (int i = 0; i < sparseIntArray.size(); i++) {
            int key = sparseIntArray.keyAt(i);
            int count = sparseIntArray.valueAt(i);

            total += count;
            // Thresholds are exclusive and overlap, so a frame over 700 ms counts as both slow and
            // frozen. Example: entries {10:50, 20:5, 800:1} give total 56, slow 6 and frozen 1.
            if (key > 16) {
                slowTotal += count;
            }
            if (key > 700) {
                frozenTotal += count;
            }
        }

        // Argument order is total, slow, frozen.
        return new FrameRateResult(new VersionTriple(total, slowTotal, frozenTotal));
    }
}
