/*
 * Moves a pack's files from its old count directory to its new one, then announces the change.
 * promotePack finds the directory for the item's previous count, fails if it is missing or cannot
 * be renamed, and only after a successful move queues follow-up work, posts a state update, drops
 * the cached entry for the pack and tells the tracker. The executor and tracker are fetched from
 * lazy providers on each call.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackPromoter
{
    public final LazyProvider executor;
    public final SplitState eventBus;
    public final PackStorage packStorage;
    public final LazyProvider executorSupplier;
    public final StringDoubleStore cache;

    public final void promotePack(IndexedItem item)
    {
        File file;
        // Pack names are cast to String; any other type throws ClassCastException.
        Object packName = item.packName;
        String s = (String) packName;
        long timestamp = item.timestamp;
        PackStorage packStorage = this.packStorage;
        // The source directory is keyed by previous count, timestamp and name; the target below
        // differs only in using the new count.
        file = packStorage.getPackDirectory(item.previousCount, timestamp, s);

        // Failures carry the item's session id, so the caller can tie the error to that session.
        if (!file.exists())
        {
            throw new PackOperationException(String.format("Cannot find pack files to promote for pack %s at %s", (String) packName, file.getAbsolutePath()), item.sessionId);
        }

        String s2 = (String) packName;
        int count = item.count;
        File queueCount = packStorage.getPackDirectory(count, timestamp, s2);
        // Creates the target path and its parents before the rename.
        queueCount.mkdirs();

        // renameTo reports failure by returning false rather than throwing, so it is turned into a
        // PackOperationException naming both paths.
        if (!file.renameTo(queueCount))
        {
            throw new PackOperationException(String.format("Cannot promote pack %s from %s to %s", s2, file.getAbsolutePath(), queueCount.getAbsolutePath()), item.sessionId);
        }

        // Follow-up task code 11 runs on the lazily supplied executor, so this method does not
        // wait for it.
        Executor executor1 = (Executor)executor.get();
        TaskRunner t = new TaskRunner(this, item, 11);
        executor1.execute(t);
        SplitState splitState = eventBus;
        // The update carries the new count and timestamp for listeners of the shared state.
        splitState.post(new PackStateUpdate(splitState, s2, count, timestamp));
        // Removes the pack's cached entry so later reads do not use data tied to the old location.
        cache.remove(s2);
        ((SplitTracker)this.executorSupplier.get()).notifyPromoted(item.sessionId, s2);
    }

    public PackPromoter(PackStorage packStorage, LazyProvider executorSupplier, SplitState eventBus , LazyProvider executor, StringDoubleStore cache)
    {
        this.packStorage = packStorage;
        this.executorSupplier = executorSupplier;
        this.eventBus = eventBus;
        this.executor = executor;
        this.cache = cache;
    }
}
