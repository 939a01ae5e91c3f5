/*
 * Continuation for ImageLoader2.collectInto that keeps its collector, owner, last result and label
 * across suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
   public TakeWhileCollector2 collector;
   public FlowOwner owner;
   public Object result;
   public int label;

   public ResumeContinuation2(final Continuation2 continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      // Stores the resumed value and sets label's top bit, then re-enters collectInto with two
      // null arguments and this continuation.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ImageLoader2.collectInto(null, null, this);
   }
}
