package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public TakeWhileCollector job;
    public vx3 scope;
    public SuspendFunction2 flowCollector;

    public SuspendContinuation6(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks a resumption, not a first call, before collect is
        // re-entered with this continuation.
        label |= Integer.MIN_VALUE;
        return ImageLoader2.collect(null, null, this);
    }
}
