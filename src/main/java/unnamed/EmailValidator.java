package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks typed email addresses before a login or subscription request goes out.
 */
public class EmailValidator extends androidx.lifecycle.ViewModel {
    /** The address the screens sharing this model (activity-scoped) work with; "" until one is set. */
    public String email = "";

    /** True for a non-empty text in the form of an email address. */
    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isEmailValid(CharSequence email) {
        return isValidEmail(email);
    }

    public static boolean isValid(CharSequence email) {
        return isValidEmail(email);
    }

    /** The subscription dialogs' address field: enabled only for a valid address. */
    public static boolean isPasswordValid(CharSequence email) {
        return isValidEmail(email);
    }

    /** Reports a finished login to the trace log: the address, how it was made and the page it came from. */
    public void logLogin(String email, String method, String from) {
        JSONObject event = new JSONObject();
        try {
            event.put("email", email);
            event.put("method", method);
            event.put("from", from);
        } catch (JSONException ignored) {
        }
        MixerBoxUtils.sendTraceEvent(MyApplication.instance, "EmailLogin", event);
    }
}
