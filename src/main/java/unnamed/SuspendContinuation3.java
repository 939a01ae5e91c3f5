/*
 * Continuation object for a suspending call in Uninitialized. The fields result, label, owner and
 * context carry state between suspensions. When resumed, it records the value and calls
 * outer.execute again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.content.Context;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final Uninitialized outer;
    public Object result;
    public int label;
    public DelegateProvider owner;
    public Context context;

    public SuspendContinuation3 (final Uninitialized outer, final Continuation2 completion) {

        super (completion); this.outer = outer;
    }

    @Override
    public final Object invokeSuspend (Object result) {

        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower state bits of
        // label unchanged. For example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute (null, null, this);
    }
}
