package unnamed;

import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Applies a similar-songs search answer to its ReplaceSongDialog on the main thread: kind 1 shows
 * the candidates and updates the yes button, kind 2 (unreadable answer) shows a try-again toast,
 * kind 3 hides the progress, kind 0 (request failed) hides the progress, closes the dialog and
 * shows the try-again toast.
 */
public final class SearchResultRunnable implements Runnable {
    public final ApiResponseHandler handler;
    public final int kind;

    public SearchResultRunnable(ApiResponseHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ReplaceSongDialog dialog = (ReplaceSongDialog) handler.owner;
        switch (kind) {
            case 1:
                if (dialog.adapter != null) {
                    dialog.adapter.setItems(dialog.candidates);
                }
                dialog.updateYesButton();
                return;
            case 2:
                MixerBoxUtils.showToastMessage(dialog.context, dialog.context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                return;
            case 3:
                if (dialog.progressBar != null) {
                    dialog.progressBar.setVisibility(View.GONE);
                }
                return;
            default:
                if (dialog.progressBar != null) {
                    dialog.progressBar.setVisibility(View.GONE);
                }
                if (dialog.dialog != null && dialog.dialog.isShowing()) {
                    dialog.dialog.dismiss();
                    MixerBoxUtils.showToastMessage(dialog.context, dialog.context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                }
        }
    }
}
