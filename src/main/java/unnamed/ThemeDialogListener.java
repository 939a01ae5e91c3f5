package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.MainPage;

/**
 * Buttons of a theme's coin dialogs (ActionClickListener3): kind 1, the short-balance dialog's
 * right button, opens the user's coin page; kinds 0 and 2 are the cancel buttons and only close
 * the dialog.
 */
public final class ThemeDialogListener implements DialogInterface.OnClickListener {
    public final ThemeItem item;
    public final int kind;

    public ThemeDialogListener(ThemeItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.kind == 1 && this.item.context instanceof MainPage) {
            MainPage page = (MainPage) this.item.context;
            AlertHelper.showCoinPage(page, page.openVectorPage(true));
        }
    }
}
