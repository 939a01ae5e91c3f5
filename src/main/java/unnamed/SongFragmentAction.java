/*
 * On completion, makes the held SongFragment leave multi-select mode. Mode 0 and every other mode
 * make the same call.
 */
package unnamed;

import lanmevia.mb32.fragments.SongFragment;

public final class SongFragmentAction extends Profile {
    public final int mode;
    public final SongFragment fragment;

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                fragment.exitMultiSelect();
                return;
            default:
                fragment.exitMultiSelect();
                return;
        }
    }

    public SongFragmentAction(SongFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
