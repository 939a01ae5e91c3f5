/*
 * Carries one analytics event time and an integer kind, and is handed to a ListenerSet as an
 * Event. The set then calls invoke once per registered listener, which forwards the event time and
 * that listener to one DefaultAnalyticsCollector static helper chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

// EventTime 만 필요한 AnalyticsListener 이벤트를 kind 에 따라 전달함
public final class EventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public EventInvoker(AnalyticsListener.EventTime eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listenerObj) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Kinds 0 to 5 each select one helper. Every other value, including negatives, falls
        // through to H, so an unexpected kind still calls a helper instead of failing.
        switch (kind) {
            case 0:
                // The listener is cast without a check, so passing anything other than an
                // AnalyticsListener throws ClassCastException.
                DefaultAnalyticsCollector.p0(eventTime, (AnalyticsListener) listenerObj);
                return;
            case 1:
                DefaultAnalyticsCollector.G(eventTime, (AnalyticsListener) listenerObj);
                return;
            case 2:
                DefaultAnalyticsCollector.r(eventTime, (AnalyticsListener) listenerObj);
                return;
            case 3:
                DefaultAnalyticsCollector.z(eventTime, (AnalyticsListener) listenerObj);
                return;
            case 4:
                DefaultAnalyticsCollector.W(eventTime, (AnalyticsListener) listenerObj);
                return;
            case 5:
                DefaultAnalyticsCollector.j0(eventTime, (AnalyticsListener) listenerObj);
                return;
            default:
                DefaultAnalyticsCollector.H(eventTime, (AnalyticsListener) listenerObj);
        }
    }
}
