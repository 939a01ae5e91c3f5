package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;

public final class DialogShareClickListener implements View.OnClickListener {
    public final int id;
    public final AlertDialog dialog;
    public final Context context;
    public final String link;

    public DialogShareClickListener(AlertDialog alertDialog, Context context, String str, int i) {
        id = i;
        dialog = alertDialog;
        this.context = context;
        link = str;
    }

    @Override
    public final void onClick(View view) {
        int id2 = id;
        String str = link;
        Context context = this.context;
        Dialog dialog2 = dialog;
        switch (id2) {
            case 0: {
                dialog2.dismiss();
                MainPage mainPage = (MainPage) context;
                mainPage.showSettingsFragment();
                mainPage.confirmLogout();
                DialogUtils.logShare(context, "facebook", str);
                return;
            }
            default: {
                dialog2.dismiss();
                Navigator2.shareByEmail((MainPage) context, str);
                DialogUtils.logShare(context, "email", str);
            }
        }
    }
}
