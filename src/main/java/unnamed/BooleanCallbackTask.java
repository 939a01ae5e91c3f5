/*
 * Runnable that hands the stored enabled flag to the listener held by a MixedRequestCallback,
 * calling onEnabledChanged on it when run.
 */
package unnamed;

public final class BooleanCallbackTask implements Runnable {
    public final int mode;
    public final MixedRequestCallback target;
    public final boolean enabled;

    @Override
    public final void run() {
        int mode = this.mode;
        boolean enabled = this.enabled;
        MixedRequestCallback target = this.target;
        switch (mode) {
            case 0:
                ((EnabledListener) target.listener).onEnabledChanged(enabled);
                break;
            default:
                ((EnabledListener) target.listener).onEnabledChanged(enabled);
                break;
        }

    }

    public BooleanCallbackTask(MixedRequestCallback target, boolean enabled,
                                int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
    }
}
