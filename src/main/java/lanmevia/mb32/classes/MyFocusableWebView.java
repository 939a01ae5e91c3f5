package lanmevia.mb32.classes;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView that always reports itself as a text editor, so its page can take keyboard input
 * inside a dialog. dialog is the dialog it is shown in.
 */
public class MyFocusableWebView extends WebView {
    public Dialog dialog;

    public MyFocusableWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
