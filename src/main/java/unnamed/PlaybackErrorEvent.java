/*
 * Listener-set event carrying an event time and a PlaybackException. invoke hands both, with the
 * listener, to DefaultAnalyticsCollector.r0 when the selector is 0, and to v for any other value.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackErrorEvent implements ListenerSet.Event {
   public final int selector;
   public final AnalyticsListener.EventTime eventTime;
   public final PlaybackException error;

   public PlaybackErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException error, int selector) {
      this.selector = selector;
      this.eventTime = eventTime;
      this.error = error;
   }

   public final void invoke(Object listener) {
      int selector = this.selector;
      AnalyticsListener.EventTime eventTime = this.eventTime;
      // The same stored error object is passed to every listener the set invokes.
      PlaybackException error = this.error;
      switch (selector) {
         case 0:
            DefaultAnalyticsCollector.r0(eventTime, error, (AnalyticsListener)listener);
            break;
         default:
            DefaultAnalyticsCollector.v(eventTime, error, (AnalyticsListener)listener);
      }

   }
}
