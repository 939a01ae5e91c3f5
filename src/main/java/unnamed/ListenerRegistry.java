/*
 * Pairs a component descriptor with two separate sets for active and pending listeners, each new
 * and empty when the registry is created.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final ComponentDescriptor manager;
    public final HashSet activeListeners;
    public final HashSet pendingListeners;

    public ListenerRegistry(ComponentDescriptor componentDescriptor) {
        this.activeListeners = new HashSet();
        this.pendingListeners = new HashSet();
        this.manager = componentDescriptor;
    }
}
