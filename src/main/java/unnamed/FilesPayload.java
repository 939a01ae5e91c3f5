/*
 * Value type that pairs a ReadOnlyListView of files with an orgId string that may be null.
 * Equality, hashing and the text form are all built from these two fields alone.
 */
package unnamed;

public final class FilesPayload extends FilesPayloadBase {
    public final ReadOnlyListView files;
    public final String orgId;

    public FilesPayload(final ReadOnlyListView files, final String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean matches = true;
        if (o != this) {
            if (o instanceof FilesPayloadBase) {
                final FilesPayloadBase filesPayloadBase = (FilesPayloadBase) o;
                final ReadOnlyListView files = this.files;
                final ReadOnlyListView files2 = ((FilesPayload) filesPayloadBase).files;
                if (files.equals(files2)) {
                    final String orgId = this.orgId;
                    final String orgId2 = ((FilesPayload) filesPayloadBase).orgId;
                    // orgId is compared in a null-safe way: two nulls match, a null never matches
                    // a non-null, and otherwise String.equals decides.
                    if (orgId == null) {
                        if (orgId2 == null) {
                            return matches;
                        }
                    } else if (orgId.equals(orgId2)) {
                        return matches;
                    }
                }
            }
            // Reached when the other object is not a FilesPayloadBase, when the file lists differ,
            // or when the orgIds differ.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hash = this.files.hashCode();
        final String orgId = this.orgId;
        int hashCode;
        if (orgId == null) {
            hashCode = 0;
        } else {
            hashCode = orgId.hashCode();
        }
        // 0xF4243 is 1000003, the same prime used as the multiplier. The list hash is xor'd with
        // it and multiplied, and the orgId hash is then xor'd in last. A null orgId adds 0, so two
        // payloads that equals treats as equal also hash equally. For example, a list hash of 0
        // and a null orgId give 1000003 * 1000003, wrapped to int.
        return (hash ^ 0xF4243) * 1000003 ^ hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FilesPayload{files=");
        sb.append(this.files);
        sb.append(", orgId=");
        return LayoutUtils.appendTwoStrings(sb, this.orgId, "}");
    }
}
