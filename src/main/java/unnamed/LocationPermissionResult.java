/*
 * The four outcomes of a location permission check, including a missing-manifest case.
 */
package unnamed;

public enum LocationPermissionResult {
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    LOCATION_PERMISSIONS_MISSING_MANIFEST,
    ERROR
}
