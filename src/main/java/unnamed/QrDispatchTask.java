/*
 * Runnable that calls one of two static methods of the applovin qr class with its target: mode 0
 * calls e, and any other mode calls b.
 */
package unnamed;

import com.applovin.impl.qr;

public final class QrDispatchTask implements Runnable {
    public final int mode;
    public final qr qrTarget;

    public QrDispatchTask(qr qrVar, int i) {
        this.mode = i;
        this.qrTarget = qrVar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                qr.e(this.qrTarget);
                return;
            default:
                qr.b(this.qrTarget);
                return;
        }
    }
}
