/*
 * Runs one of three static q9 calls on a stored target, chosen by an int. Action 0 calls B, action
 * 1 calls C, and any other value calls A.
 */
package unnamed;

public final class AppLovinTask implements Runnable {
    public final com.applovin.impl.q9 target;

    public final int action;

    public AppLovinTask(com.applovin.impl.q9 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The fields are copied into locals before the switch. Every branch passes the same target
        // and returns at once, so only one call ever runs per run().
        com.applovin.impl.q9 target = this.target;
        int i = this.action;
        switch (i) {
            case 0:
                com.applovin.impl.q9.B(target);
                return;
            case 1:
                com.applovin.impl.q9.C(target);
                return;
            // Negative values and values above 1 all land here.
            default:
                com.applovin.impl.q9.A(target);
                return;
        }
    }
}
