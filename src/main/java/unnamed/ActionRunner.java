/*
 * Runnable that refreshes a social wall fragment's adapter from that fragment's current items
 * list. The target and action code are fixed at construction, and every action value, whether 0, 1
 * or any other, leads to the same update call.
 */
package unnamed;

public final class ActionRunner implements Runnable {
    public final int action;
    public final AbstractSocialWallFragment target;

    @Override
    public final void run() {
        AbstractSocialWallFragment abstractSocialWallFragment = this.target;
        switch (this.action) {
            case 0:
                abstractSocialWallFragment.adapter.update(abstractSocialWallFragment.items);
                break;
            case 1:
                abstractSocialWallFragment.adapter.update(abstractSocialWallFragment.items);
                break;
            default:
                abstractSocialWallFragment.adapter.update(abstractSocialWallFragment.items);
                break;
        }
    }

    public ActionRunner(AbstractSocialWallFragment target, int action) {
        this.action = action;
        this.target = target;
    }
}
