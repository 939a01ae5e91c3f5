package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lanmevia.mb32.MainPage;

/**
 * The web client of the Google sign-in dialog for importing playlists: when sign-in redirects back
 * to the app's import address, the authorization code is kept ("youtubeimportcode") and the
 * dialog closes.
 */
public final class ImportDialogListener extends WebViewClient {
    public final int kind;
    public final MainPage page;

    public ImportDialogListener(int kind, MainPage page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("https://www.app.example/import")) {
            return false;
        }
        String code = Uri.parse(url).getQueryParameter("code");
        if (code != null) {
            PreferenceCache.putString(this.page, "youtubeimportcode", code);
        }
        if (this.page.confirmDialog != null) {
            this.page.confirmDialog.dismiss();
        }
        return true;
    }
}
