/*
 * Runnable that dismisses the stored balloon when run; the balloon is checked for null when the
 * task is built.
 */
package unnamed;

public final class BalloonDismissTask implements Runnable {
    public final BalloonPopup balloon;

    public BalloonDismissTask(final BalloonPopup balloon) {
        Preconditions2.checkNotNull(balloon, "balloon");
        this.balloon = balloon;
    }

    @Override
    public final void run() {
        this.balloon.dismiss();
    }
}
