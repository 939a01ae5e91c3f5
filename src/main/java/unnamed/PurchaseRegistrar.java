/*
 * Runnable that registers with PurchasingService the two values read from the holder through the
 * static a and b accessors.
 */
package unnamed;

import com.amazon.device.iap.PurchasingService;

public final class PurchaseRegistrar implements Runnable {
    public final com.onesignal.a0 listenerHolder;
    public PurchaseRegistrar(com.onesignal.a0 listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void run() {
        PurchasingService.registerListener(com.onesignal.a0.a(listenerHolder), com.onesignal.a0.b(listenerHolder));
    }
}
