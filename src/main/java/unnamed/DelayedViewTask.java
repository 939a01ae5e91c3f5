/*
 * Runnable that carries out one deferred action on a view, chosen by kind. Kind 0 asks the input
 * method service to show the soft keyboard for the view; any other kind loads about:blank into the
 * WebView stored in the view's tag.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import lanmevia.mb32.R;

public final class DelayedViewTask implements Runnable {
    public final int kind;
    public final View view;

    public DelayedViewTask(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = this.view;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(this.view, 1);
                return;
            default:
                ((WebView) this.view.getTag(R.id.dialog_webview_item_id)).loadUrl("about:blank");
                return;
        }
    }
}
