package unnamed;

import android.app.AlertDialog;

/**
 * Task on an overlay onboarding sequence. The one kind in use (2) shows the sequence's next step
 * over the host's activity, with an OverlayOnboardingTracker told when it shows and is dismissed.
 */
public final class OverlayStepRunnable implements Runnable {
    public final int kind;
    public final OverlaySequence sequence;

    public OverlayStepRunnable(int kind, OverlaySequence sequence) {
        this.kind = kind;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        OverlaySequence overlaySequence = this.sequence;
        overlaySequence.index++;
        OverlayStep step = overlaySequence.steps.get(overlaySequence.index);
        OverlayOnboardingTracker tracker = new OverlayOnboardingTracker(overlaySequence, step);
        AlertDialog dialog = new AlertDialog.Builder(overlaySequence.host.activity).setMessage(step.text).create();
        dialog.setOnShowListener(d -> tracker.onShow());
        dialog.setOnDismissListener(d -> tracker.onDismiss());
        dialog.show();
    }
}
