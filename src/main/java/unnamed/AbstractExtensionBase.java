/*
 * Abstract class that adds no members of its own to DialogUtils.
 */
package unnamed;

public abstract class AbstractExtensionBase extends DialogUtils {
}
