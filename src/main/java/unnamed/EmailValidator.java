package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks typed email addresses before a login or subscription request goes out.
 */
public class EmailValidator extends androidx.lifecycle.ViewModel {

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
}
