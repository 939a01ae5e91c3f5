package com.synelix.mbid.loginsdk.data.model;

/**
 * The signed-in account ID, one row of the SDK database's "mbid" table (MbIdDao) and the JSON that
 * AccountPrefs keeps as a fallback copy.
 */
public final class MbId {
    private int id;
    private String uuid;
    private String username;
    private String email;
    private String encryptToken;
    private String token;

    public MbId(int id, String uuid, String username, String email, String encryptToken, String token) {
        this.id = id;
        this.uuid = uuid;
        this.username = username;
        this.email = email;
        this.encryptToken = encryptToken;
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getEncryptToken() {
        return encryptToken;
    }

    public String getToken() {
        return token;
    }
}
