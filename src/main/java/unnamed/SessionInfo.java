package unnamed;

/**
 * A login SDK session: the user id (the install's uuid for a guest) and its tokens, null for a
 * guest.
 */
public final class SessionInfo {
    public final String userId;
    public final String accessToken;
    public final String refreshToken;

    public SessionInfo(String userId, String accessToken, String refreshToken) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
