/*
 * Implements PermissionGranter with an empty body and declares no members.
 */
package unnamed;

import androidx.test.internal.platform.content.PermissionGranter;

public final class NoOpPermissionGranter implements PermissionGranter {
}
