/*
 * Immutable value pairing a file name with its raw bytes. Equality and hashing compare both by
 * content, so two instances built from equal names and equal byte arrays are interchangeable as
 * map keys.
 */
package unnamed;

import java.util.Arrays;

public final class NamedFile extends FileBase {
    public final String filename;
    public final byte[] contents;

    public NamedFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = true;
        if (obj == this) {
            return equals;
        }
        if (obj instanceof NamedFile) {
            // Arrays.equals compares element by element; comparing the array references would make
            // equal contents unequal.
            if (!filename.equals(((NamedFile) obj).filename) || !Arrays.equals(contents, (obj instanceof NamedFile ? ((NamedFile) obj) : (NamedFile) obj).contents)) {
                equals = false;
            }
            return equals;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((nameHash ^ 1000003) * 1000003) ^
        // contentHash; a null filename throws here and in equals.
        return (filename.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(contents);
    }

    @Override
    public final String toString() {
        // Prints every byte as a decimal number, so large files produce very long strings.
        return "File{filename=" + filename + ", contents=" + Arrays.toString(contents) + "}";
    }
}
