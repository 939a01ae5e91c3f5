/*
 * Runs one of four actions on a WebView, chosen by an int. Actions 0 and 1 call l.a and q.a, while
 * 2 and any other value load about:blank.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewTask implements Runnable {
    public final WebView webView;

    public final int action;

    @Override
    public final void run() {
        // The fields are copied into locals, and each branch makes exactly one call and then
        // returns.
        WebView webView = this.webView;
        int i = this.action;
        switch (i) {
            case 0:
                com.elvovia.ad.internal.view.l.a(webView);
                return;
            case 1:
                com.elvovia.ad.internal.view.q.a(webView);
                return;
            // Case 2 and the default do the same thing, so any value other than 0 or 1 blanks the
            // page.
            case 2:
                webView.loadUrl("about:blank");
                return;
            default:
                webView.loadUrl("about:blank");
                return;
        }
    }

    public WebViewTask(WebView webView, int action) {
        this.action = action;
        this.webView = webView;
    }
}
