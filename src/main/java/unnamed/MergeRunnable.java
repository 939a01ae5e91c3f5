package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Applies an account-merge answer to its MergeAccountDialog on the main thread: kind 1 (request
 * failed) hides the progress and lets the user press again, kind 2 (code 9209) tells the merge
 * failed and closes the dialog, kind 3 (merged) closes the dialog.
 */
public final class MergeRunnable implements Runnable {
    public final MergeAccountDialog dialog;
    public final int kind;

    public MergeRunnable(MergeAccountDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MergeDialogBinding binding = dialog.mBinding;
        if (binding != null) {
            binding.authMergeProgress.setVisibility(View.GONE);
            binding.authMergeConfirm.setEnabled(true);
        }
        switch (kind) {
            case 1:
                return;
            case 2: {
                Context context = dialog.getContext();
                if (context != null) {
                    MixerBoxUtils.showToast(context, context.getString(R.string.auth_connect_failed_message), 0);
                }
                dialog.dismissHandler.run();
                return;
            }
            default:
                dialog.dismissHandler.run();
        }
    }
}
