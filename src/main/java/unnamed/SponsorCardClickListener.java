/*
 * Handles taps on a sponsor card, chosen by mode. Mode 0 traces a podcast-title click with the
 * podcast id and opens that podcast's info page. Any other mode traces an item click with type
 * card, the scheme and the podcast id, then routes the scheme as a deep link. Both modes read
 * their data from the shared SponsorCardItem when the tap happens, and both navigate only when the
 * item's context is MainPage; on any other context the tap is only traced.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SponsorCardClickListener implements View.OnClickListener {
    public final SponsorCardItem item;
    public final int mode;

    public SponsorCardClickListener(SponsorCardItem sponsorCardItem, int i) {
        this.mode = i;
        this.item = sponsorCardItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SponsorCardItem sponsorCardItem = this.item;
                Context context = sponsorCardItem.context;
                JSONObject params = new JSONObject();
                // If building the trace parameters fails, the error is printed and the tap still
                // goes on to navigation.
                try {
                    params.put("podcastId", sponsorCardItem.podcastId);
                    MixerBoxUtils.sendTraceEvent(context, "ClickSponsorCardPodcastTitle", params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (context instanceof MainPage) {
                    ((MainPage) context).openPodcastInfo(sponsorCardItem.podcastId, IdentifierType.MB_ID, "card", false, -1);
                    return;
                }
                return;
            default:
                SponsorCardItem cardItem = this.item;
                Context cardContext = cardItem.context;
                String scheme = cardItem.scheme;
                JSONObject clickParams = new JSONObject();
                try {
                    clickParams.put("type", "card");
                    clickParams.put("scheme", scheme);
                    clickParams.put("podcastId", cardItem.podcastId);
                    MixerBoxUtils.sendTraceEvent(cardContext, "ClickItem", clickParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty scheme skips routing, though the tap is still traced. Each tap builds a
                // new DeepLinkRouter and sets it to unpaused before handing it the scheme.
                if (!scheme.isEmpty() && (cardContext instanceof MainPage)) {
                    DeepLinkRouter deepLinkRouter = new DeepLinkRouter((MainPage) cardContext);
                    deepLinkRouter.paused = false;
                    deepLinkRouter.handleUri(scheme);
                    return;
                }
                return;
        }
    }
}
