/*
 * Function reference to SemaphoreConstants.createSegment that takes a segment id and the previous
 * segment. invoke unboxes the id to a long and returns a new SemaphoreSegment built from it, the
 * previous segment and 0.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SegmentFactoryFunction extends FunctionReferenceBase implements Function2 {
    public static final SegmentFactoryFunction INSTANCE = new SegmentFactoryFunction();

    public SegmentFactoryFunction() {
        super(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    @Override
    public final Object invoke(Object segmentId, Object previous) {
        // segmentId may be any boxed Number, and it is read as a long.
        long longValue = ((Number) segmentId).longValue();
        SemaphoreSegment prevSegment = (SemaphoreSegment) previous;
        int maxSpinCycles = SemaphoreConstants.MAX_SPIN_CYCLES;
        return new SemaphoreSegment(longValue, prevSegment, 0);
    }
}
