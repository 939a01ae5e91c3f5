package unnamed;

import android.view.View;

/**
 * Runnable that shows the fragment's progress bar when kind is 0 and sets it to GONE for any other
 * kind. It changes a view, so it must run on the UI thread.
 */
public final class VisibilityTask implements Runnable {
    public final SocialPostFragment target;
    public final int kind;

    public VisibilityTask(SocialPostFragment socialPostFragment, int i) {
        this.kind = i;
        this.target = socialPostFragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                // GONE, not INVISIBLE, so the hidden bar takes no layout space.
                target.progressBar.setVisibility(View.GONE);
        }
    }
}
