/*
 * Passes a stored WebView and script string to one of two static methods when run, with mode
 * choosing which.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewScriptRunner implements Runnable {
    public final int mode;
    public final WebView webView;
    public final String script;

    public WebViewScriptRunner(WebView webView, String script, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        int i = this.mode;
        String str = this.script;
        WebView webView = this.webView;
        // Mode 0 calls g; any other mode calls h, both with the stored WebView and script.
        switch (i) {
            case 0:
                com.applovin.impl.tr.g(webView, str);
                break;
            default:
                com.applovin.impl.tr.h(webView, str);
                break;
        }
    }
}
