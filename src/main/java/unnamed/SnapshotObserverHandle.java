/*
 * Handle that undoes one snapshot-observer registration. dispose removes the stored observer from
 * SnapshotKt.applyObservers when kind is 0, and from globalWriteObservers for any other kind. Each
 * list is replaced while holding SnapshotKt.lock.
 */
package unnamed;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;

public final class SnapshotObserverHandle implements ObserverHandle {
    public final int kind;
    public final ObserverEntry observer;

    public SnapshotObserverHandle(LambdaBase lambdaBase, int i) {
        this.kind = i;
        this.observer = lambdaBase;
    }

    private final void removeGlobalWriteObserver() {
        SuspendFunction2 writeObserver = (SuspendFunction2) this.observer;
        synchronized (SnapshotKt.lock) {
            // The field is reassigned with the result of minus, not changed in place.
            SnapshotKt.globalWriteObservers = ListUtils.minus((Iterable) SnapshotKt.globalWriteObservers, writeObserver);
        }
        // Called after the lock is released, and only on the write-observer path.
        SnapshotKt.advanceGlobalSnapshot();
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                {
                    Mapper2 applyObserver = (Mapper2) this.observer;
                    synchronized (SnapshotKt.lock) {
                        SnapshotKt.applyObservers = ListUtils.minus((Iterable) SnapshotKt.applyObservers, applyObserver);
                    }
                    return;
                }
            default:
                removeGlobalWriteObserver();
                return;
        }
    }
}
