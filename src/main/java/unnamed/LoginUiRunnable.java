package unnamed;

import lanmevia.mb32.account.EmailLoginActivity;

/**
 * The e-mail login form while its request runs: kind 1 (the request goes out) disables the login
 * button so the address is not sent twice; any other kind (the request ended without a login)
 * enables it again.
 */
public final class LoginUiRunnable implements Runnable {
    public final EmailLoginActivity activity;
    public final int kind;

    public LoginUiRunnable(EmailLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.activity.binding.loginButton.setEnabled(this.kind != 1);
    }
}
