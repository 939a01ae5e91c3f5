package unnamed;

/**
 * Every variant hides the progress bar (8 is View.GONE); the owner must be a SocialCommentItem or
 * the cast throws.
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
        int variant = this.variant;
        ApiResponseHandler handler = this.handler;
        switch (variant) {
            case 0:
                ((SocialCommentItem) handler.owner).binding.progressBar.setVisibility(8);
                return;
            // Variant 1 also refreshes the reply list after hiding the bar.
            case 1:
                ((SocialCommentItem) handler.owner).binding.progressBar.setVisibility(8);
                ((SocialCommentItem) handler.owner).replyAdapter.notifyDataSetChanged();
                return;
            // Any other variant behaves like 0.
            default:
                ((SocialCommentItem) handler.owner).binding.progressBar.setVisibility(8);
                return;
        }
    }
}
