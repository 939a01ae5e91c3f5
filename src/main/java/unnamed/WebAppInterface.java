package unnamed;

import android.webkit.JavascriptInterface;

import lanmevia.mb32.player.WindowMusicService;

/**
 * The player page's bridge, added to the window player's WebView as `AndroidFunction`. The page calls
 * AndroidFunction.postMessage(name, value) with names such as showTime, onReady, onStateChanged, sendError
 * or sendTrace; each message is handled on the main thread by the service (DeferredTask3 kind 18).
 */
public final class WebAppInterface {
    public final WindowMusicService service;

    public WebAppInterface(WindowMusicService service) {
        this.service = service;
    }

    @JavascriptInterface
    public void postMessage(String name, String value) {
        if (name != null) {
            service.handler.post(new DeferredTask3(18, service, name, value));
        }
    }
}
