/*
 * Three possible outcomes of an upgrade check, as enum constants.
 */
package unnamed;

public enum UpgradeCheckResult {
    UPGRADE_CHECK_NEW,
    UPGRADE_CHECK_HAS_MB3,
    UPGRADE_CHECK_HAS_BEFORE_MB3;
}
