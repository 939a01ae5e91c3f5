/*
 * Wraps named byte data as a StringValue built with 1 and false.
 */
package unnamed;

public final class BytesPayload
extends StringValue {
    public final byte[] data;

    public BytesPayload(byte[] bytes, String name) {
        super(1, name, false);
        this.data = AppUtils.cloneBytes(bytes);
    }
}
