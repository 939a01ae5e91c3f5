/*
 * Click listener for a SongEditDialog whose behaviour is fixed by the action code given at
 * construction. Code 0 closes the owner's dialog, and any other code saves the edits through
 * SongEditDialog.saveEdits.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ClickAction implements View.OnClickListener {
    public final SongEditDialog owner;
    public final int action;

    public ClickAction(SongEditDialog owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SongEditDialog owner = this.owner;
        switch (i) {
            case 0:
                // When the dialog is null or not showing, action 0 returns without doing anything;
                // the cast needs owner.dialog to hold a Dialog.
                Dialog dialog = (Dialog) owner.dialog;
                if (dialog != null && dialog.isShowing()) {
                    ((Dialog) owner.dialog).dismiss();
                    return;
                }
                return;
            default:
                SongEditDialog.saveEdits(owner);
        }
    }
}
