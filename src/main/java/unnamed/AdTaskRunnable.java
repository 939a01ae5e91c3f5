/*
 * Runnable that holds a target and an action number and, when run, calls one of seven operations
 * on that target, chosen by the number.
 */
package unnamed;

public final class AdTaskRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.u9 task;

    public AdTaskRunnable(com.applovin.impl.u9 task, int action) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {
        int i = action;
        com.applovin.impl.u9 target = task;
        // Actions 0 to 4 call static methods with the target as argument, and 5 calls N on it. Any
        // other value, negative ones included, falls through to L.
        switch (i) {
            case 0: com.applovin.impl.u9.B(target); break;
            case 1: com.applovin.impl.u9.D(target); break;
            case 2: com.applovin.impl.u9.C(target); break;
            case 3: com.applovin.impl.u9.A(target); break;
            case 4: com.applovin.impl.u9.F(target); break;
            case 5: target.N(); break;
            default: target.L(); break;
        }
    }
}
