package unnamed;

/**
 * How the last token refresh of the login service ended: a new token, or a logout that cleared the
 * stored tokens.
 */
public enum TokenRefreshResult {
    SUCCESS_REFRESH,
    FAILURE_LOGOUT
}
