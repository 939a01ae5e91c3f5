package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.squareup.picasso.Callback;

/**
 * Told when the image of an IaaImageDialog has loaded: the dialog is shown (unless its activity is
 * going away) with the skip countdown in the cancel frame. A failed image closes the dialog instead.
 */
public final class ImageLoadCallback implements Callback {
    public final Context context;
    public final IaaImageDialog owner;
    public final DialogStateHolder stateHolder;
    public final FrameLayout cancelFrame;

    public ImageLoadCallback(Context context, IaaImageDialog owner, DialogStateHolder stateHolder, FrameLayout cancelFrame) {
        this.context = context;
        this.owner = owner;
        this.stateHolder = stateHolder;
        this.cancelFrame = cancelFrame;
    }

    @Override
    public void onSuccess() {
        Dialog dialog = owner.dialog;
        if (dialog == null || (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
            return;
        }
        dialog.show();
        Object helper = stateHolder.value;
        IaaImageDialog.startCountdown(owner, context, helper instanceof ShareHelper ? (ShareHelper) helper : null);
    }

    @Override
    public void onError(Exception e) {
        owner.dismiss();
    }
}
