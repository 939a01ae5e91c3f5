/*
 * Action run when a playlist edit dialog's operation completes, chosen by kind. Every kind posts
 * BusEvent(22) and dismisses the dialog held by the PlaylistEditDialog if one exists. Only a kind
 * other than 0 or 1 also shows a toast before doing so.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class DismissDialogAction extends Profile {
    public final int kind;
    public final PlaylistEditDialog state;

    public DismissDialogAction(PlaylistEditDialog state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onComplete() {
        // Cases 0 and 1 run identical steps; the toast appears only in the default branch.
        switch (this.kind) {
            case 0: {
                EventBus.getDefault().post(new BusEvent(22));
                AppCompatDialog dialog = this.state.dialog;
                // A null dialog is skipped, so the event is still posted when no dialog is
                // attached.
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
            case 1: {
                EventBus.getDefault().post(new BusEvent(22));
                AppCompatDialog dialog = this.state.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
            default: {
                Context ctx = this.state.context;
                // The toast text is the unliked string, resolved through the dialog state's own
                // context.
                MixerBoxUtils.showToastMessage(ctx, ctx.getResources().getString(R.string.unliked), 1);
                EventBus.getDefault().post(new BusEvent(22));
                AppCompatDialog dialog = this.state.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
        }
    }
}
