package io.intercom.android.sdk;

import android.app.Application;

/**
 * Stand-in for Intercom's SDK entry point (the Intercom SDK is not on this build's class path).
 * Only the members the app calls: initialize, called once at start-up with the app's Intercom keys;
 * client() with registerIdentifiedUser and setLauncherVisibility, called when the main page
 * starts; displayMessageComposer, which opens the support chat (the settings' report and
 * cannot-log-in rows). There is no Intercom messenger without the SDK: nothing is shown, the
 * composer only counts how often it was asked for (messageComposerCount).
 */
public class Intercom {
    public static synchronized void initialize(Application application, String apiKey, String appId) {
    }

    /** Visibility of the messenger launcher button. */
    public enum Visibility {
        VISIBLE,
        GONE
    }

    private static final Intercom CLIENT = new Intercom();

    public static Intercom client() {
        return CLIENT;
    }

    public void registerIdentifiedUser(io.intercom.android.sdk.identity.Registration registration) {
    }

    public void setLauncherVisibility(Visibility visibility) {
    }

    /** How often the support chat's composer was asked for. */
    public int messageComposerCount;

    public void displayMessageComposer() {
        messageComposerCount++;
    }
}
