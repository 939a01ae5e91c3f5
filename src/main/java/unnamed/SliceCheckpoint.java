/*
 * Immutable record of a file's extraction progress: status, path, byte offset, remaining bytes and
 * previous chunk. equals compares all five fields, treating two null paths as equal, and hashCode
 * mixes the same five fields so equal records hash alike.
 */
package unnamed;

public final class SliceCheckpoint {
    public final int status;
    public final String filePath;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;


    public SliceCheckpoint(int status, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.status = status;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SliceCheckpoint) {
            SliceCheckpoint stateFuse = (SliceCheckpoint) object;
            // Paths are compared null-safely; longs and ints are compared by value.
            return this.status == stateFuse.status
                    && (this.filePath == null ? stateFuse.filePath == null : this.filePath.equals(stateFuse.filePath))
                    && this.fileOffset == stateFuse.fileOffset
                    && this.remainingBytes == stateFuse.remainingBytes
                    && this.previousChunk == stateFuse.previousChunk;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and multiplied by 1000003, except the last, which is only XORed.
        // Longs fold their high and low 32 bits first; for example, fileOffset 0x1_00000002 folds
        // to 1 ^ 2 = 3.
        int result = status;
        result = (result ^ 1000003) * 1000003;
        result = (result ^ (filePath == null ? 0 : filePath.hashCode())) * 1000003;
        result = (result ^ (int) (fileOffset >>> 32 ^ fileOffset)) * 1000003;
        result = (result ^ (int) (remainingBytes >>> 32 ^ remainingBytes)) * 1000003;
        return result ^ previousChunk;
    }

    @Override
    public final String toString() {
        // The status appears under the label fileExtractionStatus.
        return StringBuilderHelper.appendAndFinish(new StringBuilder("SliceCheckpoint{fileExtractionStatus=").append(status).append(", filePath=")
                .append(filePath).append(", fileOffset=").append(fileOffset).append(", remainingBytes=").append(remainingBytes)
                .append(", previousChunk="), previousChunk, "}");
    }


}
