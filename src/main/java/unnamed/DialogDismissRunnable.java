/*
 * Runs one of two UI updates on the SongSelectDialog reached through the handler's owner. Kind 0
 * hides the progress bar and, if the dialog is still showing, dismisses it and shows a try-again
 * toast. Any other kind sets the OK button from the selection, refreshes the adapter's items and
 * hides the progress bar.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class DialogDismissRunnable implements Runnable {
  public final int kind;
  public final ApiResponseHandler owner;

  public DialogDismissRunnable(ApiResponseHandler owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    boolean fallback = false;
    ApiResponseHandler owner = this.owner;
    switch (kind) {
      case 0:
        // The cast assumes owner.owner is a SongSelectDialog and throws ClassCastException
        // otherwise.
        SongSelectDialog selectDialog = (SongSelectDialog) owner.owner;
        View view = selectDialog.progressBar;
        if (view != null) {
          view.setVisibility(View.GONE);
        }
        Dialog dialog = selectDialog.getDialog();
        // Dismissing and the toast happen only while the dialog is still showing, so a dialog that
        // is already closed produces no message.
        if (dialog != null && dialog.isShowing()) {
          selectDialog.dismiss();
          AppCompatActivity activity = selectDialog.activity;
          MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), 0);
        }
        return;
      default:
        selectDialog = (SongSelectDialog) owner.owner;
        // OK is enabled only when selectedIndex is anything other than -1.
        if (selectDialog.selectedIndex != -1) {
          fallback = true;
        }
        selectDialog.setOkEnabled(fallback);
        ListAdapter2 adapter = selectDialog.songAdapter;
        // The adapter and progress bar are null-checked, and each missing one simply skips its own
        // step.
        if (adapter != null) {
          adapter.setItems(selectDialog.items);
        }
        view = selectDialog.progressBar;
        if (view != null) {
          view.setVisibility(View.GONE);
        }
        return;
    }
  }
}
