/*
 * ListenerSet event that, for each listener it is invoked on, calls u with the stored event time
 * and error when eventType is 0. For any other type it calls M with no arguments.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackEventNotifier implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;
    public final int eventType;

    public PlaybackEventNotifier(AnalyticsListener.EventTime eventTime, PlaybackException error, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        // Listeners must be AnalyticsListener instances, or the cast throws.
        switch (eventType) {
            case 0:
                ((AnalyticsListener) listener).u(eventTime, error);
                break;

            default:
                ((AnalyticsListener) listener).M();
                break;
        }

    }
}
