package unnamed;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * kind picks the case; target must have the type that case casts it to. Kind 4: a domain picked in
 * the onboarding email auto-complete list completes the typed address.
 */
public final class EpisodeRequest implements InputCallback {
    public final Object target;
    public final int kind;

    public EpisodeRequest(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(String domain) {
        switch (kind) {
            case 4: {
                OnBoardingActivity activity = (OnBoardingActivity) target;
                String typed = activity.binding.emailEditText.getText().toString().trim();
                int at = typed.indexOf('@');
                String local = at >= 0 ? typed.substring(0, at) : typed;
                String email = local + (domain.startsWith("@") ? domain : "@" + domain);
                activity.binding.emailEditText.setText(email);
                activity.binding.emailEditText.setSelection(email.length());
                activity.logEmailAutoCompleteAction("select");
                if (activity.emailAutoCompletePopup != null && activity.emailAutoCompletePopup.isShowing()) {
                    activity.emailAutoCompletePopup.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }
}
