/*
 * Continuation for a suspending SourceFlow.collect call; it holds the label, the last resumed
 * result and a saved FlowCollectorState. invokeSuspend stores the result, sets the sign bit of
 * label and calls collect again with a null collector and this continuation, so collect receives
 * its saved state through this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public FlowCollectorState savedState;
    public final SourceFlow this$0;

    public CollectContinuation2(SourceFlow flow, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
