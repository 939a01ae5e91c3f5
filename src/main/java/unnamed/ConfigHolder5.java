package unnamed;

public final class ConfigHolder5 {
	public final ConfigSource config;

	/**
	 * 생성자입니다.
	 *
	 * @param config 컨피그
	 */
	public ConfigHolder5(ConfigInput config) {
		this.config = config;
	}
}
