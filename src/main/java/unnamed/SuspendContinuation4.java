/*
 * Holds the resumption state of a suspending call: invokeSuspend stores the result, sets the
 * label's sign bit and re-enters withTimeoutOrNull with this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public Object result;
    public SuspendBlock scope;
    public ValueHolder flow;
    public int label;

    public SuspendContinuation4(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this as a resumed call while leaving the low bits as the state
        // number.
        this.label |= Integer.MIN_VALUE;
        return GeneralUtils.withTimeoutOrNull(0L, null, this);
    }
}
