package unnamed;

import android.app.Dialog;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MainPageClickListener implements View.OnClickListener {
    public final int action;
    public final MainPageHost host;

    public MainPageClickListener(MainPageHost host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainPageHost host = this.host;
        // Action 0 opens the Library tab unless it is already showing. Every other action shows
        // the email login help dialog.
        switch (action) {
            case 0:
                MainPage mainPage = (MainPage) host.owner;
                if (mainPage.currentFragmentType != FragmentType.FRAGMENT_MY_PLAYLISTS) {
                    MainPage mainPage2 = (MainPage) host.owner;
                    mainPage2.showMyPlaylists();
                }
                break;
            default:
                MainPage mainPage3 = (MainPage) host.owner;
                // The trace event is sent even when the dialog ends up not shown.
                MixerBoxUtils.sendTraceEvent(mainPage3, "EmailSignUpHelpButtonClicked", null);
                String title = mainPage3.getResources().getString(R.string.btn_email_login);
                String message = mainPage3.getResources().getString(R.string.email_login_help);
                String button = mainPage3.getResources().getString(R.string.dialog_ok);
                Dialog dialog = DialogUtils.createAlertDialog(mainPage3, title, message, button, null);
                // The dialog is always built but shown only while the activity is not finishing,
                // so no window opens for a closing activity.
                if (!mainPage3.isFinishing()) {
                    dialog.show();
                }
                break;
        }
    }
}
