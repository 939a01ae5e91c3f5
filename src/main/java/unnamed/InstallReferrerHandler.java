package unnamed;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Handler for Install Referrer API, which is used to retrieve details about how your application got installed, including
 * the referrer, the timestamp when the referrer link was clicked, and the timestamp when the application install began.
 */
public final class InstallReferrerHandler implements InstallReferrerStateListener {

    /**
     * Used once per setup: after a successful read the client connection is ended.
     */
    public final InstallReferrerClient referrerClient;
    public final Context context;

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {

        // Any response code other than OK leaves without sending an event.
        InstallReferrerClient referrerClient = this.referrerClient;

        // Check if the responseCode is OK (0) which means that the setup was successful and the referrer details
        // can be fetched.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {

                // Attempt to retrieve the ReferrerDetails from the InstallReferrerClient.
                ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();

                String referrer = referrerDetails.getInstallReferrer();
                // Both timestamps are in seconds and are sent unconverted.
                long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
                long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();

                // The connection ends right after the three values are read and before the event
                // is built; an exception in the read ends it in the catch block instead.
                referrerClient.endConnection();

                // Creates a JSON object with the referrer information and logs it as the "InstallReferrer" event.
                String JSONEventName = "InstallReferrer";
                JSONObject eventProps = new JSONObject();

                eventProps.put("referrer", referrer);
                eventProps.put("referrerClickTime", referrerClickTime);
                eventProps.put("appInstallTime", appInstallTime);

                // Any exception thrown after the OK check, including one from sendTraceEvent, only
                // reaches the stack trace log.
                MixerBoxUtils.sendTraceEvent(context, JSONEventName, eventProps);
            }
            catch (Exception exception) {
                // Any errors that occur while trying to get the referrer details will be caught by this block.
                // The exception is then printed to the error log.
                exception.printStackTrace();
                referrerClient.endConnection();
            }
        }
    }

    /**
     * Called to notify that the connection to the Install Referrer service has been lost.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Constructor of InstallReferrerHandler takes two parameters: an InstallReferrerClient
     * instance and a Context instance.
     *
     * @param installReferrerClient The InstallReferrerClient used to interact with the referrer API.
     * @param context The context in which the app is running.
     */
    public InstallReferrerHandler(InstallReferrerClient installReferrerClient, Context context) {
        this.referrerClient = installReferrerClient;
        this.context = context;
    }
}
