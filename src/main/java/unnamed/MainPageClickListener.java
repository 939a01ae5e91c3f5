/*
 * Click listener for the main page whose action field picks the behaviour. Action 0 opens the
 * user's playlists. Any other value logs a trace event and shows a help dialog for email login.
 */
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
        MainPageHost host = this.host;
        switch (this.action) {
            case 0:
                MainPage mainPage = (MainPage) host.owner;
                // A tap while the playlists fragment is already current does nothing.
                if (mainPage.currentFragmentType != FragmentType.FRAGMENT_MY_PLAYLISTS) {
                    mainPage.showMyPlaylists();
                }
                break;
            // Every action other than 0 takes the email sign-up help path.
            default:
                MainPage loginHelpPage = (MainPage) host.owner;
                MixerBoxUtils.sendTraceEvent(loginHelpPage, "EmailSignUpHelpButtonClicked", null);
                String title = loginHelpPage.getResources().getString(R.string.btn_email_login);
                String message = loginHelpPage.getResources().getString(R.string.email_login_help);
                String button = loginHelpPage.getResources().getString(R.string.dialog_ok);
                Dialog dialog = DialogUtils.createAlertDialog(loginHelpPage, title, message, button, null);
                // The dialog is always created, but it is shown only while the activity is not
                // finishing, since Android cannot attach a window to a finishing activity.
                if (!loginHelpPage.isFinishing()) {
                    dialog.show();
                }
                break;
        }
    }
}
