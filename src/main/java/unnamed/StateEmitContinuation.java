/*
 * Resumes a suspended TakeWhileCollector.emit: invokeSuspend stores the result, sets label's top
 * bit and calls emit again with this continuation. The set bit tells emit that it is resuming from
 * its saved label, L$0 and L$1, rather than starting anew.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public TakeWhileCollector L$0;
    public Object result;
    public int label;
    public Object L$1;
    public final TakeWhileCollector this$0;

    public StateEmitContinuation(TakeWhileCollector takeWhileCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = takeWhileCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
