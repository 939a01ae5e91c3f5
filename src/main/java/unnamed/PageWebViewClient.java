package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import lanmevia.mb32.MainPage;

/**
 * Web client of the in-app web page (WebPageFragment): when a page has loaded, the progress bar
 * is hidden and the back / forward buttons are enabled only where the history allows.
 */
public final class PageWebViewClient extends WebViewClient {
    public final WebPageFragment fragment;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final MainPage mainPage;

    public PageWebViewClient(WebPageFragment fragment, ImageButton backButton, ImageButton forwardButton, MainPage mainPage) {
        this.fragment = fragment;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.mainPage = mainPage;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.GONE);
        }
        this.backButton.setEnabled(view.canGoBack());
        this.forwardButton.setEnabled(view.canGoForward());
    }
}
