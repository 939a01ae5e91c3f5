/*
 * Runnable that toggles the social wall's pull-to-refresh spinner: mode 0 turns refreshing on and
 * any other mode turns it off.
 */
package unnamed;

import lanmevia.mb32.classes.CustomSwipeToRefresh;

public final class RefreshTask implements Runnable {
    public final AbstractSocialWallFragment fragment;

    public final int mode;

    public RefreshTask(AbstractSocialWallFragment abstractSocialWallFragment, int mode) {
        this.mode = mode;
        this.fragment = abstractSocialWallFragment;
    }

    public void run() {
        AbstractSocialWallFragment abstractSocialWallFragment;
        switch (mode) {
            case 0:
                abstractSocialWallFragment = this.fragment;
                ((CustomSwipeToRefresh) abstractSocialWallFragment.binding.deleteAdapter).setRefreshing(true);
                break;
            default:
                abstractSocialWallFragment = this.fragment;
                ((CustomSwipeToRefresh) abstractSocialWallFragment.binding.deleteAdapter).setRefreshing(false);
                break;
        }
    }
}
