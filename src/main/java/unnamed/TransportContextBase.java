/*
 * Shared behaviour for EncodedCacheKey: a text form and a copy with a new priority. Every method
 * casts this to EncodedCacheKey, so only that subclass works.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContextBase {
    @Override
    public final String toString() {
        Object[] objArr = new Object[3];
        objArr[0] = ((EncodedCacheKey) this).key;
        objArr[1] = ((EncodedCacheKey) this).options;
        byte[] bArr = ((EncodedCacheKey) this).payload;
        // Flag 2 is Base64.NO_WRAP, so the payload prints on one line, and a null payload prints
        // as an empty string.
        objArr[2] = bArr == null ? "" : Base64.encodeToString(bArr, 2);
        return String.format("TransportContext(%s, %s, %s)", objArr);
    }

    public static ContextBuilder newBuilder() {
        ContextBuilder builder = new ContextBuilder();
        // Every builder starts at Priority.DEFAULT until the caller sets another priority.
        builder.setPriority(Priority.DEFAULT);
        return builder;
    }

    public final EncodedCacheKey withPriority(Priority priority) {
        ContextBuilder builder = TransportContextBase.newBuilder();
        builder.setKey(((EncodedCacheKey) this).key);
        builder.setPriority(priority);
        // The copy holds the same payload array reference as this key.
        builder.payload = ((EncodedCacheKey) this).payload;
        return builder.build();
    }
}
