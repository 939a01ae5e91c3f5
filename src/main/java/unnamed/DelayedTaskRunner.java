/*
 * Runnable that calls one of eleven static methods on an AppLovin sg object. The method is chosen
 * by a task id fixed at construction. Ids 0 to 9 each select their own method, and any other id
 * uses the default branch.
 */
package unnamed;

public final class DelayedTaskRunner implements Runnable {
    /**
     * Fixed when the runner is built, so a given runner makes the same call every time it runs.
     */
    public final int taskId;

    public final com.applovin.impl.sg owner;

    public DelayedTaskRunner(com.applovin.impl.sg owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        final com.applovin.impl.sg owner = this.owner;
        // Example: taskId 4 calls sg.j(owner), and taskId 42 or -1 falls to the default and calls
        // sg.n(owner).
        switch (taskId) {
            case 0:
                com.applovin.impl.sg.u(owner);
                break;
            case 1:
                com.applovin.impl.sg.p(owner);
                break;
            case 2:
                com.applovin.impl.sg.q(owner);
                break;
            case 3:
                com.applovin.impl.sg.s(owner);
                break;
            case 4:
                com.applovin.impl.sg.j(owner);
                break;
            case 5:
                com.applovin.impl.sg.t(owner);
                break;
            case 6:
                com.applovin.impl.sg.m(owner);
                break;
            case 7:
                com.applovin.impl.sg.o(owner);
                break;
            case 8:
                com.applovin.impl.sg.l(owner);
                break;
            case 9:
                com.applovin.impl.sg.k(owner);
                break;
            default:
                com.applovin.impl.sg.n(owner);
                break;
        }
    }
}
