/*
 * Continuation that resumes EventFlow.emit: invokeSuspend stores the result, sets the top bit of
 * label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation5 extends SuspendContinuation {
    public final EventFlow flow;
    public Object result;
    public int label;

    public EmitContinuation5(EventFlow flow, Continuation2 cont) {
        super(cont);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
