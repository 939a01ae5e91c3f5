/*
 * When run, passes the stored sdk object to one of three static calls chosen by kind: 0 goes to
 * pb.c, 1 to sr.h, and any other value to sr.g.
 */
package unnamed;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.j sdk;

    public DispatchRunnable8(int kind, com.applovin.impl.sdk.j sdk) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.pb.c(sdk);
                return;

            case 1:
                com.applovin.impl.sr.h(sdk);
                return;

            default:
                com.applovin.impl.sr.g(sdk);
                return;
        }
    }
}
