/*
 * Submits a dialog's text field from the keyboard: when the search or done action fires, the Enter
 * key goes down, or an action arrives without a key event, and the field holds text, the dialog is
 * closed and the text goes to an InputCallback. The event is consumed only in that case; otherwise
 * the listener returns false and the dialog stays open.
 */
package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionListener2 implements EditText.OnEditorActionListener {

    public final EditText editText;
    /**
     * Typed as Object, so only an InputCallback instance receives the text; any other value leaves
     * every action unconsumed.
     */
    public final Object callback;
    public final Dialog dialog;

    public EditorActionListener2(EditText editText, Object callback, Dialog dialog) {
        this.editText = editText;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Key-up and other non-down events are rejected, so one physical Enter press submits once.
        if (null != event && KeyEvent.ACTION_DOWN != event.getAction()) {
            return false;
        }

        // A null event qualifies whatever the action id is, since the null check is joined to the
        // others by OR.
        if (EditorInfo.IME_ACTION_SEARCH == actionId ||
                EditorInfo.IME_ACTION_DONE == actionId ||
                null == event || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            if (editText.getText() != null && editText.getText().length() > 0) {
                if (callback instanceof InputCallback) {
                    // The dialog is dismissed before the callback gets the text.
                    dialog.dismiss();
                    ((InputCallback)callback).accept(editText.getText().toString());
                    return true;
                }
            }
        }

        return false;
    }
}
