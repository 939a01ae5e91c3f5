package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the Facebook login started by AppUtils.startFacebookLogin: on success the login flags
 * and token are stored and a success dialog is shown; once it closes (or if it cannot be shown)
 * the app's own login continues, traced with the source that started it.
 * The app part of the merged SongMenuCallback.
 */
public final class FacebookLoginResultCallback implements FacebookCallback<LoginResult> {
    public final Activity activity;
    public final String source;

    public FacebookLoginResultCallback(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onSuccess(LoginResult result) {
        String str;
        PreferenceCache.putBoolean(activity, "islogin", true);
        if (activity instanceof OnBoardingActivity) {
            PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
        }
        if (activity instanceof MainPage) {
            ((MainPage) activity).stopPlayback();
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Stores an empty string when there is no current access token.
        if (accessToken == null) {
            str = "";
        } else {
            str = accessToken.getToken();
        }
        MixerBoxUtils.sendTraceEvent(activity, "ConnectFB", null);
        PreferenceCache.putString(activity, "facebooktoken", str);
        PreferenceCache.putBoolean(activity, "keyisfacebooklogin", true);
        MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.dialog_loading), 1);
        Dialog dialog = DialogUtils.createMessageDialog(activity, activity.getResources().getString(R.string.login_success_title), activity.getResources().getString(R.string.successfully_login_content), activity.getResources().getString(R.string.dialog_ok), null);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> continueLogin());
        try {
            // A finishing activity gets no dialog and the login continues at once, as it does
            // if show throws.
            if (!activity.isFinishing()) {
                dialog.show();
            } else {
                continueLogin();
            }
        } catch (Exception e) {
            activity.runOnUiThread(this::continueLogin);
        }
    }

    /** Traces the Facebook login with its source and goes on with the app's own login. */
    public final void continueLogin() {
        JSONObject jSONObject = new JSONObject();
        try {
            // putOpt ignores a null value, so a null source sends the event without a "from"
            // field.
            jSONObject.putOpt("from", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(activity, "LoginFacebook", jSONObject);
        MixerBoxUtils.startLoginWithExtras(activity, null);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException facebookException) {
        facebookException.getMessage();
    }
}
