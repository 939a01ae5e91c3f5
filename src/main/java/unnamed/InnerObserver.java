/*
 * Completable observer that keeps its own upstream Disposable in the AtomicReference it extends
 * and reports terminal events to a parent. On completion or error it first passes itself to
 * parent.g.c and then forwards the event. setOnce lets onSubscribe store only one Disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference implements CompletableObserver, Disposable {
   private static final long serialVersionUID = 8606673141535671828L;
   public final hc3 parent;

   public InnerObserver(hc3 parent) {
      this.parent = parent;
   }

   @Override
   public final void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public final void onComplete() {
      hc3 parent = this.parent;
      parent.g.c(this);
      parent.onComplete();
   }

   @Override
   public final void onError(Throwable e) {
      hc3 parent = this.parent;
      parent.g.c(this);
      parent.onError(e);
   }

   @Override
   public final void onSubscribe(Disposable d) {
      DisposableHelper.setOnce(this, d);
   }
}
