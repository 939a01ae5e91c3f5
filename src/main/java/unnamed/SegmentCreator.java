/*
 * Wraps the coroutines channel createSegment step as a two-argument function object, so code can
 * pass it where a Function2 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SegmentCreator
        extends NoReceiverCall implements Function2 {
    public static final SegmentCreator INSTANCE = new SegmentCreator();

    public SegmentCreator() {
        super(2, ChannelSupport.class, "createSegment",
                "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
                1);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // The id arrives boxed, so it is read through Number as a long, and the previous segment
        // is cast directly. The new segment links back to previous, shares its channel (which must
        // be non-null), and is given 0 as its last argument.
        long longValue = ((Number) id).longValue();
        ChannelSegment segment = (ChannelSegment) previous;
        ChannelSegment defaultSegment = ChannelSupport.defaultSegment;
        SegmentedChannel channel = segment.channel;
        Preconditions2.checkNotNull(channel);
        return new ChannelSegment(longValue,
                segment,
                channel,
                0);
    }
}
