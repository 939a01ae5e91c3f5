package com.onesignal;

/**
 * Stand-in for OneSignal's main class as the shrunk code names it (`x`). No served OneSignal
 * version matches the code, so only the members app code calls are here: g(), called when the main
 * screen starts, right after it cancels its own pending notification, to clear the SDK's posted
 * notifications. Without the SDK nothing was posted by it, so there is nothing to clear.
 * initWithContext and setAppId (named as in OneSignal's public API) start the SDK at process start
 * (unnamed.OneSignalInitAction); without the SDK there is nothing to start. getDeviceState,
 * setExternalUserId and sendTags (OneSignal's public API) read the device's push state and label
 * the device for the push server; without the SDK there is no state (null) and nothing to label.
 */
public final class x {
    private x() {
    }

    public static void g() {
    }

    public static void initWithContext(android.content.Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static Object getDeviceState() {
        return null;
    }

    public static void setExternalUserId(String externalId) {
    }

    public static void sendTags(org.json.JSONObject tags) {
    }
}
