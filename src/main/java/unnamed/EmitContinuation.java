/*
 * Holds the suspended state of a collector's emit call, so resuming the coroutine re-enters emit
 * with the stored result and label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DistinctUntilChangedCollector collector;

    public EmitContinuation(DistinctUntilChangedCollector distinctUntilChangedCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = distinctUntilChangedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label, the Kotlin coroutine flag for a resumption, then re-enters
        // emit with a null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
