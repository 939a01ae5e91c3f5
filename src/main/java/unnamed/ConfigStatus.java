/*
 * Lists three configuration outcomes: valid, bad configuration, or an authentication error.
 */
package unnamed;

public enum ConfigStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR,
}
