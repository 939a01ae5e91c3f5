/*
 * Handles a button click on a PlaylistPickerSheet: action 0 cancels its dialog, and any other
 * action confirms the playlist at the sheet's selectedIndex.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import lanmevia.mb32.classes.PlaylistItem;

public final class PlaylistPickerButtonListener implements View.OnClickListener {
    public final int action;
    public final PlaylistPickerSheet dialogFragment;

    @Override
    public final void onClick(View view) {
        int n = this.action;
        PlaylistPickerSheet playlistSelectFragment = this.dialogFragment;
        switch (n) {
            case 0: {
                playlistSelectFragment.getDialog().cancel();
                return;
            }
        }
        // When no playlist is found for selectedIndex, nothing happens and the sheet stays open.
        // Otherwise the listener, if one is set, receives the playlist, and the dialog is
        // dismissed either way.
        PlaylistItem playlistItem = (PlaylistItem) playlistSelectFragment.playlistByPosition.get(playlistSelectFragment.selectedIndex);
        if (playlistItem != null) {
            SongPickListener songPickListener = playlistSelectFragment.listener;
            if (songPickListener != null) {
                songPickListener.onPlaylistSelected(playlistItem);
            }
            Dialog dialog = playlistSelectFragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public PlaylistPickerButtonListener(PlaylistPickerSheet playlistSelectFragment, int n) {
        this.dialogFragment = playlistSelectFragment;
        this.action = n;
    }
}
