/*
 * Holds an item list together with a ys4 source, an ArrayPool and a ContentResolver in final
 * fields; the constructor only stores them. Loading the class also creates one Accumulator(11),
 * whose reference is not kept.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public final class MediaList {

    public final ys4 source;
    public final ArrayPool store;
    public final ContentResolver resolver;
    public final List items;

    static {
        // The instance is created for its side effects only.
        new Accumulator(11);
    }

    public MediaList(ArrayList items, ys4 source, ArrayPool store, ContentResolver resolver) {
        this.source = source;
        this.store = store;
        this.resolver = resolver;
        this.items = items;
    }
}
