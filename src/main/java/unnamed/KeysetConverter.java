/*
 * Builds a summary of a Tink keyset by copying the primary key id and, for each key entry, its
 * type URL, status, output prefix type and key id into summary messages; no key material is
 * copied. The static block only sets DEFAULT_FLAGS to zero and looks up the UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.List;

public abstract class KeysetConverter
{
    public static final int DEFAULT_FLAGS;
    
    static {
        DEFAULT_FLAGS = 0;
        Charset.forName("UTF-8");
    }
    
    public static KeysetSummary toProto(final HpkeProtos hpkeProtos) {
        final com.google.crypto.tink.shaded.protobuf.d d = KeysetSummary.newBuilder();
        final int value = hpkeProtos.getPrimaryKeyId();
        // Every setter call on d.c, and on d2.c below, comes right after an f() call on the same
        // builder, and b() is called only once all fields are set.
        d.f();
        KeysetSummary.setPrimaryKeyId((KeysetSummary)d.c, value);
        for (final KeyEntry keyEntry : (List<KeyEntry>)hpkeProtos.getKeys()) {
            final com.google.crypto.tink.shaded.protobuf.d d2 = KeySummary.newBuilder();
            final String value2 = keyEntry.getKeyData().getTypeUrl();
            d2.f();
            KeySummary.setTypeUrl((KeySummary)d2.c, value2);
            final KeyStatus value3 = keyEntry.getStatus();
            d2.f();
            KeySummary.setStatus((KeySummary)d2.c, value3);
            final PrefixType value4 = keyEntry.getOutputPrefixType();
            d2.f();
            KeySummary.setOutputPrefixType((KeySummary)d2.c, value4);
            final int value5 = keyEntry.getKeyId();
            d2.f();
            KeySummary.setKeyId((KeySummary)d2.c, value5);
            final KeySummary keySummary = (KeySummary)d2.b();
            d.f();
            // Key summaries are added in the order getKeys() returns them; an empty key list
            // yields a summary holding only the primary key id.
            KeysetSummary.addKeyInfo((KeysetSummary)d.c, keySummary);
        }
        return (KeysetSummary)d.b();
    }
}
