/*
 * Holds an insertion-ordered parameter map, either empty or built by MapHelpers.toLinkedHashMap
 * from an ExtraParams' data.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ParamMap {
    public final LinkedHashMap entries;

    public ParamMap(ExtraParams extras) {
        this.entries = MapHelpers.toLinkedHashMap(extras.data);
    }

    public ParamMap() {
        this.entries = new LinkedHashMap<>();
    }
}
