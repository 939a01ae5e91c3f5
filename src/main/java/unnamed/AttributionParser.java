/*
 * Maps a name to an AttributionType by testing each constant's name with TextUtil.matches. A null
 * name or no match falls back to UNATTRIBUTED.
 */
package unnamed;

public final class AttributionParser {
    public static AttributionType fromName(String name) {
        AttributionType match = null;
        if(name != null) {
            AttributionType[] values = AttributionType.values();
            int i;
            // Scans from the last constant down, so if several names match, the one declared
            // latest wins.
            for(i = values.length-1; i >= 0; --i) {
                AttributionType value = values[i];
                if(TextUtil.matches(value.name(), name)) {
                    match = value;
                    break;
                }
            }
        }

        return match == null ? AttributionType.UNATTRIBUTED : match;
    }
}
