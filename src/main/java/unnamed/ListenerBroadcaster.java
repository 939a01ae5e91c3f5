/*
 * Passes each boolean change on to every listener in the router's item set, after first calling
 * HexChars.verify.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ListenerBroadcaster implements BooleanListener {

    public final DeepLinkRouter router;

    public ListenerBroadcaster(DeepLinkRouter deepLinkRouter) {
        this.router = deepLinkRouter;
    }

    @Override
    public final void onChanged(boolean z) {
        HexChars.verify();
        ArrayList arrayList;
        // Copy under the lock so listeners are notified without holding it
        synchronized (this.router) {
            // The router's items must be a Set of BooleanListener; listeners added or removed
            // while the loop runs take effect only on later calls.
            arrayList = new ArrayList((Set) this.router.items);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((BooleanListener) it.next()).onChanged(z);
        }
    }
}
