/*
 * Prepares a bottom-sheet dialog as it appears: attaches a SheetHideCallback to the sheet's
 * behavior, sets the peek height to the given view's current height, and reports a value to the
 * hosting MainPage, or in mode 0 possibly to a WindowMusicService. The view must be laid out
 * before the dialog shows, since an unmeasured view reports a height of 0.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Show listener for bottom-sheet dialogs. Mode 0 caps the list height; mode 1 and any other value
 * behave alike. In every mode the dialog closes once its sheet is dragged away.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final View view;
    /**
     * Host the result is reported to; only a MainPage and, in mode 0, a WindowMusicService receive
     * anything, and other contexts get nothing.
     */
    public final Context context;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Case labels match by value, not position, so listing default first does not make it run
        // before case 0 or 1.
        switch (this.mode) {
            default: {
                // The dialog must be a BottomSheetDialog holding a design_bottom_sheet FrameLayout, or
                // these casts throw.
                BottomSheetBehavior bottomSheetBehavior =
                        BottomSheetBehavior.from(
                                (FrameLayout)
                                        ((BottomSheetDialog) dialogInterface)
                                                .findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                // Peek height is read once here; later size changes to the view do not update it.
                bottomSheetBehavior.setPeekHeight(this.view.getHeight());
                // Outside mode 0 the host receives the behavior's current state, not a height.
                if (!(this.context instanceof MainPage)) break;
                ((MainPage) this.context).setPlayerIndex(bottomSheetBehavior.getState());
                break;
            }
            case 1: {
                BottomSheetBehavior bottomSheetBehavior =
                        BottomSheetBehavior.from(
                                (FrameLayout)
                                        ((BottomSheetDialog) dialogInterface)
                                                .findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                bottomSheetBehavior.setPeekHeight(this.view.getHeight());
                if (!(this.context instanceof MainPage)) break;
                ((MainPage) this.context).setPlayerIndex(bottomSheetBehavior.getState());
                break;
            }
            case 0: {
                int reportedHeight;
                BottomSheetBehavior bottomSheetBehavior =
                        BottomSheetBehavior.from(
                                (FrameLayout)
                                        ((BottomSheetDialog) dialogInterface)
                                                .findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.addBottomSheetCallback(new SheetHideCallback(dialogInterface));
                bottomSheetBehavior.setPeekHeight(this.view.getHeight());
                // The cap is 40% of screen height; with a 2000-pixel screen it is 800.
                int maxListHeight = (int) ((double) MixerBoxUtils.getScreenHeight(this.context) * 0.4);
                int listHeight =
                        this.view.findViewById(lanmevia.mb32.R.id.lv).getHeight();
                // A 1000-pixel list exceeds 800, so it is shrunk to 800 and 800 is reported; a
                // 600-pixel list is left alone and 600 is reported.
                if (listHeight > maxListHeight) {
                    // This cast needs the list's parent to be a LinearLayout, or it throws
                    // ClassCastException.
                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams)
                                    this.view.findViewById(lanmevia.mb32.R.id.lv).getLayoutParams();
                    layoutParams.height = maxListHeight;
                    this.view.findViewById(lanmevia.mb32.R.id.lv).setLayoutParams(layoutParams);
                    reportedHeight = maxListHeight;
                } else {
                    reportedHeight = listHeight;
                }
                // Only one host is told: a MainPage is checked before a WindowMusicService.
                if (this.context instanceof MainPage) {
                    ((MainPage) this.context).setPlayerIndex(reportedHeight);
                    break;
                }
                if (!(this.context instanceof WindowMusicService)) break;
                ((WindowMusicService) this.context).clampWindowY(reportedHeight);
            }
        }
    }

    public BottomSheetShowListener(int mode, Context context, View view) {
        this.mode = mode;
        this.view = view;
        this.context = context;
    }
}
