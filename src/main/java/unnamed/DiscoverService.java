package unnamed;

import android.content.Context;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Blocking look-ups of social feed state, for callers already off the main thread.
 */
public abstract class DiscoverService {

    /**
     * The signed-in user's reaction mode to a post ("like", or "" when there is none), read from
     * the post fetched with includeMyReactionMode. Throws when the request fails.
     */
    public static String loadMyReaction(Context context, String postId) throws Exception {
        Response response = ApiClient.executeGet(ApiClient.buildSocialFeedUrl(postId));
        if (response == null || response.body() == null) {
            throw new java.io.IOException("no response for post " + postId);
        }
        JSONObject post = new JSONObject(response.body().string()).optJSONObject("socialFeed");
        return post == null ? "" : post.optString("myReactionMode");
    }
}
