/*
 * When a bottom-sheet dialog is shown, attaches a SheetHideCallback, sets the peek height to the
 * given view's height, and passes the sheet's current state to MainPage.setPlayerIndex. type
 * decides how data is cast: 0 means AddToPlaylistDialog, 1 means PlaylistEditDialog, and any other
 * value means PlaylistDialogBinding. The three branches differ only in where they get the Context.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.MainPage;

public final class PlaylistSheetShowListener implements android.content.DialogInterface.OnShowListener {
    //region Data

    public final Object data;
    public final android.view.View view;
    /**
     * type must match the class of data, or the cast in onShow throws ClassCastException.
     */
    public final int type;
    //endregion

    //region Constructor

    public PlaylistSheetShowListener(android.view.View view, int type, Object data) {
        this.type = type;
        this.data = data;
        this.view = view;
    }
    //endregion

    //region Callback Methods

    @Override
    public void onShow(android.content.DialogInterface dialogInterface) {
        switch (type) {
            case 0: {
                AddToPlaylistDialog dialog = (AddToPlaylistDialog) data;
                // The dialog must be a BottomSheetDialog that contains a FrameLayout with the id
                // `design_bottom_sheet`.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface)
                        .findViewById(R.id.design_bottom_sheet));
                behavior.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                // Uses the view's height at the moment of showing; a view that has not been laid
                // out yet gives 0.
                behavior.setPeekHeight(view.getHeight());
                Context context = dialog.context;
                // setPlayerIndex is called only when the dialog's context is a MainPage; other
                // contexts skip it.
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior.getState());
                }
                return;
            }
            case 1: {
                PlaylistEditDialog dialog = (PlaylistEditDialog) data;
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface)
                        .findViewById(R.id.design_bottom_sheet));
                behavior.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                behavior.setPeekHeight(view.getHeight());
                Context context = dialog.context;
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior.getState());
                }
                return;
            }
            default: {
                // Handles every type other than 0 and 1.
                PlaylistDialogBinding binding = (PlaylistDialogBinding) data;
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface)
                        .findViewById(R.id.design_bottom_sheet));
                behavior.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                behavior.setPeekHeight(view.getHeight());
                // binding.rootView is cast to Context, so it must hold one.
                Context context = (Context) binding.rootView;
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior.getState());
                }
                return;
            }
        }
    }
    //endregion
}
