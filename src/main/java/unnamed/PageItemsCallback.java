/*
 * Single-method callback handed a raw, untyped ArrayList of results.
 */
package unnamed;

import java.util.ArrayList;

public interface PageItemsCallback {
    void onResult(ArrayList items);
}
