/*
 * Runnable that captures a page request (scope id, start offset, limit and result callback) and
 * replays it later against the owner's loader, always passing true as the fourth argument.
 */
package unnamed;

public final class DeferredLoadTask implements Runnable {
    public final LoadPageCallback owner;
    public final int id;
    public final int offset;
    public final int limit;
    public final PageItemsCallback callback;

    @Override
    public final void run() {
        // Reads owner.loader only when the task runs, so whatever loader the owner holds at that
        // moment is the one used.
        owner.loader.load(id, offset, limit, true, callback);
    }

    public DeferredLoadTask(LoadPageCallback block, int scope, int pageStart, int pageLimit, PageItemsCallback cb) {
        owner = block;
        id = scope;
        offset = pageStart;
        limit = pageLimit;
        callback = cb;
    }
}
