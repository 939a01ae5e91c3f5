/*
 * Single-method callback that takes a WriteSink and an int limit and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface WriteCallback {
	void write(WriteSink sink, int limit) throws IOException;
}
