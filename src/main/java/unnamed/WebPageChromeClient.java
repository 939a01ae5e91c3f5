package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the in-app web page (WebPageFragment, kind 2): the page's progress bar goes
 * away once the page has fully loaded. context is the fragment's activity.
 */
public final class WebPageChromeClient extends WebChromeClient {
    public final WebPageFragment fragment;
    public final Context context;
    public final int kind;

    public WebPageChromeClient(WebPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 100 && this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
