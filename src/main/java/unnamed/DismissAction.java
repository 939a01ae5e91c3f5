/*
 * Dialog dismiss listener whose behaviour is picked by the mode given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import lanmevia.mb32.MainPage;

/**
 * Mode 0 saves text under "LoginFrom" when the dialog closes. (The other modes, constructed
 * nowhere, are in DismissActionUnreached.)
 */
public final class DismissAction implements DialogInterface.OnDismissListener {

    public final int mode;

    public final Context context;
    public final String text;

    public DismissAction(Context context, String text, int mode) {
        this.mode = mode;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int mode = this.mode;
        String text = this.text;
        Context context = this.context;

        // Only mode 0 acts; every other mode returns without doing anything.
        switch (mode) {
            case 0:
                {
                    // Mode 0 requires the context to be a MainPage, otherwise the cast throws
                    // ClassCastException.
                    MainPage page = (MainPage) context;
                    // null check
                    page.getClass();
                    // The text captured at construction is written, not anything read from the
                    // dialog.
                    PreferenceCache.putString(page, "LoginFrom", text);
                    return;
                }
            default:
                return;
        }
    }
}
