package unnamed;

import java.io.Serializable;

/**
 * 바이트를 직렬화하기 위한 래퍼입니다.
 */
public final class SizedBytes implements Serializable {
	private static final long serialVersionUID = 1L;
	public final int length;
	public final byte[] data;

	/**
	 * 생성자입니다.
	 *
	 * @param length 길이
	 * @param data    바이트
	 */
	public SizedBytes(int length, byte[] data) {
		this.length = length;
		this.data = data;
	}

	/**
	 * 바이트의 복사본을 반환합니다.
	 */
	public final byte[] copyData() {
		return Navigator2.cloneBytes(this.data);
	}
}
