package unnamed;

import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;

/**
 * Error side of the account picker's token login: a refused token falls back to the mailed-code
 * login for the same address.
 */
public final class EmailLoginListener implements LoginErrorCallback {
    public final MbIdAccountPickerActivity activity;
    public final String email;

    public EmailLoginListener(MbIdAccountPickerActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void onError(int code, String message, lanmevia.mb32.model.Error error) {
        LoginTracker.requestLogin(this.activity, this.email, "MbIdAccountPickerActivity", "mbid", this.activity);
    }
}
