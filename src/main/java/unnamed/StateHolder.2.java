/*
 * Wraps an upstream Flow. On collect it collects the upstream into a wrapper around the downstream
 * collector, and the wrapper is chosen by caseIndex. Cases 0 to 2 use EventFlow with the same
 * index, cases 4 to 6 shift down to 3 to 5, and any other index uses 7. Case 3 uses an
 * IndexingFlow with a fresh MutableInteger instead. The result is COROUTINE_SUSPENDED when the
 * upstream suspends and Unit otherwise.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateHolder implements Flow {
    public final int caseIndex;
    public final Flow upstream;

    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        switch (caseIndex) {
            case 0:
                Object collected = upstream.collect(new EventFlow(collector, 0), continuation);
                // The suspended marker must pass through unchanged so the caller waits for the
                // continuation. Any other result is replaced by Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            case 1:
                Object collected2 = upstream.collect(new EventFlow(collector, 1), continuation);
                return collected2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected2 : Unit.INSTANCE;
            case 2:
                Object collected3 = upstream.collect(new EventFlow(collector, 2), continuation);
                return collected3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected3 : Unit.INSTANCE;
            case 3:
                // A new counter is made on every collect call, so separate collections never share
                // one.
                MutableInteger counter = new MutableInteger();
                Object collected4 = upstream.collect(new IndexingFlow(collector, counter, 1), continuation);
                return collected4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected4 : Unit.INSTANCE;
            case 4:
                Object collected5 = upstream.collect(new EventFlow(collector, 3), continuation);
                return collected5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected5 : Unit.INSTANCE;
            case 5:
                Object collected6 = upstream.collect(new EventFlow(collector, 4), continuation);
                return collected6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected6 : Unit.INSTANCE;
            case 6:
                Object collected7 = upstream.collect(new EventFlow(collector, 5), continuation);
                return collected7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected7 : Unit.INSTANCE;
            // Example: caseIndex 6 maps to EventFlow 5, while 7 or 9 map to 7. No caseIndex
            // produces EventFlow 6.
            default:
                Object collected8 = upstream.collect(new EventFlow(collector, 7), continuation);
                return collected8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected8 : Unit.INSTANCE;
        }
    }

    public StateHolder(Flow flow, int i) {
        this.caseIndex = i;
        this.upstream = flow;
    }
}
