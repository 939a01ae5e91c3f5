// Part of the stand-in for the in-app ad module (not in the tree): the base of the in-app ad
// dialogs (image ad, web page), holding the dialog they show.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public abstract class IaaDialog {
    /** The dialog shown, or null. */
    public Dialog dialog;

    public abstract void show(Context context, DialogStateHolder stateHolder);

    /** Closes the dialog shown, if any, and lets go of it. */
    public void dismiss() {
        Dialog shown = this.dialog;
        if (shown != null) {
            shown.dismiss();
            this.dialog = null;
        }
    }
}
