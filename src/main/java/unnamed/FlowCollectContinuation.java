/*
 * Continuation for a suspended FlowProducer.emit call. On resumption it stores the result, marks
 * label and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowProducer collector;
    public Object unusedState;
    public FlowProducer savedProducer;

    public FlowCollectContinuation(FlowProducer flowProducer, Continuation2 continuation) {
        super(continuation);
        this.collector= flowProducer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label, so the lower bits that record the resume step are kept.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
