/*
 * WebView chrome client whose behaviour depends on kind. Kind 0 consumes console messages, and
 * kind 1 turns new-window requests into EventBus events. Every kind grants the protected media
 * resource on permission requests. The other paths use the WebChromeClient defaults.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebChromeHandler extends WebChromeClient {
    public final int kind;

    public WebChromeHandler(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (kind) {
            case 0: {
                String message = consoleMessage.message();
                // Returning true marks the message as handled by this client.
                return true;
            }
            default: {
                return super.onConsoleMessage(consoleMessage);
            }
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
        switch (kind) {
            case 1: {
                WebView.HitTestResult result = view.getHitTestResult();
                // For a tapped link, the hit-test extra holds the link target, which is posted as
                // the url of BusEvent 37.
                final String extra = result.getExtra();
                BusEvent event = new BusEvent(37);
                event.url = extra;
                EventBus.getDefault().post(event);
                return true;
            }
            default: {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        switch (kind) {
            case 0: {
                // Both branches grant the same protected media resource.
                request.grant(new String[]{"android.webkit.resource.PROTECTED_MEDIA_ID"});
                return;
            }
            default: {
                request.grant(new String[]{"android.webkit.resource.PROTECTED_MEDIA_ID"});
                return;
            }
        }
    }
}
