package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.MyFocusableWebView;

/**
 * Web client of the in-app announcement: the announcement's dialog opens once its page has
 * loaded, and the announcement is then remembered as shown ("previousadid").
 */
public final class AnnouncementWebViewClient extends WebViewClient {
    public final String adId;
    public final MainPage page;
    public final int openCount;

    public AnnouncementWebViewClient(String adId, MainPage page, int openCount) {
        this.adId = adId;
        this.page = page;
        this.openCount = openCount;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        MyFocusableWebView webView = (MyFocusableWebView) view;
        if (webView.dialog != null && !webView.dialog.isShowing() && !this.page.isFinishing()) {
            webView.dialog.show();
            PreferenceCache.putString(this.page, "previousadid", this.adId);
        }
    }
}
