/*
 * Runnable that, when run, calls one of four static x9 methods on the stored handler, chosen by
 * kind: 0 calls C, 1 calls D, 2 calls A, and any other value falls through to B.
 */
package unnamed;

public final class AdRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.x9 adHandler;

    public AdRunnable(com.applovin.impl.x9 adHandler, int kind) {
        this.kind = kind;
        this.adHandler = adHandler;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final com.applovin.impl.x9 adHandler = this.adHandler;
        switch (kind) {
            case 0: {
                com.applovin.impl.x9.C(adHandler);
                return;
            }
            case 1: {
                com.applovin.impl.x9.D(adHandler);
                return;
            }
            case 2: {
                com.applovin.impl.x9.A(adHandler);
                return;
            }
        }
        com.applovin.impl.x9.B(adHandler);
    }
}
