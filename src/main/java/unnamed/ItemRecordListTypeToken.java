/*
 * Captures ArrayList<ItemRecord> as TypeTokenBase's type argument in its class signature.
 */
package unnamed;

import java.util.ArrayList;

class ItemRecordListTypeToken extends TypeTokenBase<ArrayList<ItemRecord>> {
    public ItemRecordListTypeToken() {
    }
}
