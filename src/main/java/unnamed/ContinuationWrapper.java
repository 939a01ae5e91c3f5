/*
 * Minimal continuation that records the outcome it is resumed with. It starts PENDING, with Unit
 * as its result and itself as its completion. resumeWith stores the raw result in state and clears
 * completion, and the context is always the empty one.
 */
package unnamed;

import kotlin.Unit;

public final class ContinuationWrapper implements Continuation2 {
   public Object state;
   public Object result;
   public Continuation2 completion;
   public final ImageTransform block;

   public ContinuationWrapper(ImageTransform blockArg) {
      super();
      Unit instance = Unit.INSTANCE;
      Preconditions2.checkNotNullParameter(blockArg, "block");
      this.block = blockArg;
      this.result = instance;
      this.completion = this;
      this.state = ContinuationState.PENDING;
   }

   @Override
   public void resumeWith(Object rawResult) {
      this.completion = null;
      this.state = rawResult;
   }

   @Override
   public Bridge getContext() {
      return EmptyBridge.INSTANCE;
   }
}
