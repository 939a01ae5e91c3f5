/*
 * Runnable that holds a GaugeManager, a trace name and a metric record. When run, it passes all
 * three to one of two static GaugeManager methods, picked by the action number.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeTaskRunnable implements Runnable {
    public final int action;
    public final GaugeManager manager;
    public final String traceName;
    public final FeedEntryBody metricRecord;

    public GaugeTaskRunnable(GaugeManager gaugeManager, String trace, FeedEntryBody record, int action) {
        this.action = action;
        this.manager = gaugeManager;
        this.traceName = trace;
        this.metricRecord = record;
    }

    @Override
    public final void run() {
        int i = action;
        GaugeManager gaugeManager = manager;
        FeedEntryBody feedEntryBody = metricRecord;
        String str = traceName;
        // Action 0 calls d; every other value, negative ones included, calls c.
        switch (i) {
            case 0: GaugeManager.d(gaugeManager, str, feedEntryBody); break;
            default: GaugeManager.c(gaugeManager, str, feedEntryBody); break;
        }
    }
}
