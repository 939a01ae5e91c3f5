/*
 * Runnable that calls one method on a held object, chosen by the variant fixed at construction: 0
 * runs h, 1 runs o, and any other value runs k.
 */
package unnamed;

public final class AdTask implements Runnable {
    public final int variant;
    public final com.elvovia.ad.f ad;

    public AdTask(com.elvovia.ad.f ad, int variant) {
        this.variant = variant;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        com.elvovia.ad.f ad = this.ad;
        switch (variant) {
            case 0:
                ad.h();
                return;
            case 1:
                ad.o();
                return;
            default:
                ad.k();
                return;
        }
    }
}
