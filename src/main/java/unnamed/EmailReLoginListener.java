package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * OK of the email re-login prompt (kind 0): a valid typed address starts the sign-in for it, from
 * the given source; an invalid one only shows a toast.
 */
public final class EmailReLoginListener implements InputCallback {
    public final int kind;
    public final MainPage page;
    public final String from;

    public EmailReLoginListener(int kind, MainPage page, String from) {
        this.kind = kind;
        this.page = page;
        this.from = from;
    }

    @Override
    public final void accept(String input) {
        MainPage page = this.page;
        String email = input.trim();
        if (!EmailValidator.isValidEmail(email)) {
            MixerBoxUtils.showToastMessage(page, page.getResources().getString(R.string.enter_valid_email), 1);
            return;
        }
        // The sign-in goes to the MB ID verifier when it is enabled, else to the email one.
        if (SysInfoManager.loadSysInfo().isMbIdEnable()) {
            LoginTracker.requestLogin(page, email, this.from, "mbid", new ActivityCallback(page, email, 0));
        } else {
            LoginTracker.requestAuthorization(page, email, this.from, "email", new ActivityCallback(page, email, 0));
        }
    }
}
