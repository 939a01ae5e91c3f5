package unnamed;

/**
 * Lines moved out of the WidgetTutorialDialog constructor. WidgetTutorialDialog is constructed
 * nowhere in this version, and TutorialLayoutRunnable exists nowhere in the tree, so these lines
 * are kept here verbatim. This class is not part of the build.
 */
public final class WidgetTutorialDialogUnreached {
    public static void postLayoutRunnables(WidgetTutorialDialog dialog) {
        WidgetTutorialDialog self = dialog;
        // From WidgetTutorialDialog(Context), right after noButton.setOnClickListener(...), with
        // "this" standing for the dialog:
        // Posted so both runnables run after the first layout pass, once the text and phone area
        // have measured sizes.
        self.textView.post(new TutorialLayoutRunnable(self, 0));
        self.phoneArea.post(new TutorialLayoutRunnable(self, 1));
    }
}
