/*
 * Handles the buttons of a replace-song dialog; the action code picks the behavior, and the
 * ReplaceSongDialog holds every view and value read here. Code 0 passes the typed text to
 * searchSimilarSongs. Code 1 shows a confirmation dialog naming the current and selected songs,
 * and its yes action is a PlaybackPoller built with code 1. Any other code cancels the dialog when
 * it is showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;

public final class ReplaceSongClickListener implements View.OnClickListener {

    public final int action;
    public final ReplaceSongDialog holder;

    public ReplaceSongClickListener(ReplaceSongDialog dialog, int action) {
        this.action = action;
        this.holder = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        ReplaceSongDialog h = this.holder;
        switch (i) {
            case 0: {
                ((MainPage) h.context).hideKeyboard(h.searchField);
                h.yesButton.setEnabled(false);
                h.yesButton.setAlpha(0.5f);
                h.listView.setSelection(0);
                h.searchSimilarSongs(h.searchField.getText().toString());
                break;
            }
            case 1: {
                // A negative selectedIndex, a null cache or a null entry all leave the click with
                // no effect.
                if (h.selectedIndex >= 0 && h.cache != null && h.cache.get(h.selectedIndex) != null) {
                    final SongItem new_song = (SongItem) h.cache.get(h.selectedIndex);
                    Context context = h.context;
                    String content = String.format(
                                    h.context.getResources().getString(R.string.replace_song_content),
                                    h.song.getNameOrEmpty(),
                                    new_song.getNameOrEmpty());
                    Dialog d = DialogUtils.createConfirmDialog(context, context.getResources().getString(R.string.replace_song),
                            content,
                            context.getResources().getString(R.string.dialog_yes),
                            context.getResources().getString(R.string.dialog_no),
                            new PlaybackPoller(1, this, new_song), null);
                    d.show();
                    return;
                }
                break;
            }
            default: {
                if (h.dialog != null && h.dialog.isShowing()) {
                    h.dialog.cancel();
                }
                break;
            }
        }
    }
}
