/*
 * Defers a call that hands a view and an action to one of three static p9 methods, picked by kind.
 */
package unnamed;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.adview.g view;
    public final Runnable action;

    /**
     * The third argument selects the branch.
     */
    public ViewRunnable(com.applovin.impl.adview.g view, Runnable action, int variant) {
        this.kind = variant;
        this.view = view;
        this.action = action;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Runnable action = this.action;
        com.applovin.impl.adview.g view = this.view;

        // Any kind other than 0 or 1, negatives included, takes the default call.
        switch (kind) {
            case 0:
                com.applovin.impl.p9.j(view, action);
                return;

            case 1:
                com.applovin.impl.p9.h(view, action);
                return;

            default:
                com.applovin.impl.p9.i(view, action);
        }
    }
}
