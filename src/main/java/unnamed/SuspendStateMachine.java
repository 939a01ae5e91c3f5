/*
 * Continuation frame that, when resumed, saves the result, sets the sign bit of label and calls
 * Navigator2.navigate again with this frame and null arguments.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public ThunkSupplier owner;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return Navigator2.navigate(null, null, this);
    }
}
