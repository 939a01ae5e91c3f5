/*
 * Two protocol choices: PROTOCOL_HTTP has ordinal 0 and PROTOCOL_HTTPS has ordinal 1.
 */
package unnamed;

public enum ProtocolType {
    PROTOCOL_HTTP,
    PROTOCOL_HTTPS
}
