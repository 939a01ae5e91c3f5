package unnamed;

import android.content.Context;

import lanmevia.mb32.R;
import lanmevia.mb32.model.AuthMergeResponse;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Shows a refused account merge on the main thread: the server's error message (kind 0: code 9200,
 * 1: code 9201, 2: any other code), or the try-later text when it sent none.
 */
public final class MergeResultRunnable implements Runnable {
    public final MergeAccountDialog dialog;
    public final AuthMergeResponse response;
    public final int kind;

    public MergeResultRunnable(MergeAccountDialog dialog, AuthMergeResponse response, int kind) {
        this.dialog = dialog;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = dialog.getContext();
        if (context == null) return;
        String message = response.getAuthMerge().getError().getMessage();
        MixerBoxUtils.showToast(context, message.isEmpty() ? context.getString(R.string.try_again_later) : message, 0);
    }
}
