package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ClickAction implements View.OnClickListener {
    public final AliasDialog owner;
    public final int action;

    public ClickAction(AliasDialog owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AliasDialog owner = this.owner;
        switch (i) {
            case 0:
                Dialog dialog = owner.dialog;
                if (dialog != null && dialog.isShowing()) {
                    owner.dialog.dismiss();
                    return;
                }
                return;
            default:
                AliasDialog.saveEdits(owner);
        }
    }
}
