/*
 * Combines ConfigElement and ConfigProvider and exposes the shared ConfigSourceDefaults.INSTANCE
 * as the constant defaults.
 */
package unnamed;

public interface ConfigSource extends ConfigElement, ConfigProvider
{
    ConfigSourceDefaults defaults = ConfigSourceDefaults.INSTANCE;
}
