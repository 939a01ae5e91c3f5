package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Updates the episode comment field after a send (ResponseHandler2 kind 3, owner the
 * CommentFieldController): 0 clears the input and hides the keyboard, 1 restores the send button
 * and ends the loading state, any other value also shows a try-again toast.
 */
public final class ProgressRunnable implements Runnable {
    public final ResponseHandler2 handler;
    public final int kind;

    public ProgressRunnable(ResponseHandler2 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CommentFieldController controller = (CommentFieldController) handler.owner;
        switch (kind) {
            case 0: {
                controller.editText.setText("");
                InputMethodManager manager = (InputMethodManager) controller.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(controller.editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                controller.editText.clearFocus();
                return;
            }
            case 1:
                controller.sendButton.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new LoadingEvent(false));
                return;
            default:
                MixerBoxUtils.showToastMessage(controller.activity, controller.activity.getString(R.string.try_again_later), Toast.LENGTH_LONG);
                controller.sendButton.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new LoadingEvent(false));
        }
    }
}
