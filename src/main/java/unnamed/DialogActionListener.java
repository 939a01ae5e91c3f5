package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class DialogActionListener implements DialogInterface.OnClickListener, InputCallback {

    public final int type;
    public final Object obj;

    public DialogActionListener(Object obj, int i) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The type decides how obj is cast: 0 expects a Uri, 1 a Runnable, and any other value a
        // ue. A mismatched obj throws ClassCastException on click.
        switch (type) {
            case 0:
                com.applovin.impl.h4.c((Uri) this.obj, dialog, which);
                return;
            case 1:
                com.applovin.impl.kb.e((Runnable) this.obj, dialog, which);
                return;
            default:
                com.applovin.impl.ue.e((com.applovin.impl.ue) this.obj, dialog, which);
                return;
        }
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
