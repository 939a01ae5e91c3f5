package unnamed;

import android.view.View;

/**
 * Finishes loading in the owning comment fragment: hides its progress bar and hands its comments
 * to the adapter. Both variants do the same.
 */
public final class ViewHider implements Runnable {
    public final int componentId;
    public final CommentFragment owner;

    public ViewHider(CommentFragment owner, int componentId) {
        this.componentId = componentId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (componentId) {
            case 0:

                if (owner.itemBinder != null) {
                    owner.itemBinder.onLoadFinished();
                }
                owner.progressBar.setVisibility(View.INVISIBLE);
                owner.mCommentAdapter.setItems(owner.mComments);
                break;

            default:

                if (owner.itemBinder != null) {
                    owner.itemBinder.onLoadFinished();
                }
                owner.progressBar.setVisibility(View.INVISIBLE);
                owner.mCommentAdapter.setItems(owner.mComments);
                break;

        }
    }
}
