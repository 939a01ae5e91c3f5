/*
 * Pairs a split file with its splitId, which must not be null, and bases equality, hash and string
 * form on both.
 */
package unnamed;

import java.io.File;
import java.util.Objects;

public final class SplitFileInfo {
    public final File splitFile;
    public final String splitId;

    public SplitFileInfo(File file, String str) {
        this.splitFile = file;
        // Only splitId is checked, so a null file passes here but makes equals and hashCode throw.
        Objects.requireNonNull(str, "Null splitId");
        this.splitId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SplitFileInfo)) {
            return false;
        }
        SplitFileInfo splitFileInfo = (SplitFileInfo) obj;
        return this.splitFile.equals(splitFileInfo.splitFile) && this.splitId.equals(splitFileInfo.splitId);
    }

    @Override
    public final int hashCode() {
        // The file hash is XORed with 1000003 and multiplied by 1000003, then XORed with the id
        // hash.
        return this.splitId.hashCode() ^ ((this.splitFile.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("SplitFileInfo{splitFile=").append(this.splitFile.toString()).append(", splitId="), this.splitId, "}");
    }
}
