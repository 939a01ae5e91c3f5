/*
 * Click handler for a share dialog's options, choosing its action from the id given at
 * construction. Both paths first dismiss the dialog, then act through the context, which must be a
 * MainPage. Each path then logs the share with a channel name and the link.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;

public final class DialogShareClickListener implements View.OnClickListener {
    public final int id;
    public final AlertDialog dialog;
    public final Context context;
    public final String link;

    public DialogShareClickListener(AlertDialog alertDialog, Context context, String link, int id) {
        this.id = id;
        dialog = alertDialog;
        this.context = context;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        // Id 0 is logged as a facebook share, but it opens the settings fragment and asks to
        // confirm logout. Every other id shares the link by email.
        switch (id) {
            case 0: {
                dialog.dismiss();
                // The cast requires a MainPage context. Any other context throws
                // ClassCastException after the dialog has already been dismissed.
                MainPage mainPage = (MainPage) context;
                mainPage.showSettingsFragment();
                mainPage.confirmLogout();
                DialogUtils.logShare(context, "facebook", link);
                return;
            }
            default: {
                dialog.dismiss();
                Navigator2.shareByEmail((MainPage) context, link);
                DialogUtils.logShare(context, "email", link);
            }
        }
    }
}
