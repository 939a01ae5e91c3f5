/*
 * Runnable that updates a SocialCommentItem's views through its handler's owner, choosing its work
 * by the variant set at construction. Variant 1 also calls notifyDataSetChanged on the reply
 * adapter so the reply list redraws, while 0 and any other value only hide the bar. Because it
 * changes views, it must run on the UI thread that owns them.
 */
package unnamed;

import android.view.View;

/**
 * Every variant hides the progress bar; the owner must be a SocialCommentItem or the cast
 * throws.
 */
public final class ProgressHideTask implements Runnable {
    public final int variant;
    public final ApiResponseHandler handler;

    public ProgressHideTask(ApiResponseHandler handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ApiResponseHandler handler = this.handler;
        switch (this.variant) {
            case 0:
                ((SocialCommentItem) handler.owner).binding.progressBar.setVisibility(View.GONE);
                return;
            case 1:
                ((SocialCommentItem) handler.owner).binding.progressBar.setVisibility(View.GONE);
                ((SocialCommentItem) handler.owner).replyAdapter.notifyDataSetChanged();
                return;
            default:
                ((SocialCommentItem) handler.owner).binding.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
