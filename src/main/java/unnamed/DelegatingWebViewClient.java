package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The value of of decides how owner is cast: 0 as InterstitialCountdownTimer, 1 as
 * MailboxFragment, 2 as AuthorizationsFragment. A mismatched pair throws ClassCastException.
 */
public final class DelegatingWebViewClient extends ShareHelper {
    public final Object owner;
    public final int of;

    @Override
    public final void onAuthorizationResult(KeyValue homeImageUrl) {
        switch (this.of) {
            case 2:
                AuthorizationsFragment activity = (AuthorizationsFragment) this.owner;
                Object homeImageUrl2 = homeImageUrl.key;
                Object homeImageTitle2 = homeImageUrl.value;
                JSONObject mJSONObject = new JSONObject();
                // If a put fails, the dialog is still shown with whatever keys were set.
                try {
                    mJSONObject.put("iaaURL", homeImageUrl2);
                    mJSONObject.put("iaaTitle", homeImageTitle2);
                    mJSONObject.put("position", "authorizations");
                } catch (JSONException e) {
                }
                // requireContext and requireActivity throw when the fragment is detached. The
                // catch turns that into doing nothing.
                try {
                    AppDownloadManager.showDialog(activity.requireContext(), DialogType.DIALOG_TYPE_IAA, 4, mJSONObject.toString());
                    activity.requireActivity().runOnUiThread(new TimeoutRunnable(this, 13));
                } catch (Exception unused) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean shouldOverrideUrl(Activity activity, WebView view, String url) {
        int i = this.of;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // A link the router handles is consumed by returning true. Every other URL gets
                // the default handling.
                if (new DeepLinkRouter(((InterstitialCountdownTimer) obj).mainPage).handleUri(url)) {
                    WebLinkHandler.onLinkHandled();
                    return true;
                }
                return super.shouldOverrideUrl(activity, view, url);
            case 1:
                MailboxFragment mailboxFragment = (MailboxFragment) obj;
                FragmentActivity activity2 = mailboxFragment.getActivity();
                // Routing is tried only when the host activity is a MainPage. A detached fragment
                // yields null here, which fails instanceof and falls through.
                if ((activity2 instanceof MainPage) && new DeepLinkRouter((MainPage) activity2).handleUri(url)) {
                    WebLinkHandler.onLinkHandled();
                    return true;
                }
                return super.shouldOverrideUrl(activity, view, url);
            default:
                return super.shouldOverrideUrl(activity, view, url);
        }
    }

    public DelegatingWebViewClient(Object obj, int i) {
        this.of = i;
        this.owner = obj;
    }
}
