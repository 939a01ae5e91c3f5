package com.synelix.mbid.loginsdk.data.model;

/** Limits of a code request (seconds and counts) and the mail that carried the code. */
public final class Detail {
    private int retryDelay;
    private int coolDown;
    private int limit;
    private int expiresIn;
    private EmailSending emailSending;

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getCoolDown() {
        return coolDown;
    }

    public int getLimit() {
        return limit;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public EmailSending getEmailSending() {
        return emailSending;
    }
}
