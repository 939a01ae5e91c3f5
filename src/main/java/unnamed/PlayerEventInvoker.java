/*
 * Carries one playback position event so a media3 ListenerSet can replay it to each
 * AnalyticsListener. kind picks the listener method and how many of the stored values it receives.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;
    public final long bufferedPositionMs;

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime time;
        int index;

        switch(kind) {
            case 0:
                // Kind 0 passes event time, window index and position to D0 and ignores
                // bufferedPositionMs. Every other kind calls S with bufferedPositionMs as well. A
                // listener of another type throws ClassCastException at the cast.
                index = this.windowIndex;
                time = this.eventTime;
                long position = this.positionMs;
                ((AnalyticsListener)listener).D0(time, index, position);
                break;
            default:
                index = this.windowIndex;
                time = this.eventTime;
                position = this.positionMs;
                long bufferedPosition = this.bufferedPositionMs;
                ((AnalyticsListener)listener).S(time, index, position, bufferedPosition);
        }

    }

    public PlayerEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs, long bufferedPositionMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }
}
