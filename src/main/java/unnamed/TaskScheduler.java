/*
 * Schedules a ProtoHelper and returns a ScheduledFuture for tracking or cancelling it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
	ScheduledFuture schedule(ProtoHelper runnable);
}
