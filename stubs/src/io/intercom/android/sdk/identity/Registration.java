package io.intercom.android.sdk.identity;

/**
 * Stand-in for Intercom's user registration (the Intercom SDK is not on this build's class path).
 * Only the members the app calls: create() and withUserId, which keep the user id.
 */
public class Registration {
    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
