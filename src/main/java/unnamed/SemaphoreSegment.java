/*
 * One segment in a linked chain of fixed-size slot arrays. Each segment has an id and a link to
 * the previous segment. Cancelling a slot overwrites it with the CANCELLED marker and then calls
 * cleanPrev.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends EpisodeDialogHolder {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getMaxSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void markSlotCancelled(int index, Bridge cause) {
        // The cause argument is not stored; only the marker is written into the slot.
        this.slots.set(index, SemaphoreConstants.CANCELLED);
        this.cleanPrev();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
