/*
 * Stateless singleton that writes a key/value entry as two named fields, key first and then value,
 * through a FieldWriter. The arguments arrive as Object, so the entry must be a KeyValueEntryImpl
 * or a ClassCastException follows.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryEncoder implements Encoder2 {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();
    public static final EncodedField KEY_DESCRIPTOR = EncodedField.named("key");
    public static final EncodedField VALUE_DESCRIPTOR = EncodedField.named("value");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        KeyValueEntry entry = (KeyValueEntry) obj;
        FieldWriter writer = (FieldWriter) obj2;
        KeyValueEntryImpl entryImpl = (KeyValueEntryImpl) entry;
        String key = entryImpl.key;
        writer.write(KEY_DESCRIPTOR, key);
        writer.write(VALUE_DESCRIPTOR, entryImpl.value);
    }
}
