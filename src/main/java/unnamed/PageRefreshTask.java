/*
 * Runnable that refreshes a MyPodcastFragment list in one of three ways selected by action: redraw
 * the adapter, reload the source then rebuild and redraw, or only rebuild the items.
 */
package unnamed;

public final class PageRefreshTask implements Runnable {
    public final int action;
    public final MyPodcastFragment owner;

    public PageRefreshTask(MyPodcastFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            // Action 0, and any code other than 0 or 1, use listController without a null check,
            // so it must be set for them. Action 1 skips each step when listController is null.
            case 0:
                owner.listController.adapter.notifyDataSetChanged();
                break;
            case 1:
                if (owner.listController != null){
                    owner.listController.source.reload();
                    owner.listController.rebuildItems();
                }
                if (owner.listController != null){
                    owner.listController.adapter.notifyDataSetChanged();
                }
                break;
            default:
                owner.listController.rebuildItems();
                break;
        }
    }
}
