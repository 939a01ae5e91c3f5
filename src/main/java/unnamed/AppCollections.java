/*
 * Holds one collection, built once at class load from loaded services.
 */
package unnamed;

import java.util.Collection;

public abstract class AppCollections {
    public static final Collection cachedItems = (Collection) CollectionUtils.unwrap(ServiceLists.toList(ComposeHelper.loadServices()));
}
