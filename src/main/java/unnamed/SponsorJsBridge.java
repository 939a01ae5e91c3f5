package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The "SponsorUtils" object WebPageFragment hands its web page: holds the sponsor id, token and
 * locale of the page and the progress dialog a sponsoring shows; SponsorDialogTask closes that
 * dialog and tells the user how the sponsoring ended.
 */
public final class SponsorJsBridge {
    public final Context context;
    public final String sponsorId;
    public final String sponsorToken;
    public final Object listener;
    public final String locale;
    public AppCompatDialog progressDialog;

    public SponsorJsBridge(Context context, String sponsorId, String sponsorToken, Object listener, String locale) {
        this.context = context;
        this.sponsorId = sponsorId;
        this.sponsorToken = sponsorToken;
        this.listener = listener;
        this.locale = locale;
    }
}
