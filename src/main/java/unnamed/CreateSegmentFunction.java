/*
 * Function object that builds a new SemaphoreSegment from an id and the previous segment, for use
 * where a two-argument function is expected.
 */
package unnamed;

public final class CreateSegmentFunction extends NoReceiverCall implements SuspendFunction2 {
    public static final CreateSegmentFunction INSTANCE;

    @Override
    public final Object invoke(Object p1, Object p2) {
        long id = ((Number) p1).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) p2;
        int spinCycles = SemaphoreConstants.MAX_SPIN_CYCLES;
        // The id arrives boxed as a Number and is unboxed to long; the new segment always gets 0
        // as its third argument.
        return new SemaphoreSegment(id, prev, 0);
    }

    static {
        INSTANCE = new CreateSegmentFunction();
    }

    public CreateSegmentFunction() {
        // Passes arity 2, the owner class, and the referenced function's name and JVM signature,
        // with flag 1.
        super(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }
}
