package unnamed;

/**
 * UI work of a RadioFragment, run on the main thread after its items changed off it. Kind 9 shows
 * the refresh spinner while the page is still empty and not loaded, kind 8 hides it; kinds 2 and 6
 * show it while a whole page reload starts; kinds 10 and 13 push a freshly built page and hide the
 * spinner; every other kind pushes the changed items to the adapter.
 */
public final class RadioFragmentTask implements Runnable {
    public final RadioFragment fragment;
    public final int kind;

    public RadioFragmentTask(RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RadioFragment fragment = this.fragment;
        switch (this.kind) {
            case 8:
                if (fragment.swipeRefresh != null) {
                    fragment.swipeRefresh.setRefreshing(false);
                }
                return;
            case 9:
            case 2:
            case 6:
                if (fragment.swipeRefresh != null) {
                    fragment.swipeRefresh.setRefreshing(true);
                }
                return;
            case 10:
            case 13:
                fragment.refreshItems();
                if (fragment.swipeRefresh != null) {
                    fragment.swipeRefresh.setRefreshing(false);
                }
                return;
            default:
                fragment.refreshItems();
        }
    }
}
