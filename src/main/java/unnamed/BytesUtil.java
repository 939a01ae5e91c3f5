/*
 * Converts bytes to a String with one char per byte, reading each byte as unsigned, so the result
 * is the ISO-8859-1 reading of the data.
 */
package unnamed;

import java.security.AccessController;

public abstract class BytesUtil {
    public static final int DEFAULT_FLAG;

    public static String toLatin1String(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];

        for(int i = 0; i != length; ++i) {
            // Masking with 255 stops sign extension: byte -1 becomes char 255, not 65535.
            chars[i] = (char)(bytes[i] & 255);
        }

        return new String(chars);
    }

    static {
        DEFAULT_FLAG = 0;
        try {
            String lineSeparator = (String)AccessController.doPrivileged(new LineSeparatorAction());
        } catch (Exception e) {
            try {
                String.format("%n");
            } catch (Exception ignored) {
            }
        }

    }
}
