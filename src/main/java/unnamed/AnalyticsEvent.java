/*
 * Wraps one metadata notification for an ExoPlayer ListenerSet. The constructor captures the event
 * time, the metadata and a kind code. invoke later hands all three to each listener through one of
 * two static DefaultAnalyticsCollector helpers, chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;


    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object listener) {
        int i = kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaMetadata metadata = this.metadata;
        // Kind 0 goes to O; every other kind, not only 1, falls through to w.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.O(eventTime, metadata, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.w(eventTime, metadata, (AnalyticsListener) listener);
        }
    }
}
