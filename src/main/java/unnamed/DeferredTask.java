/*
 * Runnable that later calls one of three static y4 methods with the stored target, chosen by mode:
 * 0 runs y4.f, 1 runs y4.d, and every other value runs y4.g.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final com.applovin.impl.y4 target;

    public DeferredTask(com.applovin.impl.y4 y4Var, int i) {
        this.mode = i;
        this.target = y4Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        com.applovin.impl.y4 y4Var = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.y4.f(y4Var);
                return;
            case 1:
                com.applovin.impl.y4.d(y4Var);
                return;
            default:
                com.applovin.impl.y4.g(y4Var);
                return;
        }
    }
}
