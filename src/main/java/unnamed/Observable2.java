/*
 * Base for a reactive source: subclasses implement subscribeInternal, and the operator methods
 * wrap this source in new sources for mapping and thread switching. subscribe builds an observer
 * from the consumer and the app-wide default error handler, runs safeSubscribe, and returns that
 * observer so the caller can hold it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public abstract class Observable2 {
   public static ValueSource just(Serializable item) {
      Objects.requireNonNull(item, "item is null");
      return new ValueSource(item, 2);
   }

   public final ObserverWrapper2 subscribe(ValueConsumer consumer) {
      ErrorConsumer errorHandler = AppUtils.defaultErrorHandler;
      ObserverWrapper2 observer = new ObserverWrapper2(consumer, errorHandler);
      this.safeSubscribe(observer);
      return observer;
   }

   public final void safeSubscribe(TaskCallback observer) {
      Objects.requireNonNull(observer, "observer is null");

      try {
         this.subscribeInternal(observer);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         Navigator2.rethrowIfFatal(e);
         NullPointerException wrapped = new NullPointerException("subscribeActual failed");
         wrapped.initCause(e);
         throw wrapped;
      }
   }

   public final SwitchEmitter observeOn(Scheduler scheduler) {
      Objects.requireNonNull(scheduler, "scheduler is null");
      // Both thread-switching operators build a SwitchEmitter; the last argument (1 here, 0 in
      // subscribeOn) picks the variant.
      return new SwitchEmitter(this, scheduler, 1);
   }

   public final MappedSource map(CursorReader mapper) {
      return new MappedSource(0, this, mapper);
   }

   public final SwitchEmitter subscribeOn(Scheduler scheduler) {
      return new SwitchEmitter(this, scheduler, 0);
   }

   public abstract void subscribeInternal(TaskCallback observer);
}
