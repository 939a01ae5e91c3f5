/*
 * Value wrapper around a tag map, with a shared EMPTY instance backed by an empty map; equality,
 * hash and text all derive from the map.
 */
package unnamed;

import java.util.Map;

public final class Tags {
    public static final Tags EMPTY = new Tags(java.util.Collections.emptyMap());

    public final Map tags;

    public Tags(Map map) {
        this.tags = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Tags) && Preconditions2.areEqual(this.tags, ((Tags) obj).tags);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public String toString() {
        return "Tags(tags=" + this.tags + ")";
    }
}
