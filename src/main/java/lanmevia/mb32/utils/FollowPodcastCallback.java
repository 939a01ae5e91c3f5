package lanmevia.mb32.utils;

import android.content.Context;

import org.json.JSONObject;

import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.ResponseCallback;

/**
 * Logs the follow event only on a successful response; failures go to the base callback.
 */
public class FollowPodcastCallback extends ResponseCallback {
        public final FollowClickListener listener;

        public FollowPodcastCallback(final FollowClickListener listener, Context activity) {
            super(activity, true, false);
            this.listener = listener;
        }

        @Override
        public void onSuccess(String arg0, HttpRequest arg1, HttpResponse arg2) {
            super.onSuccess(arg0, arg1, arg2);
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
