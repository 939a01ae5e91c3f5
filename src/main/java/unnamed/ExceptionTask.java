/*
 * Runnable future that runs a wrapped task. If the task throws a RuntimeException or an Error, the
 * throwable is stored through setException and then rethrown to the caller.
 */
package unnamed;

public final class ExceptionTask extends FutureBase implements Runnable {
   public final Runnable task;

   @Override
   public final String pendingToString() {
      // A pending future is described as task=[...], using the wrapped task's toString.
      StringBuilder builder = new StringBuilder("task=[");
      builder.append(this.task);
      builder.append(']');
      return builder.toString();
   }

   @Override
   public final void run() {
      try {
         this.task.run();
      } catch (RuntimeException e) {
         this.setException(e);
         throw e;
      } catch (Error e) {
         this.setException(e);
         throw e;
      }
   }

   public ExceptionTask(Runnable task) {
      if (task != null) {
         this.task = task;
      } else {
         // throw null raises NullPointerException, so a null task fails at construction.
         throw null;
      }
   }
}
