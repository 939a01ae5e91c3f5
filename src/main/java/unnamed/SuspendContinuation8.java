/*
 * Continuation that keeps SuspendTaskOwner.perform's state across suspension. invokeSuspend stores
 * the resumed result, sets the sign bit of label to mark re-entry, and calls perform again with
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {
    public SuspendTaskOwner cachedOwner;
    public ScopeState cachedScope;
    public Object result;
    public int label;
    public final SuspendTaskOwner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, this);
    }

    public SuspendContinuation8(SuspendTaskOwner owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }
}
