package io.intercom.android.sdk;

import android.app.Application;

/**
 * Stand-in for Intercom's SDK entry point (the Intercom SDK is not on this build's class path).
 * Only the member the app calls: initialize, called once at start-up with the app's Intercom keys.
 * It does nothing: there is no Intercom messenger without the SDK.
 */
public class Intercom {
    public static synchronized void initialize(Application application, String apiKey, String appId) {
    }
}
