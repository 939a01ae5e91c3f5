/*
 * Unlike EmailVerifyResp, this holder is filled field by field through setters. verifyToken,
 * challenge, coolDown and limit can be read back; expired, success, retryDelay and expiresIn have
 * setters only.
 */
package com.synelix.mbid.loginsdk.data.model;

/** A verification-code request as the app keeps it: token, challenge and the request limits. */
public final class SampleRequestVerifyResp {
    private String verifyToken;
    /**
     * A long, like expired in EmailVerifyResp, while the four limits below are int.
     */
    private long expired;
    private boolean success;
    private String challenge;
    /**
     * These four mirror the int fields of the same names in Detail, so the values can be copied
     * across one to one.
     */
    private int retryDelay;
    private int coolDown;
    private int limit;
    private int expiresIn;

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
    }

    public int getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(int coolDown) {
        this.coolDown = coolDown;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
