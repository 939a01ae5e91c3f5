package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import lanmevia.mb32.info.PopInfoView;

/**
 * A delayed UI step, chosen by kind, run on the target a caller posts it for. Kind 3 focuses the
 * comment field shown by CommentFieldController and opens the keyboard for it; kind 28 starts
 * hiding the view PopInfoView shows for a moment.
 */
public final class OverlayHideTask implements Runnable {
    public final Object target;
    public final int kind;

    public OverlayHideTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                CommentFieldController controller = (CommentFieldController) target;
                controller.editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) controller.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(controller.editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 28:
                ((PopInfoView) target).startHideAnimation();
                return;
        }
    }
}
