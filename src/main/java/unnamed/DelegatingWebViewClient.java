/*
 * Sends WebView URL loads to the app's deep-link handling first and falls back to ShareHelper's
 * default. The owner supplies the MainPage that DeepLinkRouter needs.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The value of of decides how owner is cast: 0 as InterstitialCountdownTimer, 1 as
 * MailboxFragment. A mismatched pair throws ClassCastException. Kind 2 is constructed nowhere
 * (DelegatingWebViewClientUnreached).
 */
public final class DelegatingWebViewClient extends ShareHelper {
    public final Object owner;
    public final int of;

    @Override
    public final void onAuthorizationResult(KeyValue homeImageUrl) {
        // The switch has only a default branch, so every kind ignores the authorization result.
        switch (this.of) {
            default:
                break;
        }
    }

    @Override
    public final boolean shouldOverrideUrl(Activity activity, WebView view, String url) {
        switch (this.of) {
            case 0:
                // A handled URL notifies WebLinkHandler and returns true, which tells the WebView
                // not to load it; an unhandled URL goes to the superclass.
                if (new DeepLinkRouter(((InterstitialCountdownTimer) this.owner).mainPage).handleUri(url)) {
                    WebLinkHandler.onLinkHandled();
                    return true;
                }
                return super.shouldOverrideUrl(activity, view, url);
            case 1:
                MailboxFragment mailboxFragment = (MailboxFragment) this.owner;
                FragmentActivity hostActivity = mailboxFragment.getActivity();
                // getActivity gives null for a detached fragment, and null fails the instanceof
                // test, as does any host that is not a MainPage. Such loads fall through to the
                // superclass.
                if ((hostActivity instanceof MainPage) && new DeepLinkRouter((MainPage) hostActivity).handleUri(url)) {
                    WebLinkHandler.onLinkHandled();
                    return true;
                }
                return super.shouldOverrideUrl(activity, view, url);
            default:
                return super.shouldOverrideUrl(activity, view, url);
        }
    }

    /**
     * of is not checked here; a value with no case only reaches the superclass in
     * shouldOverrideUrl.
     */
    public DelegatingWebViewClient(Object owner, int of) {
        this.of = of;
        this.owner = owner;
    }
}
