/*
 * Holds a source object and a float so that one event object can be dispatched to three listener
 * kinds. For type 0, invoke casts the listener to a media3 AnalyticsListener and calls its Q with
 * the event time and value. Any other type passes both, with the listener, to
 * DefaultAnalyticsCollector.o. The a method ignores type and forwards to r0.Q.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

public final class ListenerEvent2 implements ListenerSet.Event, com.applovin.impl.hc.a, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int type;
    public final Object source;
    public final float value;

    public ListenerEvent2(Object obj, float f, int i) {
        this.type = i;
        this.source = obj;
        this.value = f;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The source must be the EventTime class of the library the chosen branch expects, or the
        // cast throws ClassCastException.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).Q((AnalyticsListener.EventTime) this.source, this.value);
                break;
            default:
                DefaultAnalyticsCollector.o((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.source, this.value, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                break;
        }
    }

    @Override // com.applovin.impl.hc.a
    public final void a(Object obj) {
        com.applovin.impl.r0.Q((com.applovin.impl.s0.a) this.source, this.value, (com.applovin.impl.s0) obj);
    }
}
