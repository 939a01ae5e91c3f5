/*
 * Social wall fragment showing the feed of one user, whose id comes from the "userId" argument in
 * onCreate. createRequestParams builds a socialFeed queryUserFeeds request for that user with
 * includeMyReactionMode set to true, and clearItems, after the base class clears the list, adds a
 * new-post entry when that id equals the activity's own userId.
 */
package unnamed;

import android.os.Bundle;

import lanmevia.mb32.classes.ObservableListView;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFeedFragment extends AbstractSocialWallFragment {
    public static final int DEFAULT_FEED_TYPE = 0;
    public String userId;

    @Override
    public final void clearItems() {
        super.clearItems();
        // userId must be set by now, since equals is called on it; a missing argument leaves it
        // null and this line throws NullPointerException.
        if (this.userId.equals(this.activity.userId)) {
            this.items.add(new FeedNewPostPresenter(this.activity, (ObservableListView) this.binding.insertAdapter));
        }
    }

    @Override
    public final JSONObject createRequestParams() {
        JSONObject request = new JSONObject();
        try {
            request.put("api", "socialFeed");
            JSONObject args = new JSONObject();
            args.put("action", "queryUserFeeds");
            args.put("userId", this.userId);
            args.put("includeMyReactionMode", true);
            request.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.userId = arguments.getString("userId");
        }
    }
}
