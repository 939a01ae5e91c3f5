package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The follow button of FollowClickListener: once the server took the follow (mode 1) or unfollow
 * (mode 0), the change is traced, as FollowPodcastCallback does for the other follow buttons.
 * Failures are not handled here.
 */
public final class FollowRequestCallback extends ApiCallback {
    public final FollowClickListener listener;
    public final Context context;
    public final int mode;

    public FollowRequestCallback(FollowClickListener listener, Context context, int mode) {
        super(context, false);
        this.listener = listener;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        JSONObject json = new JSONObject();
        try {
            json.put("podcastId", listener.podcastId);
            // The listener's feedUrl is the id the server request was made with.
            json.put("mbId", listener.feedUrl);
            json.put("sendToServer", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(this.context, this.mode == 0 ? "unfollowPodcast" : "followPodcast", json);
    }
}
