package lanmevia.mb32;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import stubs.player.PlayerPageStandIn;

/**
 * The host's part of the online player page (a Robolectric shadow of WebView, named in robolectric.properties): no page
 * script runs under the host, so a WebView that loads the player page gets the page's stand-in
 * (stubs.player.PlayerPageStandIn), which answers through the JavaScript bridge the app added to that WebView. What the
 * app then loads into the WebView and the scripts it evaluates there reach the stand-in as they reach a page.
 */
@Implements(WebView.class)
public class PlayerPageHost extends ShadowWebView {
    private PlayerPageStandIn page;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        if (page == null && PlayerPageStandIn.serves(url) && getJavascriptInterface(PlayerPageStandIn.BRIDGE) != null) {
            page = new PlayerPageStandIn(getJavascriptInterface(PlayerPageStandIn.BRIDGE));
        }
        if (page != null) {
            page.load(url);
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        super.evaluateJavascript(script, resultCallback);
        if (page != null) {
            page.evaluate(script, resultCallback);
        }
    }

    @Implementation
    @Override
    protected void destroy() {
        super.destroy();
        if (page != null) {
            page.load("about:blank");
        }
    }
}
