package unnamed;

import com.synelix.commonlib.init.ACPSWebView;

import org.json.JSONObject;

/**
 * Run on the UI thread by Navigator2.loadWebView for the ACPS web player's messages: kind 0
 * ("ready") sends the event the player queued while its page was not ready yet; kind 1 ("reload")
 * reloads the page, queueing events again until it reports ready.
 */
public final class WebViewLoadCallback implements Runnable {
    public final AcpsController controller;
    public final int kind;

    public WebViewLoadCallback(AcpsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ACPSWebView webView = Navigator2.webView;
        if (webView == null) {
            return;
        }
        if (kind == 0) {
            // The page said it is ready, so the queued event goes out now.
            webView.setMJavascriptReady(true);
            if (webView.getMHasPendingEvent()) {
                webView.setMHasPendingEvent(false);
                JSONObject pending = webView.getMPendingAction();
                webView.setMPendingAction(new JSONObject());
                webView.sendEvent(pending.optJSONObject("extra"), pending.optString("key"), pending.optJSONArray("installedApps"));
            }
            return;
        }
        webView.setMJavascriptReady(false);
        webView.reload();
    }
}
