/*
 * KeyedListView that also carries the RandomAccess marker interface. Its constructor passes all
 * four arguments straight to the superclass.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrapper extends KeyedListView implements RandomAccess {
    public RandomAccessWrapper(MultimapBase multimap, Object key, List delegate, KeyedCollectionView ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
