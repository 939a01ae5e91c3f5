/*
 * Continuation used to resume a suspended FlowCollector2.emit call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector2 flow;

    public EmitContinuation7(FlowCollector2 flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label before re-entering emit with
        // this same continuation, marking the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
