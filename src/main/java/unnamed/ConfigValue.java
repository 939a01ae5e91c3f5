/*
 * Immutable value holding two long settings and a set of flags, with equality, hashing and text
 * built from all three fields.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ConfigValue)) {
            return false;
        } else {
            ConfigValue value = (ConfigValue) other;
            // flags must be non-null: equals and hashCode both call methods on it.
            return this.delta == value.delta && this.maxAllowedDelay == value.maxAllowedDelay && this.flags.equals(value.flags);
        }
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        // Each long is folded to an int by xoring its high and low halves, then the fields are
        // mixed by multiplying by 1000003 and xoring, so equal values always get equal hashes.
        return (((int)(delta ^ delta >>> 32) ^ 1000003) * 1000003 ^ (int)(maxAllowedDelay ^ maxAllowedDelay >>> 32)) * 1000003 ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        String flagsText = String.valueOf(this.flags);
        // 75 is only a starting capacity; the builder grows when the text is longer.
        StringBuilder builder = new StringBuilder(flagsText.length() + 75);
        builder.append("ConfigValue{delta=");
        builder.append(delta);
        builder.append(", maxAllowedDelay=");
        builder.append(maxAllowedDelay);
        builder.append(", flags=");
        builder.append(flagsText);
        builder.append("}");
        return builder.toString();
    }
}
