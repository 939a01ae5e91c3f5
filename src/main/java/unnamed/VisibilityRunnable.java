package unnamed;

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
        // 0 shows primaryView, 1 shows secondaryView, 2 hides secondaryView, and any other kind
        // hides primaryView. 0 and 8 are View.VISIBLE and View.GONE.
        switch (kind) {
            case 0:
                ((RadioFragment) target.fragment).primaryView.setVisibility(0);
                return;
            case 1:
                ((RadioFragment) target.fragment).secondaryView.setVisibility(0);
                return;
            case 2:
                ((RadioFragment) target.fragment).secondaryView.setVisibility(8);
                return;
            default:
                ((RadioFragment) target.fragment).primaryView.setVisibility(8);
        }
    }

    public VisibilityRunnable(VisibilityController visibilityController, int n) {
        this.kind = n;
        this.target = visibilityController;
    }
}
