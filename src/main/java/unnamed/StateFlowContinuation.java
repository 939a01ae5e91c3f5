/*
 * Coroutine continuation frame for IndexingFlow.emit that keeps its state label, its resume result
 * and the values it saves across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object savedValue;
    public SharedState savedCollector;
    public final IndexingFlow owner;

    public StateFlowContinuation(IndexingFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as being resumed.
        this.label |= 0x80000000;
        // emit is entered again with a null value and this frame, which holds what emit saved.
        return this.owner.emit(null, this);
    }
}
