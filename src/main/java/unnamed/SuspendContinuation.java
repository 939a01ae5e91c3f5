/*
 * Suspension state for Navigator2.processAll that keeps the last result, a label and an iterator
 * between resumes. invokeSuspend stores the result, sets the label's top bit and calls processAll
 * again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Iterator iterator;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Navigator2.processAll(null, this);
    }
}
