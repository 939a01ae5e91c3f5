package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web client of an in-app web dialog: links tapped in its page go to the dialog's link handler
 * (the state holder's ShareHelper, or a plain ShareHelper without one).
 */
public final class IaaWebViewClient extends WebViewClient {
    public final Activity activity;
    public final DialogStateHolder stateHolder;

    public IaaWebViewClient(Activity activity, DialogStateHolder stateHolder) {
        this.activity = activity;
        this.stateHolder = stateHolder;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ShareHelper helper = stateHolder.value != null ? stateHolder.value : new ShareHelper();
        return helper.shouldOverrideUrl(activity, view, url);
    }
}
