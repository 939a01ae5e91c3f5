/*
 * Creates a job under a parent and settles, during construction, whether it handles exceptions. It
 * does so when some job along its chain of ChildJobHandle parents handles them. handlesException
 * reports that flag, and cancelsOnComplete always answers true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ChainedFuture extends CoroutineBase implements ScopeConfig {
    /**
     * Set once in the constructor. It is false when the walk reaches a handle that is not a
     * ChildJobHandle without finding a handler.
     */
    public final boolean done;

    public ChainedFuture(CancellableJob parent) {
        super(true);
        boolean result = true;
        this.initParent(parent);
        // The parent handle is read after initParent, so the walk starts from whatever handle
        // initParent stored. A null handle fails the instanceof test and yields false.
        AtomicReferenceFieldUpdater updater = CoroutineBase.parentHandle;
        JobHandle handle = (JobHandle) updater.get(this);
        ChildJobHandle childHandle;
        if (handle instanceof ChildJobHandle) {
            childHandle = (ChildJobHandle) handle;
        } else {
            childHandle = null;
        }
        if (childHandle != null) {
            CoroutineBase job = childHandle.getJob();
            // Walk up the chain of parent jobs until one handles exceptions
            while (true) {
                // The parent job itself is checked first. For example, a parent that answers no
                // and a grandparent that answers yes give true after one step up.
                if (job.handlesException()) {
                    this.done = result;
                    return;
                }
                JobHandle nextHandle = (JobHandle) updater.get(job);
                ChildJobHandle nextChildHandle;
                if (nextHandle instanceof ChildJobHandle) {
                    nextChildHandle = (ChildJobHandle) nextHandle;
                } else {
                    nextChildHandle = null;
                }
                if (nextChildHandle == null) {
                    break;
                }
                job = nextChildHandle.getJob();
            }
        }
        result = false;
        this.done = result;
    }

    @Override
    public final boolean handlesException() {
        return this.done;
    }

    @Override
    public final boolean cancelsOnComplete() {
        return true;
    }
}
