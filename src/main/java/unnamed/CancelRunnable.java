/*
 * Runs one of two actions on a HintEvent: kind 0 sets its triggered flag, and any other kind calls
 * its update method.
 */
package unnamed;

public final class CancelRunnable implements Runnable {
    public final int kind;
    public final HintEvent owner;

    public CancelRunnable(HintEvent hintEvent, int n2) {
        this.kind = n2;
        this.owner = hintEvent;
    }

    @Override
    public final void run() {
        int n3 = this.kind;
        HintEvent hintEvent = this.owner;
        if (n3 != 0) {
            hintEvent.update();
            return;
        }
        hintEvent.triggered = true;
    }
}
