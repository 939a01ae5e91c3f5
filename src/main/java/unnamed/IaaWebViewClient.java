package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web client of an in-app web dialog: links tapped in its page go to the dialog's link handler
 * (the state holder's ShareHelper, or a plain ShareHelper without one). A preloaded dialog is shown
 * once its page has loaded, while its activity is still up.
 */
public final class IaaWebViewClient extends WebViewClient {
    public final Activity activity;
    public final DialogStateHolder stateHolder;

    /** The dialog whose page is preloaded, or null when the dialog is already shown. */
    public final IaaDialog preloaded;

    public IaaWebViewClient(Activity activity, DialogStateHolder stateHolder) {
        this(activity, stateHolder, null);
    }

    public IaaWebViewClient(Activity activity, DialogStateHolder stateHolder, IaaDialog preloaded) {
        this.activity = activity;
        this.stateHolder = stateHolder;
        this.preloaded = preloaded;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (preloaded != null && preloaded.dialog != null && !preloaded.dialog.isShowing()
                && !activity.isFinishing() && !activity.isDestroyed()) {
            preloaded.dialog.show();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ShareHelper helper = stateHolder.value != null ? stateHolder.value : new ShareHelper();
        return helper.shouldOverrideUrl(activity, view, url);
    }
}
