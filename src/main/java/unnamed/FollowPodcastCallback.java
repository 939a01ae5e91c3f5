/*
 * Handles a successful follow or unfollow request for a podcast by sending a trace event. The
 * constructor fixes the podcast data and the mode, and success() picks the event name from the
 * mode. Both branches first pass the response to ApiCallback.success. Then each builds the same
 * parameter object from podcastInfo, and only the event name differs.
 */
package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class FollowPodcastCallback extends ApiCallback {
    public final PodcastFollowClickListener podcastInfo;
    public final int mode;


    /**
     * Mode 0 marks an unfollow request, and any other mode marks a follow request.
     */
    public FollowPodcastCallback (final PodcastFollowClickListener podcastInfo, final Context context, final int mode) {

        super (context, false);
        this.mode = mode;
        this.podcastInfo = podcastInfo;
    }

    @Override
    public final void success (final String responseString, final Response response, final Request request) {
        // Only mode 0 sends "unfollowPodcast". Any other value, such as 1 or -1, sends
        // "followPodcast".
        switch (this.mode) {
            case 0: {
                super.success(responseString, response, request);
                final JSONObject apiParams = new JSONObject();

                // If one put fails, the fields added before it stay in apiParams and the event is
                // still sent with them.
                try {

                    apiParams.put("podcastId", this.podcastInfo.podcastId);
                    apiParams.put("mbId", this.podcastInfo.mbId);
                    apiParams.put("sendToServer", true);
                    apiParams.put("redirectFrom", this.podcastInfo.redirectFrom);
                } catch (final Exception ignored) {

                    ignored.printStackTrace();
                }

                // The event goes through the context stored in podcastInfo, not the one passed to
                // the constructor.
                MixerBoxUtils.sendTraceEvent(this.podcastInfo.context, "unfollowPodcast", apiParams);
                break;
            } default: {
                super.success (responseString, response, request);
                final JSONObject apiParams = new JSONObject ();

                try {

                    apiParams.put ("podcastId", this.podcastInfo.podcastId);
                    apiParams.put ("mbId", this.podcastInfo.mbId);
                    apiParams.put ("sendToServer", true);
                    apiParams.put ("redirectFrom", this.podcastInfo.redirectFrom);
                } catch (final Exception ignored) {

                    ignored.printStackTrace ();
                }

                // Apart from the event name, this branch is identical to mode 0.
                MixerBoxUtils.sendTraceEvent(this.podcastInfo.context, "followPodcast", apiParams);
                break;
            }
        }
    }
}
