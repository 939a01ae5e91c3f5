/*
 * Server callback for a follow request. On success it sends a followPodcast trace built from the
 * fields of the originating FollowClickListener and marked sendToServer.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiCallback;

public class FollowPodcastCallback extends ApiCallback {
        /**
         * Gives access to the podcast ids, the redirect source and the context captured at click
         * time.
         */
        public final FollowClickListener listener;

        public FollowPodcastCallback(final FollowClickListener listener, Context activity) {
            super(activity, false);
            this.listener = listener;
        }

        @Override
        public void success(String body, Response response, Request request) {
            // The parent success handling runs first. Failures are left entirely to ApiCallback,
            // so no trace is sent when the request fails.
            super.success(body, response, request);
            JSONObject traceProperties = new JSONObject();
            try {
                traceProperties.put("podcastId", listener.podcastId);
                traceProperties.put("mbId", listener.mbId);
                traceProperties.put("sendToServer", true);
                traceProperties.put("redirectFrom", listener.redirectFrom);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(listener.context, "followPodcast", traceProperties);
        }
    }
