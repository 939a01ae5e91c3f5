/*
 * Labelled constants TINK, CRUNCHY and NO_PREFIX, printed by their label; with no equals override,
 * instances compare by identity, so a newly built one never equals a constant.
 */
package unnamed;

public final class OutputPrefixType4 {
    public static final OutputPrefixType4 TINK = new OutputPrefixType4("TINK");
    public static final OutputPrefixType4 CRUNCHY = new OutputPrefixType4("CRUNCHY");
    public static final OutputPrefixType4 NO_PREFIX = new OutputPrefixType4("NO_PREFIX");
    public final String label;

    public OutputPrefixType4(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
