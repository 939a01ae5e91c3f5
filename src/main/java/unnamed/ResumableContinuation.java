/*
 * Continuation frame for a suspending call into target.execute; ContinuationImpl keeps the
 * caller's continuation, and the fields hold working state across suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public ContinuationTarget continuation;
    public Channel stateChild;
    public Object lastResult;
    public int resumeFlags;
    public final ContinuationTarget target;

    public ResumableContinuation(ContinuationTarget target, Continuation2 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets the sign bit and keeps the lower bits, then re-enters execute with this same frame
        // and the stored result.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.target.execute(this);
    }
}
