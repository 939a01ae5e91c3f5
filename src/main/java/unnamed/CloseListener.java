package unnamed;

import android.view.View;
import android.webkit.WebView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

/**
 * Close button of the main page's web dialog: the page is blanked first so it stops running, then
 * the dialog is cancelled.
 */
public final class CloseListener implements View.OnClickListener {
    public final int mode;
    public final MainPage page;

    public CloseListener(int mode, MainPage page) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (this.page.webDialog != null) {
            WebView webView = (WebView) this.page.webDialog.findViewById(R.id.wv_dialog);
            if (webView != null) {
                webView.loadUrl("about:blank");
            }
            this.page.webDialog.cancel();
        }
    }
}
