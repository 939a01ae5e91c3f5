/*
 * Adds scheduling to an executor wrapper by passing each call to the wrapped scheduled executor.
 * Every scheduling method first wraps the work in a task object, submits that task, and returns a
 * ScheduledFutureWrapper joining the task with the delegate's future, so callers get both.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends ExecutorServiceWrapper implements ScheduledExecutorService 
{
   public final ScheduledExecutorService delegate;

   public ScheduledExecutorWrapper(ScheduledExecutorService delegate) {
      super(delegate);
      this.delegate = delegate;
   }

   public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
      // A Runnable is adapted with Executors.callable, so its future's result is null.
      ExecutableFuture task = new ExecutableFuture(Executors.callable(command, null));
      ScheduledFuture future = this.delegate.schedule(task, delay, unit);
      return new ScheduledFutureWrapper(task, future);
   }

   public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
      // Repeating commands are wrapped in ExceptionTask instead of ExecutableFuture, the same way
      // for fixed-rate and fixed-delay scheduling.
      ExceptionTask task = new ExceptionTask(command);
      ScheduledFuture future = this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit);
      return new ScheduledFutureWrapper(task, future);
   }

   public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
      ExceptionTask task = new ExceptionTask(command);
      ScheduledFuture future = this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit);
      return new ScheduledFutureWrapper(task, future);
   }

   public final ScheduledFuture schedule(Callable callableAction, long delay, TimeUnit unit) {
      ExecutableFuture task = new ExecutableFuture(callableAction);
      ScheduledFuture future = this.delegate.schedule(task, delay, unit);
      return new ScheduledFutureWrapper(task, future);
   }
}
