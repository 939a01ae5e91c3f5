/*
 * Handles the server response to a social post request in one of two modes. In mode 0, success and
 * failure each defer to the base class and then post a RetryTask to the UI thread, with code 1 on
 * success and 0 on failure. In any other mode, success also sends a FeedNewPostDone trace event
 * and checks the socialCreatePost achievement. Both outcomes in that mode then post an
 * ErrorRunnable, with code 1 on success and 0 on failure.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialPostCallback extends ApiCallback {

    public final FeedItemFactory postData;
    public final int mode;

    public SocialPostCallback(FeedItemFactory postData, final MainPage activity, int mode) {

        super(activity, false);
        this.mode = mode;
        this.postData = postData;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        switch (mode) {
            case 0:
                super.success(body, response, request);
                runOnUIThread(new RetryTask(this, 1));
                break;
            default:
                super.success(body, response, request);

                try {
                    JSONObject traceData = new JSONObject();

                    // The share type comes from the first non-null of song, playlist and episode.
                    // An image share can be recorded only when all three are null.
                    if (postData.songItem != null) {
                        traceData.put("shareType", "song");
                        traceData.put("songYtId", postData.songItem.ytId);
                    } else if (postData.playlistItem != null) {
                        traceData.put("shareType", "playlist");
                        traceData.put("playlistId", postData.playlistItem.id);
                    } else if (postData.episodeItem != null) {
                        traceData.put("shareType", "podcastEpisode");
                        traceData.put("podcastId", postData.episodeItem.optString("mbId"));
                        traceData.put("guid", postData.episodeItem.optString("guid"));
                    } else {
                        ArrayList imagePaths = postData.images_paths;
                        // An image share needs both images_paths and attachmentIds to be
                        // non-empty, and its count comes from images_paths. For example, 3 paths
                        // and 2 attachments log num_imageCount 3; otherwise no shareType is set.
                        if (imagePaths != null && imagePaths.size() > 0) {
                            ArrayList imageUrls = postData.attachmentIds;
                            if (imageUrls != null && imageUrls.size() > 0) {
                                traceData.put("shareType", "image");
                                traceData.put("num_imageCount", postData.images_paths.size());
                            }
                        }
                    }

                    // postId is added only when socialFeed exists and its postId is not JSON null.
                    // A body that is not valid JSON drops the whole event through the
                    // JSONException handler.
                    JSONObject socialFeed = new JSONObject(body).optJSONObject("socialFeed");
                    if(socialFeed != null && !socialFeed.isNull("postId")){
                        traceData.put("postId", socialFeed.optString("postId"));
                    }

                    // channelId must be non-null here, and an empty string leaves it out of the
                    // event.
                    if(!postData.channelId.isEmpty()){
                        traceData.put("channelId", postData.channelId);
                    }

                    MixerBoxUtils.sendTraceEvent(postData.mainPage, "FeedNewPostDone", traceData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when building the trace event failed, because it sits after the catch.
                AlertHelper.checkAchievement("socialCreatePost", postData.mainPage);

                runOnUIThread(new ErrorRunnable(this, 1));
        }
    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        switch (mode) {
            case 0:
                super.failure(body, response, error);
                runOnUIThread(new RetryTask(this, 0));
                break;
            default:
                super.failure(body, response, error);
                runOnUIThread(new ErrorRunnable(this, 0));
        }
    }
}
