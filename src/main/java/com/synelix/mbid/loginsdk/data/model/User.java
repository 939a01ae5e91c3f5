package com.synelix.mbid.loginsdk.data.model;

/** The account a token answer belongs to. */
public final class User {
    private String uuid = "";

    public String getUuid() {
        return uuid;
    }
}
