package unnamed;

import android.view.View;

/**
 * Changes one view of the RadioFragment held by target. The fragment cast fails for any other
 * fragment type.
 */
public final class VisibilityRunnable implements Runnable {

    public final int kind;
    public final VisibilityController target;

    @Override
    public final void run() {
        int kind = this.kind;
        VisibilityController target = this.target;
        // 0 shows the progress bar, 1 shows the bottom loading bar, 2 hides the bottom bar, and any other kind
        // hides the progress bar.
        switch (kind) {
            case 0:
                ((RadioFragment) target.fragment).progressBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((RadioFragment) target.fragment).bottomLoading.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((RadioFragment) target.fragment).bottomLoading.setVisibility(View.GONE);
                return;
            default:
                ((RadioFragment) target.fragment).progressBar.setVisibility(View.GONE);
        }
    }

    public VisibilityRunnable(VisibilityController visibilityController, int n) {
        this.kind = n;
        this.target = visibilityController;
    }
}
