/*
 * Flow operator whose i method hands the collector state to f.collect. Its f method builds a copy
 * with new int, bridge and overflow arguments but the same f. The first constructor fills the
 * bridge slot with l01.b and passes the other arguments through in a different order.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectingFlowOperator extends d10 {
    @Override
    public final Object i(SharedState sharedState, Continuation2 continuation2) {
        Object collect = f.collect(sharedState, continuation2);
        // The suspension marker is passed through unchanged so the caller can resume later. Any
        // other result of collect is replaced by m15.a.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return m15.a;
    }

    @Override
    public final cf1 g() {
        return f;
    }

    public CollectingFlowOperator(cf1 flow, int i, wv bufferOverflow) {
        super(i, l01.b, bufferOverflow, flow);
    }

    public CollectingFlowOperator(int i, Bridge bridge, wv bufferOverflow, cf1 flow) {
        super(i, bridge, bufferOverflow, flow);
    }

    @Override
    public final b10 f(Bridge bridge, int i, wv bufferOverflow) {
        // Only the three arguments change in the copy; it keeps the same f.
        return new CollectingFlowOperator(i, bridge, bufferOverflow, f);
    }
}
