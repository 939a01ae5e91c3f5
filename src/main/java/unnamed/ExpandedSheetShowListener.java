/*
 * Expands a bottom sheet dialog to full height as soon as it is shown. The kind value passed to
 * the constructor picks which of three fragment types the target is cast to. Each branch then
 * finds the BottomSheetBehavior of the sheet container (the parent of the fragment's rootView),
 * stores it on the fragment and opens the sheet.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ExpandedSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialogFragment target;
    public final int kind;

    @Override
    public final void onShow(DialogInterface dialog) {
        // Kind 0 means SelectSongDialogFragment, 1 means PlaylistPickerSheet, and any other value
        // means SongSelectDialog; a target of another type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                SelectSongDialogFragment selectSong = (SelectSongDialogFragment) this.target;
                // When the dialog is shown, rootView must already sit inside the sheet container,
                // because the behavior is looked up from its parent.
                BottomSheetBehavior selectSongBehavior = BottomSheetBehavior.from((View) selectSong.rootView.getParent());
                selectSong.sheetBehavior = selectSongBehavior;
                // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO and state 3 is STATE_EXPANDED, so the
                // sheet opens fully instead of stopping at its peek height.
                selectSongBehavior.setPeekHeight(-1);
                selectSong.sheetBehavior.setState(3);
                break;
            case 1:
                PlaylistPickerSheet playlistSelect = (PlaylistPickerSheet) this.target;
                BottomSheetBehavior playlistBehavior = BottomSheetBehavior.from((View) playlistSelect.rootView.getParent());
                playlistSelect.behavior = playlistBehavior;
                playlistBehavior.setPeekHeight(-1);
                playlistSelect.behavior.setState(3);
                break;
            default:
                SongSelectDialog songSelect = (SongSelectDialog) this.target;
                BottomSheetBehavior songBehavior = BottomSheetBehavior.from((View) songSelect.rootView.getParent());
                songSelect.sheetBehavior = songBehavior;
                songBehavior.setPeekHeight(-1);
                songSelect.sheetBehavior.setState(3);
        }
    }

    public ExpandedSheetShowListener(BottomSheetDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
