/*
 * Pairs a config source with a clone of the given options, not the caller's object.
 */
package unnamed;

public final class ConfigHolder4
{
	public final ConfigSource source;
	public final ConfigOptions config;

	public ConfigHolder4(final ConfigSource source, final ConfigOptions config)
	{
		super();
		this.source = source;
		this.config = (ConfigOptions) config.clone();
	}
}
