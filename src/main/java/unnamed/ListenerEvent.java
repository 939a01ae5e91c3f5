/*
 * One event object serves three listener interfaces and carries two ints, a type selector and a
 * payload. a(Object) hands the payload, both ints and the listener to a static call in the
 * AppLovin library. invoke chooses its path by eventType: 0 treats the payload as a media3
 * EventTime and calls K on the listener, and any other value passes the ExoPlayer 2 types to
 * DefaultAnalyticsCollector.B.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

public final class ListenerEvent implements ListenerSet.Event, com.applovin.impl.hc.a, com.google.android.exoplayer2.util.ListenerSet.Event {

    public ListenerEvent(int i, int i2, int i3, Object obj) {
        this.eventType = i3;
        this.payload = obj;
        this.arg0 = i;
        this.arg1 = i2;
    }

    @Override
    public final void a(Object obj) {
        com.applovin.impl.r0.l((com.applovin.impl.s0.a) this.payload, this.arg0, this.arg1, (com.applovin.impl.s0) obj);
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.eventType;
        int second = this.arg1;
        int first = this.arg0;
        Object payload = this.payload;
        // eventType must match the listener set this event is dispatched to; a payload or listener
        // of the other library's type fails its cast with ClassCastException.
        switch (type) {
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) payload;
                ((AnalyticsListener) obj).K(eventTime, first, second);
                return;
            }
            default: {
                DefaultAnalyticsCollector.B((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) payload, first, second,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            }
        }
    }

    public final int arg0;
    public final int arg1;

    public final int eventType;

    public final Object payload;
}
