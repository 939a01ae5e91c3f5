/*
 * Suspension state for IndexingFlow.emitStartOnce: it keeps the resumed result and re-enters that
 * method with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation extends SuspendStep {
    public Object result;
    public int label;
    public final IndexingFlow flow;

    public ResultContinuation(IndexingFlow indexingFlow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = indexingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering emitStartOnce.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emitStartOnce(0, this);
    }
}
