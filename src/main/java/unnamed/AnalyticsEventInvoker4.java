/*
 * Forwards one analytics event, made of an event time and decoder counters, to a single
 * AnalyticsListener. As a ListenerSet.Event it is handed a listener object, casts it, and passes
 * the three values to one of four static DefaultAnalyticsCollector helpers chosen by eventType.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker4 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;

    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, int eventType, DecoderCounters decoderCounters) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void invoke(Object listener) {
        int eventType = this.eventType;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        DecoderCounters decoderCounters = this.decoderCounters;
        // Types 0, 1 and 2 each map to their own helper, and every other value, negatives
        // included, goes to a0. A listener that is not an AnalyticsListener throws
        // ClassCastException at the cast.
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.l0(eventTime, decoderCounters, (AnalyticsListener)listener);
                return;
            case 1:
                DefaultAnalyticsCollector.l(eventTime, decoderCounters, (AnalyticsListener)listener);
                return;
            case 2:
                DefaultAnalyticsCollector.e0(eventTime, decoderCounters, (AnalyticsListener)listener);
                return;
            default:
                DefaultAnalyticsCollector.a0(eventTime, decoderCounters, (AnalyticsListener)listener);
                return;
        }
    }
}
