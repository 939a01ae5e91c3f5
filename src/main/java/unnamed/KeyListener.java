package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of a text field in an overlay window: Back takes the focus off the field, which
 * closes its keyboard; other keys go on to the field.
 */
public final class KeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            view.clearFocus();
            return true;
        }
        return false;
    }
}
