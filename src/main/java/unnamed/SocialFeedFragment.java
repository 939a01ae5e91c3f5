package unnamed;

import org.json.JSONObject;

/** The social feed tab: the feed from the app's API. */
public class SocialFeedFragment extends ApiListFragment {
    @Override
    public String url() {
        return ApiClient.buildSocialFeedUrl(new JSONObject());
    }
}
