/*
 * Coroutine continuation for emit: it stores the resumed result, sets the sign bit of label, and
 * calls flow.emit again with itself so the suspended emit can continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation9 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorWrapper flow;

    public EmitContinuation9(FlowCollectorWrapper flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
