/*
 * Wraps one analytics callback as a ListenerSet event, so the same event can be delivered to each
 * registered AnalyticsListener. The constructor fixes an integer code and an event time. Each
 * invoke call casts its argument to AnalyticsListener and uses the code to pick which listener
 * method to call.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker2(final int eventType, final AnalyticsListener.EventTime eventTime) {
        this.eventType = eventType;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(final Object o) {
        final AnalyticsListener.EventTime eventTime = this.eventTime;
        // Codes 0 and 4 call methods that take no event time, and codes 1 to 3 pass it. Any other
        // code, including a negative one, falls through to e0 with the event time.
        switch (this.eventType) {
            case 0: {
                ((AnalyticsListener)o).P();
                return;
            }
            case 1: {
                ((AnalyticsListener)o).A(eventTime);
                return;
            }
            case 2: {
                ((AnalyticsListener)o).k0(eventTime);
                return;
            }
            case 3: {
                ((AnalyticsListener)o).z0(eventTime);
                return;
            }
            case 4: {
                ((AnalyticsListener)o).h0();
                return;
            }
            default: {
                ((AnalyticsListener)o).e0(eventTime);
                return;
            }
        }
    }
}
