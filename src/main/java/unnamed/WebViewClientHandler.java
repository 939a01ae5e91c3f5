/*
 * Hides WebViewFragment's progress bar once the WebView reports a finished page load, reading the
 * bar from the fragment each time.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

/** Web client of WebViewFragment: the progress bar is hidden once a page has loaded. */
public final class WebViewClientHandler extends WebViewClient {
    public final WebViewFragment fragment;
    public final FragmentActivity activity;

    public WebViewClientHandler(WebViewFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The fragment's progressBar can be null, and then only the base WebViewClient handling
        // runs.
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
