/*
 * Click handler for the song-selection dialog, with the action chosen by the id fixed at
 * construction: 0 cancels, 1 runs a search, and any other id returns the selected item. Every
 * branch works through state held by the given dialog fragment.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public final class SelectSongButtonListener implements View.OnClickListener {
    public final int actionId;
    public final SelectSongDialogFragment dialogFragment;

    public SelectSongButtonListener(SelectSongDialogFragment selectSongDialogFragment, int actionId) {
        this.actionId = actionId;
        this.dialogFragment = selectSongDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Cancels rather than dismisses the dialog, so it goes through the dialog's cancel
                // path.
                this.dialogFragment.getDialog().cancel();
                return;
            case 1:
                SelectSongDialogFragment selectSongDialogFragment = this.dialogFragment;
                String query = selectSongDialogFragment.searchField.getText().toString();
                // An empty query does nothing; the keyboard, focus, button and progress bar are
                // left unchanged.
                if (!query.isEmpty()) {
                    selectSongDialogFragment.activity.hideKeyboard(selectSongDialogFragment.searchField);
                    selectSongDialogFragment.searchField.clearFocus();
                    // The OK button is disabled while the search runs; the progress bar is shown
                    // only if the view exists.
                    selectSongDialogFragment.setOkEnabled(false);
                    View progressBar = selectSongDialogFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // The query is URL-encoded before it is added, with a limit of 50 and the
                    // Episodes category, and the results go to SearchVideoCallback for this
                    // fragment.
                    ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("searchVideo") + "&q=" + Uri.encode(query) + "&limit=50&category=Episodes", new SearchVideoCallback(selectSongDialogFragment, selectSongDialogFragment.activity, 1));
                    return;
                }
                return;
            default:
                // Reads the item at selectedIndex from the adapter; an item must exist there
                // because its json field is read unguarded.
                EpisodeItem item = (EpisodeItem) this.dialogFragment.songAdapter.getItem(this.dialogFragment.selectedIndex);
                EpisodePickListener callback = this.dialogFragment.callback;
                // The result is passed on only when a callback is set; the dialog is dismissed
                // either way if it still exists.
                if (callback != null) {
                    callback.onResult(item.json);
                }
                Dialog dialog = this.dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
