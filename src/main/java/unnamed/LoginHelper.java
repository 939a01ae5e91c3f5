package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;

/** The end of an e-mail login that the server answered: the verification screen its login type needs. */
public final class LoginHelper {
    private LoginHelper() {
    }

    /**
     * An ID login (MB_LOGIN) goes on to the code verification, an auth login (AUTH_LOGIN) to the
     * mail verification screen with the answer's model; from is the screen the login started on
     * (the activity's "from" extra, else its class name). authorizedEmail is the address the
     * answer names; the screens show the typed one.
     */
    public static void finishEmailLogin(String authorizedEmail, String email, EmailAuthorizationModel model, LoginType loginType, Activity activity) {
        String from = activity.getIntent().getStringExtra("from");
        if (from == null || from.isEmpty()) {
            from = activity.getClass().getSimpleName();
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("userEmail", email);
        Intent intent = new Intent();
        switch (loginType) {
            case MB_LOGIN:
                bundle.putSerializable("type", BannerType2.ON_BOARDING);
                bundle.putSerializable("verifyLoginType", TransitionMode.NORMAL);
                intent.setClass(activity, MBEmailVerifyActivity.class);
                break;
            case AUTH_LOGIN:
                bundle.putString("redirectFrom", from);
                bundle.putString("emailAuthModel", new Gson().toJson(model));
                intent.setClass(activity, EmailVerificationLoginActivity.class);
                break;
            default:
                return;
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
