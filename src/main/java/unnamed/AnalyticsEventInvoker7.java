/*
 * Wraps one analytics callback so a ListenerSet can deliver it to each registered listener. The
 * constructor captures the event time, format and decoder reuse evaluation, and invoke forwards
 * them with the listener to a static DefaultAnalyticsCollector method picked by kind.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker7 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation decoderReuseEvaluation;

    public AnalyticsEventInvoker7(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.decoderReuseEvaluation = decoderReuseEvaluation;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 routes to DefaultAnalyticsCollector.F, and every other kind, negative values
        // included, falls to DefaultAnalyticsCollector.d. The listener is cast to
        // AnalyticsListener, so any other type throws ClassCastException.
        switch(this.kind) {
            case 0:
                DefaultAnalyticsCollector.F(this.eventTime, this.format, this.decoderReuseEvaluation, (AnalyticsListener)listener);
                break;
            default:
                DefaultAnalyticsCollector.d(this.eventTime, this.format, this.decoderReuseEvaluation, (AnalyticsListener)listener);
        }

    }
}
