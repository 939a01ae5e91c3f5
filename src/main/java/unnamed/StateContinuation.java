/*
 * Resumes SuspendTaskOwner.runSuspend with itself: each resume stores the result, sets label's top
 * bit with Integer.MIN_VALUE, and re-enters the owner's routine.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
   public SuspendTaskOwner state;
   public Object result;
   public int label;
   public final SuspendTaskOwner owner;

   public StateContinuation(SuspendTaskOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return SuspendTaskOwner.runSuspend(this.owner, this);
   }
}
