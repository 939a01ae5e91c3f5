/*
 * A Serializable class with no state beyond its serial version; its constructor reads three static
 * defaults and keeps none of them.
 */
package unnamed;

import java.io.Serializable;

public final class DefaultSettings implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 생성자입니다. 기본값을 읽어 해당 클래스들을 초기화합니다.
	 */
	public DefaultSettings() {
		ConfigDefaults configDefaults = ConfigDefaults.DEFAULT;
		LimitDefaults limitDefaults = LimitDefaults.DEFAULT;
		int defaultFlags = AbstractSerializableModel.DEFAULT_FLAGS;
	}
}
