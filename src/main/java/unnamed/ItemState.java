/*
 * Mutable holder whose level starts at 1, label as an empty string, entries as an empty list, and
 * owner unset.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemState {

    public Integer level;
    public String label;
    public final ArrayList entries;
    public ItemOwner owner;

    public ItemState() {
        super();
        this.level = 1;
        this.label = "";
        this.entries = new ArrayList();
    }
}
