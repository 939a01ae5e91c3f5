package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of a suspending call into {@link CoroutineHelpers#awaitResult}.
 */
public final class ResumeContinuation extends ContinuationImpl {
    /**
     * Values kept across suspension.
     */
    public Object savedState;
    public Object result;
    public int label;

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function knows it is being resumed
        label |= 0x80000000;
        // On resumption only this continuation is passed; the other arguments are null.
        return CoroutineHelpers.awaitResult(null, null, null, this);
    }
}
