/*
 * Suspension state for TakeWhileCollector2.emit: it holds the collector, a label and saved fields
 * across a suspension, and resumes by calling that collector's emit again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation2 extends ContinuationImpl {
    public final TakeWhileCollector2 flow;
    public Object previous;
    public Object result;
    public int label;
    public TakeWhileCollector2 upstream;

    public FlowCollectContinuation2(TakeWhileCollector2 flowExceptionCatchingFlowCollector2, Continuation2 continuation) {
        super(continuation);
        this.flow = flowExceptionCatchingFlowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering emit with this same continuation and a
        // null value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
