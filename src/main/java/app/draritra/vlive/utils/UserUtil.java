package app.draritra.vlive.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import app.draritra.vlive.DraritraManager;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;

/**
 * Name rules, the user's country, and user reports.
 */
public class UserUtil {

    /** Chinese, Japanese and Korean put the family name first, with no space. */
    public static boolean isLastNameFirstLanguage() {
        String language = Locale.getDefault().getLanguage();
        return language.equals("zh") || language.equals("ja") || language.equals("ko");
    }

    /** Letters, marks, spaces, apostrophes, hyphens and dots only; "" is valid. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\p{L}\\p{M} .'-]*");
    }

    /** Both fields hold a valid, non-blank name. */
    public static boolean isValidName(EditText firstName, EditText lastName) {
        String first = firstName.getText().toString().trim();
        String last = lastName.getText().toString().trim();
        return !first.isEmpty() && !last.isEmpty() && isValidName(first) && isValidName(last);
    }

    public static String concatName(String firstName, String lastName) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        if (first.isEmpty() || last.isEmpty()) {
            return first + last;
        }
        return isLastNameFirstLanguage() ? last + first : first + " " + last;
    }

    /** The network or SIM country, else the locale's, upper case (e.g. "US"). */
    public static String getUserCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = null;
        if (manager != null) {
            country = manager.getNetworkCountryIso();
            if (country == null || country.isEmpty()) {
                country = manager.getSimCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }

    /** Sends a report about a user (type "incident" or "cyberbullying") to the rooms API. */
    public static void reportUser(Activity activity, String type, String description, String userId,
                                  String userName, String userAvatar, String roomId) {
        JSONObject report = new JSONObject();
        try {
            report.put("token", DraritraManager.getInstance().config().getUserProfile().getToken());
            report.put("type", type);
            report.put("description", description);
            report.put("userId", userId);
            report.put("userName", userName);
            report.put("userAvatar", userAvatar);
            report.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.enqueuePostWithListener(ApiClient.buildUrl("draritra/reportUser", null), report, null);
    }
}
