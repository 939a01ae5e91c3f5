package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lanmevia.mb32.MainPage;

/**
 * Runs when one of several bottom-sheet dialogs appears; kind decides which dialog type payload is
 * cast to.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object payload;
    public final View anchorView;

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
                // The dialog must be a zu whose layout contains design_bottom_sheet.
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.x((FrameLayout) ((zu) dialogInterface).findViewById(R.id.design_bottom_sheet));
                // The last x7 argument is different for each kind (4, 6, 7, 8, 9) and should stay
                // paired with it.
                behavior.D(new x7(this, behavior, 4));
                // anchorView must already be laid out; before layout getHeight() returns 0.
                behavior.F(anchorView.getHeight());
                Context context = ((FilterOptionDialog)payload).context;
                // Only a MainPage context receives the A() value; other contexts skip it.
                if(context instanceof MainPage){
                    ((MainPage)context).setPlayerIndex(behavior.A());
                }
                return;
            case 1:
                BottomSheetBehavior<FrameLayout> behavior2 = BottomSheetBehavior.x((FrameLayout) ((zu) dialogInterface).findViewById(R.id.design_bottom_sheet));
                behavior2.D(new x7(this, behavior2, 6));
                behavior2.F(anchorView.getHeight());
                SongEditDialog dialog = ((SongEditDialog)payload);
                Context ctx = (Context)dialog.activity;
                if (ctx instanceof MainPage) {
                    ((MainPage) ctx).setPlayerIndex(behavior2.A());
                }
                ((AutoCompleteTextView)dialog.artistInput).requestFocus();
                return;
            case 2:
                BottomSheetBehavior<FrameLayout> behavior3 = BottomSheetBehavior.x((FrameLayout) ((zu) dialogInterface).findViewById(R.id.design_bottom_sheet));
                behavior3.D(new x7(this, behavior3, 7));
                behavior3.F(anchorView.getHeight());
                context = ((YouTubePlaylistImportDialog) payload).context;
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior3.A());
                }
                return;
            case 3:
                BottomSheetBehavior<FrameLayout> behavior4 = BottomSheetBehavior.x((FrameLayout) ((zu) dialogInterface).findViewById(R.id.design_bottom_sheet));
                behavior4.D(new x7(this, behavior4, 8));
                behavior4.F(anchorView.getHeight());
                context = ((ReactionListDialog)payload).context;
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior4.A());
                }
                return;
            // Covers every kind above 3 and expects a ReplaceSongDialog payload.
            default:
                BottomSheetBehavior<FrameLayout> behavior5 = BottomSheetBehavior.x((FrameLayout) ((zu) dialogInterface).findViewById(R.id.design_bottom_sheet));
                behavior5.D(new x7(this, behavior5, 9));
                behavior5.F(anchorView.getHeight());
                context = ((ReplaceSongDialog)payload).context;
                if (context instanceof MainPage) {
                    ((MainPage) context).setPlayerIndex(behavior5.A());
                }
        }
    }
}
