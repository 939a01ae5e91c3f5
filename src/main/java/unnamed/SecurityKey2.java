/*
 * Validates a key's byte array against its security category before storing it; only categories 5
 * and 6 are accepted, and each has one exact length.
 */
package unnamed;

public final class SecurityKey2 extends MiscUtils {
    public final int category;
    public final byte[] key;

    public SecurityKey2(int category, byte[] bytes) {
        int length = bytes.length;
        int expectedLength;
        // An unknown category throws before the length is checked. Example: category 5 accepts
        // exactly 14880 bytes and category 6 exactly 38432, so 14881 bytes under category 5
        // throws.
        if (category != 5) {
            if (category != 6) {
                throw new IllegalArgumentException(IndexingServiceFutureImpl.appendInt("unknown security category: ", category));
            }
            expectedLength = 38432;
        } else {
            expectedLength = 14880;
        }
        if (length != expectedLength) {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.category = category;
        this.key = AppUtils.cloneBytes(bytes);
    }
}
