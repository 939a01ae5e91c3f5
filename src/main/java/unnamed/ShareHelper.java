package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import lanmevia.mb32.MainPage;

/**
 * Opens the links of the in-app ad and promotion dialogs (their buttons' schemes, store links, and
 * links tapped in their pages). Screens that route links themselves extend it.
 */
public class ShareHelper {

    /** Told when the dialog flow returns an image to show (key the url, value the title); nothing by default. */
    public void onAuthorizationResult(KeyValue result) {
    }

    /**
     * A button's scheme: a link the main page routes itself stays in the app, any other one opens
     * in the app that handles it (ActivityNotFoundException when there is none).
     */
    public void share(Activity activity, WebView view, String scheme) {
        if (activity instanceof MainPage && new DeepLinkRouter((MainPage) activity).handleUri(scheme)) {
            return;
        }
        openUrl(activity, view, scheme);
    }

    /** Opens url (a web or store address) in the app that handles it. */
    public void openUrl(Activity activity, WebView view, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A link tapped in a dialog's page: web addresses load in the page itself (false); any other
     * scheme (store, intent, mail ...) goes to the app that handles it (true).
     */
    public boolean shouldOverrideUrl(Activity activity, WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            openUrl(activity, view, url);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
