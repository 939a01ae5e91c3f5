/*
 * Rx-style scheduler backed by one single-thread scheduled executor, held in an AtomicReference
 * and shared by every worker it creates. The thread priority comes from the rx3.single-priority
 * system property, defaults to 5 and is clamped to 1..10. scheduleDirect wraps the runnable in a
 * c54 task, submits it at once when delay is zero or negative and schedules it otherwise, then
 * installs the resulting Future in the task with a compare-and-set loop. A rejected submission is
 * reported to DialogFactory.onError and returns m01.INSTANCE.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
   public static final RxThreadFactory threadFactory;
   public final AtomicReference executor;

   static {
      Executors.newScheduledThreadPool(0).shutdown();
      // Example: a property of 12 becomes min(10, 12) = 10, and 0 becomes max(1, 0) = 1 below.
      int priority = Math.min(10, Integer.getInteger("rx3.single-priority", 5));
      threadFactory = new RxThreadFactory("RxSingleScheduler", Math.max(1, priority), true);
   }

   public SingleScheduler() {
      final AtomicReference reference = new AtomicReference();
      this.executor = reference;
      ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
      // Cancelled tasks leave the executor queue right away only when RxPurgeConfig.purgeEnabled
      // is true.
      scheduledExecutor.setRemoveOnCancelPolicy(RxPurgeConfig.purgeEnabled);
      reference.lazySet(scheduledExecutor);
   }

   @Override
   public final f54 createWorker() {
      // Every worker wraps the same executor, so all work runs on its one thread.
      return new fe4((ScheduledExecutorService)this.executor.get());
   }

   @Override
   public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run is null");
      // The task wrapper is returned to callers as the Disposable, even before its Future is
      // installed.
      c54 task = new c54(run);

      try {
         Future future;
         if (delay <= 0L) {
            future = ((ScheduledExecutorService)this.executor.get()).submit(task);
         } else {
            future = ((ScheduledExecutorService)this.executor.get()).schedule(task, delay, unit);
         }

         // Hand the future to the task unless it already finished or was disposed.
         Future current;
         do {
            current = (Future)task.get();
            // If the slot already holds t2.f, the new Future is not stored and the task is
            // returned as is.
            if (current == t2.f) {
               return task;
            }

            // For t2.g the Future is cancelled without interruption when the task's thread d is
            // the caller; otherwise task.c decides interruption.
            if (current == t2.g) {
               if (task.d == Thread.currentThread()) {
                  future.cancel(false);
                  return task;
               }

               future.cancel(task.c);
               return task;
            }
         } while(!task.compareAndSet(current, future));
      } catch (RejectedExecutionException e) {
         DialogFactory.onError(e);
         return m01.INSTANCE;
      }

      return task;
   }
}
