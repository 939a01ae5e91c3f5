/*
 * Pairs an int version with a KeyBody. It parses from several input shapes and writes the version
 * first and the body's encoding second, the order parseKey reads. Byte arrays and plain
 * InputStreams are converted and parsed again through the DataInputStream branch, so all parsing
 * ends there. equals and hashCode use both fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class VersionedKeyEncoding extends FlagBase {

    public final int version;
    public final KeyBody keyBody;

    public static VersionedKeyEncoding parseKey(Object object) throws IOException {
        if (object instanceof VersionedKeyEncoding) {
            return (VersionedKeyEncoding) object;
        }
        if (object instanceof DataInputStream) {
            DataInputStream stream = (DataInputStream) object;
            // The version is read as a 4-byte big-endian int before KeyBody.parse reads the rest
            // of the same stream; doing these steps the other way round would misread both.
            int version = stream.readInt();
            KeyBody keyBody = KeyBody.parse(object);
            return new VersionedKeyEncoding(version, keyBody);
        }
        // The stream built here is closed in finally, even when parsing throws.
        if (object instanceof byte[]) {
            InputStream stream = null;
            VersionedKeyEncoding result;
            try {
                stream = new DataInputStream(new ByteArrayInputStream((byte[]) object));
                result = parseKey(stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            return result;
        }
        // A DataInputStream never gets here because the earlier branch already matched it.
        if (object instanceof InputStream) {
            return parseKey(BitmapUtils.toDataInputStream((InputStream) object));
        }
        // null and any other type, such as a String, end here.
        throw new IllegalArgumentException(MetricsErrorHandler.concatObject("cannot parse ", object));
    }

    public VersionedKeyEncoding(int version, KeyBody subjectPublicKeyInfo) {
        super(false);
        this.version = version;
        this.keyBody = subjectPublicKeyInfo;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else if (object != null && VersionedKeyEncoding.class == object.getClass()) {
            VersionedKeyEncoding other = (VersionedKeyEncoding) object;
            if (this.version != other.version) {
                result = false;
            } else {
                result = this.keyBody.equals(other.keyBody);
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final byte[] getEncoded() {
        AnimationListener order = AnimationListener.createByteBuffer();
        order.writeInt(version);
        order.writeBytes(keyBody.getEncoded());
        return order.toByteArray2();
    }

    @Override
    public final int hashCode() {
        // 31 times the version plus the body hash: version 1 with body hash 10 gives 41.
        int base = 31 * version;
        return base + keyBody.hashCode();
    }
}
