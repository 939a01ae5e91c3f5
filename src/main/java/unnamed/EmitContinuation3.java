/*
 * Continuation for a suspended FlowCollector2.emit call; it keeps the resumption result and
 * re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector2 collector;
    public EmitContinuation3(FlowCollector2 streamCollector, Continuation2 continuation) {
        super(continuation);
        this.collector= streamCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Sets only the sign bit of label, leaving the lower bits that hold the step unchanged.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
