/*
 * Resumes ImageLoader2.loadSuspend: it stores the resumed value and sets the sign bit of label. It
 * then re-enters loadSuspend with this same continuation and a null first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public ItemOwner owner;
    public CallerRef caller;
    public Object result;
    public int label;

    public SuspendContinuation5(ParentContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageLoader2.loadSuspend(null, this);
    }
}
