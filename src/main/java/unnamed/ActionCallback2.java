/*
 * Callback that forwards whatever object it is given, cast to s0, to one of four static r0
 * methods, along with the item and flag stored at construction. The type code picks the method: 0
 * calls K, 1 calls H, 2 calls V, and any other value calls Z.
 */
package unnamed;

public final class ActionCallback2 implements com.applovin.impl.hc.a {
    public final int type;
    public final com.applovin.impl.s0.a item;
    public final boolean flag;

    public ActionCallback2(com.applovin.impl.s0.a item, boolean flag, int type) {
        this.type = type;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public final void a(Object obj) {
        // Copying the fields into locals first changes nothing; every branch passes the same item
        // and flag.
        int type = this.type;
        boolean flag = this.flag;
        com.applovin.impl.s0.a item = this.item;
        switch (type) {
            case 0:
                com.applovin.impl.r0.K(item, flag, (com.applovin.impl.s0) obj);
                return;
            case 1:
                com.applovin.impl.r0.H(item, flag, (com.applovin.impl.s0) obj);
                return;
            case 2:
                com.applovin.impl.r0.V(item, flag, (com.applovin.impl.s0) obj);
                return;
            // Codes below 0 or above 2 all end up here, so a wrong code still runs Z instead of
            // failing.
            default:
                com.applovin.impl.r0.Z(item, flag, (com.applovin.impl.s0) obj);
                return;
        }
    }
}
