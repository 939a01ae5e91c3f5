/*
 * Continuation frame for a suspending collect call on the owner collector. It keeps fields across
 * suspensions. When resumed, it records the result, sets the sign bit of label and re-enters
 * collect with itself as the continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectionContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public FlowCollector pendingFlow;

    public SharedState stateHolder;

    public Channel channel;

    public final FlowCollector owner;

    public FlowCollectionContinuation(FlowCollector flowCollector, Continuation2 continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
