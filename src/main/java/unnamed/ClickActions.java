package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a dialog built around a web view (mode 28, the in-app ad page): dismisses it.
 */
public final class ClickActions implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public ClickActions(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
