/*
 * Runnable that runs the primary task of a SponsorDialog when its action is 0, and the secondary
 * task for any other action value.
 */
package unnamed;

import app.draritra.vlive.ui.dialogs.SponsorDialog;

public final class SponsorDialogRunnable implements Runnable {
    public final int action;
    public final SponsorDialog dialog;

    public SponsorDialogRunnable(SponsorDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int i = action;
        SponsorDialog sponsorDialog = dialog;
        switch (i) {
            case 0: SponsorDialog.runPrimaryTask(sponsorDialog); break;
            default: SponsorDialog.runSecondaryTask(sponsorDialog); break;
        }
    }
}
