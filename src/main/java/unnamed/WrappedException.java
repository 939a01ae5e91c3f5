/*
 * Immutable exception record of type, reason, stack frames, nested cause and an overflow count,
 * compared and hashed by value.
 */
package unnamed;

public final class WrappedException extends AppException {
    public WrappedException(
            String type, String reason, ReadOnlyListView frames,
            AppException causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppException) {
            WrappedException other = (WrappedException) o;
            // type and frames must be non-null, while reason and causedBy may be null and then
            // match only another null.
            return this.type.equals(other.type)
                    && (this.reason == null ? other.reason == null : this.reason.equals(other.reason))
                    && this.frames.equals(other.frames)
                    && (this.causedBy == null ? other.causedBy == null : this.causedBy.equals(other.causedBy))
                    && this.overflowCount == other.overflowCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null reason or causedBy contributes 0, and overflowCount is XORed in last without a
        // further multiply, so counts 1 and 2 differ only in the low bits.
        int hash = (type.hashCode() ^ 1000003) * 1000003;
        hash = (hash ^ (reason == null ? 0 : reason.hashCode())) * 1000003;
        hash = (hash ^ frames.hashCode()) * 1000003;
        hash = (hash ^ (causedBy == null ? 0 : causedBy.hashCode())) * 1000003;
        return hash ^ overflowCount;
    }

    @Override
    public final String toString() {
        // finish receives the builder ending in the overflowCount label, then the count and the
        // closing brace.
        return StringBuilderUtils.finish(new StringBuilder("Exception{type=").append(type).append(", reason=").append(reason)
                .append(", frames=").append(frames).append(", causedBy=").append(causedBy).append(", overflowCount="),
                overflowCount, "}");
    }

    public final String type;
    public final String reason;
    public final ReadOnlyListView frames;
    public final AppException causedBy;
    public final int overflowCount;
}
