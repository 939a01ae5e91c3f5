/*
 * Opens a binary stream by first checking its header against MAGIC_BYTES, with this reader acting
 * as the StreamSource that judges the version. The same buffered stream is then wrapped in a
 * DataInputStream for typed reads.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;

public final class BinaryStreamReader implements StreamSource {
    public static final byte[] VERSION_BYTES = {1, 0, 0, 0};
    public static final byte[] MAGIC_BYTES = {117, 110, 97, 109};
    public final DataInputStream input;
    public int count;
    public int offset;
    public int flags;
    public int version;

    public BinaryStreamReader(BufferedInputStream inputStream) {
        // The header check runs before input is assigned, so typed reads through input begin after
        // whatever readIcuHeader consumed.
        AppUtilsLibraryParts.readIcuHeader(inputStream, MAGIC_BYTES, this);
        this.input = new DataInputStream(inputStream);
    }

    // Only the major version byte is compared.
    @Override
    public final boolean isVersionSupported(byte[] bytes) {
        // An empty array throws ArrayIndexOutOfBoundsException. For example, {1, 5, 0, 0} passes
        // because its first byte matches 1.
        return bytes[0] == VERSION_BYTES[0];
    }
}
