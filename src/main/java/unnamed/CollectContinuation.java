/*
 * Continuation frame for a suspended collect on flow: resuming stores the result, sets the sign
 * bit of label and re-enters flow.collect with this frame.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
    public final FlowSource flow;
    public Object result;
    public int label;


    public CollectContinuation(FlowSource flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object infObj) {
        this.result = infObj;
        label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
