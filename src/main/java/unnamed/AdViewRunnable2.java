/*
 * Runnable that carries an ad view, a time value and an integer type, and passes the view and time
 * to one of two static routines of w9 chosen by the type when run.
 */
package unnamed;

public final class AdViewRunnable2
        implements Runnable {
    public final int type;
    public final com.applovin.impl.adview.l adView;
    public final long time;

    public AdViewRunnable2(com.applovin.impl.adview.l adView, long time, int type) {
        this.type = type;
        this.adView = adView;
        this.time = time;
    }

    @Override
    public final void run() {
        // Type 0 leaves the switch and calls w9.d. Every other value, negatives included, takes
        // the default branch, calls w9.c and returns first.
        switch (this.type) {
            default: {
                com.applovin.impl.w9.c(this.adView, this.time);
                return;
            }
            case 0: 
        }
        com.applovin.impl.w9.d(this.adView, this.time);
    }
}
