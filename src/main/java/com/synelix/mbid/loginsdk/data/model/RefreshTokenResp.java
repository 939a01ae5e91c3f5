package com.synelix.mbid.loginsdk.data.model;

/** Answer to a token refresh: the new tokens, when they expire (epoch seconds) and whose they are. */
public final class RefreshTokenResp {
    private String accessToken;
    private long accessTokenExpiresAt;
    private String refreshToken;
    private long refreshTokenExpiresAt;
    private User user;
    private boolean isGeneric;

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccessTokenExpiresAt() {
        return accessTokenExpiresAt;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getRefreshTokenExpiresAt() {
        return refreshTokenExpiresAt;
    }

    public User getUser() {
        return user;
    }

    public boolean isGeneric() {
        return isGeneric;
    }
}
