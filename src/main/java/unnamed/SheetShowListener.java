/*
 * Sets up a bottom-sheet dialog when it appears, with kind selecting the dialog class that the
 * payload belongs to. Every branch finds the sheet frame inside the shown BottomSheetDialog and
 * attaches a new SheetHideCallback for that dialog. It then sets the peek height to the anchor
 * view's current height and, when the owning dialog's context is a MainPage, passes the sheet's
 * state to setPlayerIndex. Kind 0 expects a FilterOptionDialog, 1 a SongEditDialog that also
 * focuses its artist field, 2 a YouTubePlaylistImportDialog, 3 a ReactionListDialog and any other
 * kind a ReplaceSongDialog. A dialog shown more than once gets one more callback on each show.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.MainPage;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object payload;
    public final View anchorView;

    /**
     * The anchor comes first and kind before payload; the anchor's height is read at show time, so
     * a view not yet laid out gives a peek height of 0.
     */
    public SheetShowListener(View view, int _kind, Object _obj) {
        this.kind = _kind;
        this.payload = _obj;
        this.anchorView = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object payload = this.payload;
        View anchorView = this.anchorView;
        switch(kind){
            case 0:
                // The dialog must be a BottomSheetDialog whose layout contains design_bottom_sheet.
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet));
                // Each sheet gets its own callback that closes the dialog when the sheet is hidden.
                behavior.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                // The peek height is the anchor's pixel height, so a 600-pixel anchor gives a
                // collapsed sheet 600 pixels tall.
                behavior.setPeekHeight(anchorView.getHeight());
                Context context = ((FilterOptionDialog)payload).context;
                // Only a MainPage context receives the state; other contexts skip it.
                if(context instanceof MainPage){
                    ((MainPage)context).setPlayerIndex(behavior.getState());
                }
                return;
            case 1:
                // Same sheet setup as kind 0; the branches differ only in the payload type and
                // where the context comes from.
                BottomSheetBehavior<FrameLayout> behavior2 = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet));
                behavior2.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                behavior2.setPeekHeight(anchorView.getHeight());
                SongEditDialog dialog = ((SongEditDialog)payload);
                // SongEditDialog exposes its owner as activity, which is cast to Context here.
                Context ctx = (Context)dialog.activity;
                // After the state update, focus moves to the artist input, which must be an
                // AutoCompleteTextView.
                if (ctx instanceof MainPage) {
                    ((MainPage) ctx).setPlayerIndex(behavior2.getState());
                }
                ((AutoCompleteTextView)dialog.artistInput).requestFocus();
                return;
            case 2:
                BottomSheetBehavior<FrameLayout> behavior3 = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet));
                behavior3.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                behavior3.setPeekHeight(anchorView.getHeight());
                // The context local declared in case 0 stays in scope here, and each later branch
                // assigns it before use.
                context = ((YouTubePlaylistImportDialog) payload).context;
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior3.getState());
                }
                return;
            case 3:
                BottomSheetBehavior<FrameLayout> behavior4 = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet));
                behavior4.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                behavior4.setPeekHeight(anchorView.getHeight());
                context = ((ReactionListDialog)payload).context;
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior4.getState());
                }
                return;
            default:
                // Any kind outside 0 to 3 lands here, so the payload must then be a
                // ReplaceSongDialog or the cast throws.
                BottomSheetBehavior<FrameLayout> behavior5 = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet));
                behavior5.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                behavior5.setPeekHeight(anchorView.getHeight());
                context = ((ReplaceSongDialog)payload).context;
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior5.getState());
                }
        }
    }
}
