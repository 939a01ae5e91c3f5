/*
 * Key made of a string, a byte array and options, compared by content so that two keys with equal
 * bytes match.
 */
package unnamed;

import java.util.Arrays;

public final class EncodedCacheKey extends TransportContextBase {

    public final String key;
    /**
     * Compared with Arrays.equals and hashed with Arrays.hashCode, so equality goes by byte
     * content and not by array identity.
     */
    public final byte[] payload;
    public final KeyOptions options;

    public EncodedCacheKey(String str, byte[] bArr, KeyOptions eventInternal) {
        this.key = str;
        this.payload = bArr;
        this.options = eventInternal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContextBase) {
            EncodedCacheKey eventInternal = (EncodedCacheKey) ((TransportContextBase) obj);
            if (this.key.equals(eventInternal.key)) {
                boolean z = eventInternal instanceof EncodedCacheKey;
                EncodedCacheKey eventInternal2 = z ? (EncodedCacheKey) eventInternal : (EncodedCacheKey) eventInternal;
                if (Arrays.equals(this.payload, eventInternal2.payload) && this.options.equals(eventInternal2.options)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in by XOR, and the running value is multiplied by 1000003
        // between fields, so swapping field values changes the result.
        return ((((this.key.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003) ^ this.options.hashCode();
    }
}
