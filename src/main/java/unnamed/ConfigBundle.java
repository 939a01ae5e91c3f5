/*
 * Immutable holder pairing settings, an item list, a content provider and a name; the constructor
 * stores each reference as given, so the caller's list is not copied.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ConfigBundle {

    public static final int NONE;

    public final LongPair settings;

    public final List items;

    public final ContentHolder provider;

    public final String name;

    static {
        NONE = 0;
        Collections.unmodifiableList((List) new PlaylistDao(1).state);
    }

    public ConfigBundle(LongPair settings, List items, ContentHolder provider, String name) {
        this.settings = settings;
        this.items = items;
        this.provider = provider;
        this.name = name;
    }
}
