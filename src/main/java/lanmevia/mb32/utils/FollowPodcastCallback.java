package lanmevia.mb32.utils;

import android.content.Context;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiCallback;

/**
 * Logs the follow event only on a successful response; failures go to the base callback.
 */
public class FollowPodcastCallback extends ApiCallback {
        public final FollowClickListener listener;

        public FollowPodcastCallback(final FollowClickListener listener, Context activity) {
            super(activity, false);
            this.listener = listener;
        }

        @Override
        public void success(String arg0, Response arg2, Request arg1) {
            super.success(arg0, arg2, arg1);
            JSONObject obj = new JSONObject();
            // A failed put is only printed, and the event is still logged with the fields added so
            // far.
            try {
                obj.put("podcastId", listener.podcastId);
                obj.put("mbId", listener.mbId);
                obj.put("sendToServer", true);
                obj.put("redirectFrom", listener.redirectFrom);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(listener.context, "followPodcast", obj);
        }
    }
