/*
 * Serializable record of a label, a category and two optional routers, with a hash and a text form
 * built from them.
 */
package unnamed;

import java.io.Serializable;

public final class NamedValueEntry implements Serializable {
    public final String label;
    public final EntryCategory category;
    public final DeepLinkRouter primary;
    public final DeepLinkRouter secondary;
    private static final long serialVersionUID = 1L;
    
    public NamedValueEntry(final String label, final EntryCategory category, final DeepLinkRouter primary, final DeepLinkRouter secondary) {
        this.label = label;
        this.category = category;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    @Override
    public final int hashCode() {
        // Only label and category feed the hash, so entries that differ only in their routers hash
        // equally. A null label or category throws NullPointerException here.
        return this.label.hashCode() ^ this.category.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder().append(this.label).append(": ").append(this.category.toString());
        final DeepLinkRouter primary = this.primary;
        // A null router is left out together with its separating space. For example, label a, a
        // category printing B, no primary and secondary S give "a: B S".
        final StringBuilder append2 = append.append((primary == null) ? "" : (" " + primary.toString()));
        final DeepLinkRouter secondary = this.secondary;
        return append2.append((secondary == null) ? "" : (" " + secondary.toString())).toString();
    }
}
