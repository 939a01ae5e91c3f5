/*
 * Applies one of three updates to the owner's PlaylistCommentsFragment, picked by mode. Mode 0
 * hides the progress bar, loads the comments into the adapter and scrolls to the top. Mode 1 shows
 * or hides the empty hint. Any other mode only hides the progress bar.
 */
package unnamed;

import android.view.View;

public final class UiUpdateRunnable implements Runnable {
    public final int mode;
    public final PlaylistCommentsCallback owner;

    @Override
    public final void run() {
        // The fragment is read through owner.holder when run() executes, not when the runnable is
        // built.
        switch (mode) {
            case 0:
                final PlaylistCommentsFragment manager = owner.holder;

                manager.progressBar.setVisibility(View.GONE);
                manager.commentAdapter.setItems(manager.comments);
                // Jumps back to the first row after the list content has been replaced.
                manager.commentsList.setSelection(0);
                break;
            case 1:
                final PlaylistCommentsFragment manager2 = owner.holder;
                // The hint is visible only when the list is empty; with GONE it takes no space
                // otherwise.
                if (manager2.comments.isEmpty()) {
                    manager2.emptyHint.setVisibility(View.VISIBLE);
                } else {
                    manager2.emptyHint.setVisibility(View.GONE);
                }
                break;
            default:
                this.owner.holder.progressBar.setVisibility(View.GONE);
        }
    }

    public UiUpdateRunnable(final PlaylistCommentsCallback owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
