/*
 * Wraps one analytics callback as a ListenerSet.Event that a listener set can deliver to each
 * AnalyticsListener. The constructor picked by argument order fixes the callback: (int, long)
 * makes invoke call g0 with the event time and window index, and (long, int) makes it call N with
 * no arguments. The long argument is not kept.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {

    public final int of;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, long unusedValue) {
        this.of = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
    }

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, long unusedValue, int windowIndex) {
        this.of = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object object) {
        // Any value other than 0 takes the default branch; the constructors only ever set 0 or 1.
        switch (this.of) {
            case 0:
                ((AnalyticsListener) object).N();
                break;
            default:
                ((AnalyticsListener) object).g0(this.eventTime, this.windowIndex);
                break;
        }
    }
}
