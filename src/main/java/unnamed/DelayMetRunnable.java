/*
 * Runs one of two steps for a WorkManager DelayMetCommandHandler, chosen by i. Values 0 to 2 hand
 * off to the static DelayMetCommandHandler.c. Any other value starts the work once: it moves the
 * handler out of state 0, calls f.f.k with n, and on a true result arms a ten-minute timeout in
 * the WorkTimer; otherwise it calls the handler's d.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer;

import java.util.Objects;

public final class DelayMetRunnable implements Runnable {
    public final int i;

    public final DelayMetCommandHandler handler;

    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int i) {
        this.i = i;
        this.handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        switch (this.i) {
            default: {
                DelayMetCommandHandler delayMetCommandHandler = this.handler;
                // State 0 guards the start. It flips to 1 first, so any later run of this branch
                // only logs.
                if (delayMetCommandHandler.i == 0) {
                    delayMetCommandHandler.i = 1;
                    Logger logger = Logger.e();
                    int tag = DelayMetCommandHandler.o;
                    Objects.toString(delayMetCommandHandler.d);
                    logger.a();
                    // The timeout is armed only when k returns true. A false result goes to the
                    // handler's d instead.
                    if (delayMetCommandHandler.f.f.k(delayMetCommandHandler.n, null)) {
                        WorkTimer workTimer = delayMetCommandHandler.f.d;
                        WorkGenerationalId workGenerationalId = delayMetCommandHandler.d;
                        // The call to a and both map inserts run under the lock of workTimer.d as
                        // one step, so code holding the same lock sees both maps agree.
                        synchronized (workTimer.d) {
                            Logger timerLogger = Logger.e();
                            int timerTag = WorkTimer.e;
                            Objects.toString(workGenerationalId);
                            timerLogger.a();
                            workTimer.a(workGenerationalId);
                            // Time out the work after ten minutes
                            WorkTimer.WorkTimerRunnable workTimerRunnable = new WorkTimer.WorkTimerRunnable(workTimer, workGenerationalId);
                            // Both maps use the same generational id as key: b holds the timeout
                            // runnable and c holds the handler.
                            workTimer.b.put(workGenerationalId, workTimerRunnable);
                            workTimer.c.put(workGenerationalId, delayMetCommandHandler);
                            // 600000 ms is 10 × 60 × 1000.
                            workTimer.a.a(workTimerRunnable, 600000L);
                        }
                        return;
                    }
                    delayMetCommandHandler.d();
                    return;
                }
                // Reached when the state is already past 0; nothing is started, only the log call
                // runs.
                Logger logger = Logger.e();
                int tag = DelayMetCommandHandler.o;
                Objects.toString(delayMetCommandHandler.d);
                logger.a();
                return;
            }
            case 0: 
            case 1: 
            case 2: {
                DelayMetCommandHandler.c(this.handler);
                return;
            }
        }
    }
}
