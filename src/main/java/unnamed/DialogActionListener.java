package unnamed;

public final class DialogActionListener implements InputCallback {

    public final int type;
    public final Object obj;

    public DialogActionListener(Object obj, int i) {
        this.type = i;
        this.obj = obj;
    }

    /**
     * Type 3: the onboarding "continue with email" sheet was confirmed; a valid address starts the
     * login, anything else only shows a toast.
     */
    @Override
    public final void accept(String input) {
        lanmevia.mb32.onboarding.OnBoardingActivity activity = (lanmevia.mb32.onboarding.OnBoardingActivity) this.obj;
        String email = input.trim();
        if (EmailValidator.isValidEmail(email)) {
            activity.startLogin(email, "continue_with_email");
        } else {
            android.widget.Toast.makeText(activity, activity.getString(lanmevia.mb32.R.string.enter_valid_email), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
