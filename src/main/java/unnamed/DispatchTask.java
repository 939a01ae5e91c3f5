/*
 * Runnable that defers one of two static calls on the owner's class. It passes the stored owner
 * and argument, and the type code fixed at construction chooses the call.
 */
package unnamed;

public final class DispatchTask implements Runnable {

    public final int type;

    public final com.applovin.impl.wq.a owner;

    public final com.applovin.impl.n5 argument;

    public DispatchTask(com.applovin.impl.wq.a owner, com.applovin.impl.n5 argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        com.applovin.impl.n5 argument = this.argument;
        com.applovin.impl.wq.a owner = this.owner;
        // Type 0 selects i; every other value, negatives included, falls through to f.
        switch (type) {
            case 0:
                com.applovin.impl.wq.a.i(owner, argument);
                return;
            default:
                com.applovin.impl.wq.a.f(owner, argument);
        }
    }
}
