/*
 * Carries one analytics event time and a long position into a listener set, and when the set calls
 * invoke for a listener it forwards all three to one of four static handlers on
 * DefaultAnalyticsCollector, chosen by the selector.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker6 implements ListenerSet.Event {
   /**
    * Chooses the handler: 0, 1 and 2 each pick their own method, and any other value falls to the
    * default branch, which calls A.
    */
   public final int selector;
   public final AnalyticsListener.EventTime eventTime;
   public final long position;

   public AnalyticsEventInvoker6(AnalyticsListener.EventTime eventTime, long position, int selector) {
      this.selector = selector;
      this.eventTime = eventTime;
      this.position = position;
   }

   public final void invoke(Object listener) {
      int selector = this.selector;
      AnalyticsListener.EventTime eventTime = this.eventTime;
      long position = this.position;
      switch (selector) {
         case 0:
            DefaultAnalyticsCollector.e(eventTime, position, (AnalyticsListener)listener);
            break;
         case 1:
            DefaultAnalyticsCollector.U(eventTime, position, (AnalyticsListener)listener);
            break;
         case 2:
            DefaultAnalyticsCollector.k0(eventTime, position, (AnalyticsListener)listener);
            break;
         default:
            DefaultAnalyticsCollector.A(eventTime, position, (AnalyticsListener)listener);
      }

   }
}
