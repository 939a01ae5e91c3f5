/*
 * Builds a hint request that asks for email addresses, gets the Play services picker PendingIntent
 * for it, and starts it for a result under REQUEST_CODE; the impression trace is sent only when
 * that start succeeded.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Opens the device's email account picker. The picked Credential comes back to the activity's
 * onActivityResult under request code 111.
 */
public final class AccountPickerLauncher {
    public static final int REQUEST_CODE = 111;

    public static void launch(Activity activity, String from) {
        HintRequest request = new HintRequest.Builder().setEmailAddressIdentifierSupported(true).build();
        PendingIntent intent = Credentials.getClient(activity).getHintPickerIntent(request);
        try {
            activity.startIntentSenderForResult(intent.getIntentSender(), REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // A failed start returns before tracing, so no impression is logged for a picker that
            // never opened.
            return;
        }
        try {
            // Trace failures, JSON errors included, are swallowed so they cannot affect the picker
            // already started.
            JSONObject jObj = new JSONObject();
            jObj.put("action", "impression");
            jObj.put("from", from);
            MixerBoxUtils.sendTraceEvent(activity, "AccountPicker", jObj);
        } catch (Exception ignored) {
        }
    }
}
