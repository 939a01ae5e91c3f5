/*
 * Bounded ring buffer with one producer and one consumer, built on an AtomicReferenceArray. offer
 * and poll do no compare-and-set, so each side must be used by only one thread at a time. A null
 * slot means empty, and each side publishes its index with lazySet. The producer caches a limit so
 * that it probes a slot ahead only once per lookAheadStep offers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue extends AtomicReferenceArray implements SimpleQueue {
    private static final long serialVersionUID = -1296597691183856449L;
    public static final Integer MAX_LOOKAHEAD_STEP;
    public long producerLimit;
    public final int mask;
    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;

    static {
        // The step cap comes from a system property, defaulting to 4096.
        MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    }

    public SpscArrayQueue(int capacity) {
        // Round the capacity up to the next power of two
        super(1 << 32 - Integer.numberOfLeadingZeros(capacity - 1));
        this.mask = this.length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // The step is a quarter of the requested capacity, so capacity 10 gives a step of 2; below
        // 4 it is 0, and every offer then probes its own slot.
        this.lookAheadStep = Math.min(capacity / 4, SpscArrayQueue.MAX_LOOKAHEAD_STEP.intValue());
    }

    @Override
    public final boolean offer(Object item) {
        if (item == null) {
            throw new NullPointerException("Null is not a valid element");
        } else {
            AtomicLong producerIndex = this.producerIndex;
            long index = producerIndex.get();
            int offset = ((int) index) & this.mask;
            // producerLimit starts at 0, so the first offer always takes this path and probes
            // ahead.
            if (index >= this.producerLimit) {
                long lpd = ((long) this.lookAheadStep) + index;
                // If the slot lookAheadStep positions ahead is free, every slot before it is free
                // too, so offers up to that index skip the probe.
                if (this.get(((int) lpd) & this.mask) == null) {
                    this.producerLimit = lpd;
                } else if (this.get(offset) != null) {
                    return false;
                }

                this.lazySet(offset, item);
                producerIndex.lazySet(index + 1);
                return true;
            } else {
                this.lazySet(offset, item);
                producerIndex.lazySet(index + 1);
                return true;
            }
        }
    }

    @Override
    public final Object poll() {
        AtomicLong consumerIndex = this.consumerIndex;
        long index = consumerIndex.get();
        int offset = ((int) index) & this.mask;
        Object obj = this.get(offset);
        if (obj == null) {
            return null;
        }
        // The index is advanced before the slot is cleared, and the producer only checks for a
        // null slot, so it never writes into a slot still being read.
        consumerIndex.lazySet(index + 1);
        this.lazySet(offset, null);
        return obj;
    }

    @Override
    public final boolean isEmpty() {
        // Compares the two counters, not the slots, so the result can be stale while the other
        // thread is running.
        boolean flag = this.producerIndex.get() == this.consumerIndex.get();
        return flag;
    }
}
