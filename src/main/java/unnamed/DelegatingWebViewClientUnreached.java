package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The kind of DelegatingWebViewClient that is constructed nowhere in this version of the app:
 * kind 2 (AuthorizationsFragment). Moved here verbatim from DelegatingWebViewClient. It uses
 * classes and members that exist nowhere, so this file is left out of the build.
 */
public final class DelegatingWebViewClientUnreached extends ShareHelper {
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
        }
    }

    @Override
    public final boolean shouldOverrideUrl(Activity activity, WebView view, String url) {
        int i = this.of;
        Object obj = this.owner;
        switch (i) {
            default:
                return super.shouldOverrideUrl(activity, view, url);
        }
    }

    public DelegatingWebViewClientUnreached(Object obj, int i) {
        this.of = i;
        this.owner = obj;
    }
}
