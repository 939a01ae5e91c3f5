/*
 * The fields have only getters, with no setters or constructor, so nothing in this class assigns
 * them and their values must come from deserializing an answer. The code's limits sit inside
 * detail.
 */
package com.synelix.mbid.loginsdk.data.model;

/** Answer to a verification-code request. */
public final class EmailVerifyResp {
    private String verifyToken;
    private String challenge;
    private long expired;
    private boolean success;
    private Detail detail;

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getChallenge() {
        return challenge;
    }

    public long getExpired() {
        return expired;
    }

    public boolean getSuccess() {
        return success;
    }

    public Detail getDetail() {
        return detail;
    }
}
