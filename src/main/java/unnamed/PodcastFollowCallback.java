/*
 * API callback that, after the base success handling, sends a trace event for a podcast follow
 * change. Mode 0 logs unfollowPodcast and any other mode logs followPodcast. Both carry the
 * podcast id, mbId, sendToServer true and the redirect source from the holder's item.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class PodcastFollowCallback extends ApiCallback {
    public final ClickAdapter podcastHolder;
    public final int mode;

    public PodcastFollowCallback(ClickAdapter podcastHolder, Context context, int mode) {
        super(context, false);
        this.mode = mode;
        this.podcastHolder = podcastHolder;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        switch (mode) {
            case 0:
                JSONObject unfollowData = new JSONObject();
                try {
                    // podcastHolder.item is read when the response arrives, not when the request
                    // was made, and it must be a SubscribedPodcastItem or the cast throws.
                    unfollowData.put("podcastId", ((SubscribedPodcastItem) podcastHolder.item).showId);
                    unfollowData.put("mbId", ((SubscribedPodcastItem) podcastHolder.item).mbId);
                    unfollowData.put("sendToServer", true);
                    unfollowData.put("redirectFrom", ((SubscribedPodcastItem) podcastHolder.item).fromSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The event is sent through the item's own context, not the callback's.
                MixerBoxUtils.sendTraceEvent(((SubscribedPodcastItem) podcastHolder.item).context, "unfollowPodcast", unfollowData);
                break;
            default:
                JSONObject followData = new JSONObject();
                try {
                    followData.put("podcastId", ((SubscribedPodcastItem) podcastHolder.item).showId);
                    followData.put("mbId", ((SubscribedPodcastItem) podcastHolder.item).mbId);
                    followData.put("sendToServer", true);
                    followData.put("redirectFrom", ((SubscribedPodcastItem) podcastHolder.item).fromSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(((SubscribedPodcastItem) podcastHolder.item).context, "followPodcast", followData);
                break;
        }
    }
}
