/*
 * Two push channels, each carrying a name string that toString returns and equalsName compares.
 * fromString maps a name back to its channel.
 */
package unnamed;

public enum PushChannel {
    IAM(""),
    NOTIFICATION("notification");
    public static final EnumCompanion Companion = new EnumCompanion();
    private final String nameValue;

    PushChannel(String str) {
        this.nameValue = str;
    }

    public final boolean equalsName(String str) {
        Preconditions2.checkNotNull(str, "otherName");
        return Preconditions2.equal(this.nameValue, str);
    }

    @Override
    public String toString() {
        return this.nameValue;
    }

    // Falls back to NOTIFICATION when nothing matches.
    public static final PushChannel fromString(String str) {
        PushChannel pushChannel = null;
        Companion.getClass();
        // A null name skips the scan, so fromString(null) returns NOTIFICATION, just as an unknown
        // name such as "push" does.
        if (str != null) {
            PushChannel[] values = values();
            // Scans from the last constant backward, so NOTIFICATION is tried before IAM, and the
            // first match wins.
            for (int i = values.length - 1; i >= 0; i--) {
                if (values[i].equalsName(str)) {
                    pushChannel = values[i];
                    break;
                }
            }
        }
        return pushChannel == null ? NOTIFICATION : pushChannel;
    }
}
