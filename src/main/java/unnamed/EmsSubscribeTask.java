package unnamed;

/**
 * The confirm step of the full-page email prompt (ForceEmsDialogFragment): marks the prompt as
 * answered, so onStop schedules no reminder, turns on the email subscription for the address and
 * closes the prompt.
 */
public final class EmsSubscribeTask implements Runnable {
    public final ForceEmsDialogFragment dialog;
    public final String email;

    public EmsSubscribeTask(ForceEmsDialogFragment dialog, String email) {
        this.dialog = dialog;
        this.email = email;
    }

    @Override
    public final void run() {
        this.dialog.submitted = true;
        this.dialog.viewModel.subscribe(this.email, "loginWithEMSPromptDialog", "loginWithEMSPromptDialog");
        this.dialog.dismissAllowingStateLoss();
    }
}
