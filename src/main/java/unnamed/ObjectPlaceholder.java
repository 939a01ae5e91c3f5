/*
 * Holds the bytes of the quoted text "[OBJECT]", encoded with CharsetConstants.DEFAULT once per
 * instance.
 */
package unnamed;

public final class ObjectPlaceholder {

    public final byte[] bytes;

    public ObjectPlaceholder() {
        byte[] placeBytes = "\"[OBJECT]\"".getBytes(CharsetConstants.DEFAULT);
        this.bytes = placeBytes;
    }
}
