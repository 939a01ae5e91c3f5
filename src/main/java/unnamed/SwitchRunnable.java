/*
 * Applies a list of items to an IndicatorListFragment, with the action chosen by kind. Kinds 0 and
 * 1 both replace the fragment's items and rebuild its adapter. Any other kind pushes the items
 * into the existing adapter of the ObservableListView held in binding.fourth.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final IndicatorListFragment owner;
    public final ArrayList items;

    public SwitchRunnable(IndicatorListFragment fragment, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ArrayList items = this.items;
        IndicatorListFragment owner = this.owner;
        switch (kind) {
            case 0:
                owner.items = items;
                owner.setupAdapter();
                return;
            case 1:
                owner.items = items;
                owner.setupAdapter();
                return;
            default:
                // Unlike the other branches, this one leaves owner.items unchanged and only
                // updates the adapter found through MixerBoxUtils.
                MixerBoxUtils.findBaseAdapter(((ObservableListView) owner.binding.fourth).getAdapter()).updateItems(items);
                return;
        }
    }
}
