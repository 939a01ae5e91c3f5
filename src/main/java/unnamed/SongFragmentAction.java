package unnamed;

import lanmevia.mb32.fragments.SongFragment;

/**
 * Every mode value behaves the same: it calls exitMultiSelect on the fragment, so mode has no
 * effect.
 */
public final class SongFragmentAction extends Profile {
    public final int mode;
    public final SongFragment fragment;

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                int i = SongFragment.DEFAULT_INDEX;
                fragment.exitMultiSelect();
                return;
            default:
                int i2 = SongFragment.DEFAULT_INDEX;
                fragment.exitMultiSelect();
                return;
        }
    }

    public SongFragmentAction(SongFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }
}
