/*
 * Carries an event time, an int and a boolean so that a listener set can later deliver them to
 * each analytics listener. invoke picks one of three static collector methods according to
 * eventType.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {

    public final int index;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    /**
     * Chooses the collector method in invoke: 0 and 1 each have their own case, and any other
     * value falls to the default branch.
     */
    public final int eventType;


    /**
     * This three-argument form fixes eventType at 0, so invoke always takes the first case.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        this.eventType = 0;
        this.eventTime = eventTime;
        this.index = index;
        this.flag = flag;
    }

    /**
     * The argument order here differs from the other constructor: flag comes before index, and
     * eventType comes last.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, boolean flag, int index, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.flag = flag;
        this.index = index;
    }




    @Override
    public final void invoke(Object listener) {
        int eventType = this.eventType;
        int index  = this.index;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        boolean flag = this.flag;
        
        switch (eventType) {
    case 0:
            DefaultAnalyticsCollector.b(eventTime, index, flag,(AnalyticsListener) listener);
             return;
   
            
        case 1:
            DefaultAnalyticsCollector.c0(eventTime, index, flag,(AnalyticsListener) listener);
            return;
            
        default:
            DefaultAnalyticsCollector.X(eventTime, index, flag,(AnalyticsListener) listener);
            return;
            
            
           
        }
    }
}
