/*
 * Abstract subclass of AbstractHelper that declares no members of its own.
 */
package unnamed;

public abstract class BaseSettingsItem extends AbstractHelper {}
