/*
 * Immutable value that holds an OS release, a code name and a root flag, with value-based
 * equality, hashing and a readable string form.
 */
package unnamed;

public final class OsData {
    public final boolean isRooted;
    public final String osCodeName;
    public final String osRelease;

    /**
     * Neither string may be null. osRelease is checked first, then osCodeName, and each failure
     * throws a NullPointerException that names the field.
     */
    public OsData(String osRelease, String osCodeName, boolean isRooted) {
        if (osRelease != null) {
            this.osRelease = osRelease;
            if (osCodeName != null) {
                this.osCodeName = osCodeName;
                this.isRooted = isRooted;
            } else {
                throw new NullPointerException("Null osCodeName");
            }
        } else {
            throw new NullPointerException("Null osRelease");
        }
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof OsData) {
                OsData other = (OsData) obj;
                // Equal only to another OsData with equal strings and the same root flag.
                if (this.osRelease.equals(other.osRelease) && this.osCodeName.equals(other.osCodeName) && this.isRooted == other.isRooted) {
                    return equal;
                }
            }

            equal = false;
            return equal;
        }
    }

    public final int hashCode() {
        // Folds each field in with XOR and the multiplier 1000003; 1231 and 1237 are the hashes
        // Boolean uses for true and false.
        return ((this.osRelease.hashCode() ^ 1000003) * 1000003 ^ this.osCodeName.hashCode()) * 1000003 ^ (this.isRooted ? 1231 : 1237);
    }

    /**
     * Example output: OsData{osRelease=14, osCodeName=REL, isRooted=false}.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OsData{osRelease=");
        sb.append(this.osRelease);
        sb.append(", osCodeName=");
        sb.append(this.osCodeName);
        sb.append(", isRooted=");
        sb.append(this.isRooted);
        sb.append("}");
        return sb.toString();
    }
}
