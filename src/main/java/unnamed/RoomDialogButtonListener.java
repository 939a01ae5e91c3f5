/*
 * Routes a click on a dialog button to one of five BaseFragment handlers, passing on the runnable,
 * the dialog and the clicked view unchanged. The handler is chosen by the action fixed at
 * construction, so one listener class can serve every button of a dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.draritra.vlive.ui.BaseFragment;

/**
 * One click listener for several dialog buttons. action picks the handler: 0 positive, 1 negative,
 * 2 neutral, 3 close.
 */
public final class RoomDialogButtonListener implements View.OnClickListener
{
    public final int action;
    public final Runnable runnable;
    public final Dialog dialog;
    
    public RoomDialogButtonListener(final Runnable runnable, final Dialog dialog, final int action) {
        this.action = action;
        this.runnable = runnable;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        // Each field is copied once, and whichever handler runs gets the same three values.
        final int action = this.action;
        final Dialog dialog = this.dialog;
        final Runnable runnable = this.runnable;
        switch (action) {
            // Any other action value goes to the action-button handler.
            default: {
                BaseFragment.onActionButtonClick(runnable, dialog, view);
                break;
            }
            // For example, action 3 reaches onCloseButtonClick, while 4 or -1 match no case and
            // end in onActionButtonClick.
            case 3: {
                BaseFragment.onCloseButtonClick(runnable, dialog, view);
                break;
            }
            case 2: {
                BaseFragment.onNeutralButtonClick(runnable, dialog, view);
                break;
            }
            case 1: {
                BaseFragment.onNegativeButtonClick(runnable, dialog, view);
                break;
            }
            case 0: {
                BaseFragment.onPositiveButtonClick(runnable, dialog, view);
                break;
            }
        }
    }
}
