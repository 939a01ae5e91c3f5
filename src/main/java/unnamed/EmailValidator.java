package unnamed;

import android.app.Application;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks typed email addresses before a login or subscription request goes out.
 */
public class EmailValidator extends androidx.lifecycle.AndroidViewModel {
    /** The address the screens sharing this model (activity-scoped) work with; "" until one is set. */
    public String email = "";
    /** The page the subscription screen was opened as. */
    public String pageName = "";
    /** The kind of playlist whose subscription led to the subscription dialog. */
    public String secondary = "";
    /** An address (and its domain) the email subscription service turned down; shown in a warning. */
    public String unsupportedEmail = "";
    public String unsupportedDomain = "";
    /** Filter texts of the list pages whose playlist refs are remembered in playlistRefs. */
    public final Set<String> entries = new HashSet<>();
    /** Playlist ref to the filter text it was listed under. */
    public final Map<String, String> playlistRefs = new HashMap<>();
    /** Answer of the last subscription request: true once subscribed, false when it failed. */
    public final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> status = liveData;
    /** True once the subscription is on. */
    public boolean enabled;
    /** Error code of the last failed subscription request (0 when none was given). */
    public int code;

    public EmailValidator(Application application) {
        super(application);
    }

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

    /**
     * Turns on the email subscription for the address; the answer goes to liveData (and enabled,
     * code). page and from are where the request came from, for the trace log.
     */
    public void subscribe(String email, String page, String from) {
        this.email = email;
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            body.put("redirectFrom", page);
            body.put("from", from);
        } catch (JSONException ignored) {
        }
        ApiClient.enqueuePostJsonAsync(ApiClient.buildUrl("user/emsEnable", null), body,
                new ApiResponseCallback2(12, getApplication(), this, page, from));
    }

    /** Reports a finished account connection; the same trace as logLogin. */
    public void requestVerification(String email, String method, String from) {
        logLogin(email, method, from);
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
