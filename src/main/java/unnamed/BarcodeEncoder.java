/*
 * Contract for turning text into a BitGrid of a given format and size, with optional hints.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.Map;

public interface BarcodeEncoder {
    public BitGrid encode(String contents, CodeFormat format, int width, int height, Map hints) throws WriterException;
}
