/*
 * Lock-free queue that works through a chain of QueueCore segments, starting with one created with
 * capacity 8 and false. Each operation acts on the current core; when that core cannot finish the
 * operation, the queue moves its shared reference to core.next() with compare-and-set and retries.
 * Several threads can help move the reference, and each stops helping once any thread has replaced
 * the old core.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater UPDATER;
    private volatile Object _cur$volatile = new QueueCore(8, false);

    static {
        UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    }

    public final void close() {
        while(true) {
            Object core = LockFreeQueue.UPDATER.get(this);
            if(((QueueCore)core).close()) {
                return;
            }
            Object nextCore = ((QueueCore)core).next();
            // Spins only while the compare-and-set fails and the field still holds the old core;
            // once any thread has advanced it, the outer loop reads the core again.
            while(!LockFreeQueue.UPDATER.compareAndSet(this, core, nextCore) && LockFreeQueue.UPDATER.get(this) == core) {
            }
        }
    }

    public final Object removeFirstOrNull() {
        while(true) {
            Object core = LockFreeQueue.UPDATER.get(this);
            Object element = ((QueueCore)core).removeFirstOrNull();
            // REMOVE_FROZEN means this core can no longer give out elements, so the queue moves
            // on; any other result, null included, goes straight to the caller.
            if(element != QueueCore.REMOVE_FROZEN) {
                return element;
            }
            Object nextCore = ((QueueCore)core).next();
            while(!LockFreeQueue.UPDATER.compareAndSet(this, core, nextCore) && LockFreeQueue.UPDATER.get(this) == core) {
            }
        }
    }

    public final int size() {
        // The state is read once, so the size is a snapshot that may be stale by the time it is
        // returned. With 2 in the upper field and 0x3FFFFFFE in the lower one, the raw difference
        // is negative and the mask turns it into 4.
        long state = QueueCore.STATE.get(((QueueCore)LockFreeQueue.UPDATER.get(this)));
        // upper index minus lower index, both packed into the core's state word
        return 0x3FFFFFFF & (((int)((state & 0xFFFFFFFC0000000L) >> 30)) - ((int)((0x3FFFFFFFL & state) >> 0)));
    }

    public final boolean tryAddLast(Object element) {
        Object core;
        do {
            core = LockFreeQueue.UPDATER.get(this);
            int outcome = ((QueueCore)core).addLast(element);
            // 0 means added, 2 means rejected, 1 means move on to the next core
            switch(outcome) {
                case 0: {
                    return true;
                }
                case 1: {
                    Object nextCore = ((QueueCore)core).next();
                    while(!LockFreeQueue.UPDATER.compareAndSet(this, core, nextCore) && LockFreeQueue.UPDATER.get(this) == core) {
                    }
                    // This break leaves only the switch; the do-while then reads the newer core
                    // and retries the add.
                    break;
                }
                case 2: {
                    return false;
                }
            }
        }
        while(true);
    }
}
