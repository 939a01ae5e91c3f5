/*
 * Forwards clicks to a SeatApplicationDialogFragment, picking the static handler by the action
 * code fixed at construction.
 */
package unnamed;

import android.view.View;

import app.draritra.vlive.ui.dialogs.fragments.SeatApplicationDialogFragment;

public final class SeatClickListener implements View.OnClickListener {
    public final int action;

    public final SeatApplicationDialogFragment fragment;

    public SeatClickListener(SeatApplicationDialogFragment seatApplicationDialogFragment, int action) {
        this.action = action;
        this.fragment = seatApplicationDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SeatApplicationDialogFragment seatApplicationDialogFragment = this.fragment;

        // Action 0 calls onPrimaryClick; every other value, negatives included, calls
        // onSecondaryClick. Both handlers receive the fragment and the clicked view.
        switch (i) {
            case 0:
                SeatApplicationDialogFragment.onPrimaryClick(seatApplicationDialogFragment, view);
                break;
            default:
                SeatApplicationDialogFragment.onSecondaryClick(seatApplicationDialogFragment, view);
                break;
        }
    }
}
