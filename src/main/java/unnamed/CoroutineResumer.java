/*
 * Continuation that, when resumed, wraps its completion in a FlowProcessingFunction block, starts
 * that block against the completion, and resumes the started continuation through the intercepted,
 * cancellable path. The resume result is never read. Only the completion's context decides which
 * wrapper gets built.
 */
package unnamed;

public final class CoroutineResumer implements Continuation2 {
   public final Bridge context;
   public final Completion continuation;

   public CoroutineResumer(Bridge context, Completion continuation2) {
      this.context = context;
      this.continuation = continuation2;
   }

   @Override
   public final Bridge getContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      FlowProcessingFunction block = new FlowProcessingFunction(this.continuation);
      try {
         Completion completion = this.continuation;
         Preconditions2.checkNotNull(completion, "completion");
         Continuation2 started;
         if ((Object) block instanceof xq) {
            started = ((xq) (Object) block).create(completion);
         } else {
            Bridge blockContext = completion.context;
            // A completion whose context is CoroutineDefaults.EMPTY gets the simpler
            // CompletionAction wrapper; any other context is passed into SuspendBlockAction along
            // with the completion.
            if (blockContext == CoroutineDefaults.EMPTY) {
               started = new CompletionAction(block, completion);
            } else {
               started = new SuspendBlockAction(completion, blockContext, block);
            }
         }

         DialogUtils.resumeCancellable(BinaryUtils.intercepted(started), m15.a);
      } catch (Throwable e) {
         // failCompletion reports the failure to the completion and does not return normally
         Preconditions2.failCompletion(this.continuation, e);
         throw null;
      }

   }
}
