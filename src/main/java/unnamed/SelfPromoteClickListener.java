package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A row of the promoted-apps list: opens the app's store page, from its store url or, when that
 * is empty, from its app id.
 */
public final class SelfPromoteClickListener implements View.OnClickListener {
    public final PromoListAdapter adapter;
    public final String appUrl;
    public final String appId;

    public SelfPromoteClickListener(PromoListAdapter adapter, String appUrl, String appId) {
        this.adapter = adapter;
        this.appUrl = appUrl;
        this.appId = appId;
    }

    @Override
    public final void onClick(View view) {
        String url = this.appUrl.isEmpty() ? "market://details?id=" + this.appId : this.appUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DeepLinkRouter.safedkStartActivity(view.getContext(), intent);
    }
}
