/*
 * Single-method callback that is handed a raw, untyped ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemsCallback {
    void onItemsReady(ArrayList list);
}
