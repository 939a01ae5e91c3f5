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
        // userId comes from the arguments and must be non-null here. The new-post entry is added
        // after super.clearItems() so that call does not remove it, and it appears only on the
        // user's own feed.
        if (this.userId.equals(this.activity.userId)) {
            this.items.add(new FeedNewPostPresenter(this.activity, (ObservableListView) this.binding.insertAdapter));
        }
    }

    @Override
    public final JSONObject createRequestParams() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("api", "socialFeed");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("action", "queryUserFeeds");
            jSONObject2.put("userId", this.userId);
            jSONObject2.put("includeMyReactionMode", true);
            jSONObject.put("args", jSONObject2);
        } catch (JSONException e6) {
            // A JSONException is only logged, and the partly filled request is still returned.
            e6.printStackTrace();
        }
        return jSONObject;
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
