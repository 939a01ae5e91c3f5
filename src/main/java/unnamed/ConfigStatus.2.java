/*
 * Two-value status that tells an acceptable configuration from a bad one.
 */
package unnamed;

public enum ConfigStatus {
   OK,
   BAD_CONFIG
}
