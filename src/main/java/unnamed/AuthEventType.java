/*
 * Two auth event kinds, each tied to the lowercase, underscore-separated string that getValue
 * returns.
 */
package unnamed;

public enum AuthEventType {
    ON_TOKEN_CHANGED("on_token_changed"),
    ON_LOGIN_STATUS_CHANGED("on_login_status_changed");

    private final String value;

    AuthEventType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
