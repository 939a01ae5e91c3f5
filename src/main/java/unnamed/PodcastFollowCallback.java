package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Sends a trace event after a follow or unfollow request succeeds; failures are not handled here.
 */
public final class PodcastFollowCallback extends ApiCallback {
    public final ClickAdapter podcastHolder;
    public final int mode;

    public PodcastFollowCallback(ClickAdapter podcastHolder, Context context, int mode) {
        super(context, false);
        this.mode = mode;
        this.podcastHolder = podcastHolder;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        // Mode 0 means unfollow, and any other value means follow.
        switch (mode) {
            case 0:
                JSONObject jSONObject = new JSONObject();
                try {
                    // podcastHolder.item must be a SubscribedPodcastItem. A failed put is logged,
                    // and the event is still sent with the fields set so far.
                    jSONObject.put("podcastId", ((SubscribedPodcastItem) podcastHolder.item).showId);
                    jSONObject.put("mbId", ((SubscribedPodcastItem) podcastHolder.item).mbId);
                    jSONObject.put("sendToServer", true);
                    jSONObject.put("redirectFrom", ((SubscribedPodcastItem) podcastHolder.item).fromSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(((SubscribedPodcastItem) podcastHolder.item).context, "unfollowPodcast", jSONObject);
                break;
            default:
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("podcastId", ((SubscribedPodcastItem) podcastHolder.item).showId);
                    jSONObject2.put("mbId", ((SubscribedPodcastItem) podcastHolder.item).mbId);
                    jSONObject2.put("sendToServer", true);
                    jSONObject2.put("redirectFrom", ((SubscribedPodcastItem) podcastHolder.item).fromSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(((SubscribedPodcastItem) podcastHolder.item).context, "followPodcast", jSONObject2);
                break;
        }
    }
}
