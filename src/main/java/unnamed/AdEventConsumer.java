/*
 * Dispatches each accepted value to one of two static handlers, chosen by the integer key fixed at
 * construction. The stored object is always passed as the first argument.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class AdEventConsumer implements Consumer {
    public final int key;
    public final Object value;

    public AdEventConsumer(Object obj, int i) {
        key = i;
        value = obj;
    }

    @Override
    public final void accept(Object value) {
        int key = this.key;
        Object value2 = this.value;
        // Key 0 casts the stored object to the first handler's type. Any other key treats it as a
        // String, so a mismatched object throws ClassCastException here.
        switch (key) {
            case 0:
                com.applovin.impl.sdk.ad.a.i1((com.applovin.impl.sdk.ad.a) value2, (com.applovin.impl.tl) value);
                return;
            default:
                com.applovin.impl.sdk.ad.b.L((String) value2, (com.applovin.impl.tl) value);
        }
    }
}
