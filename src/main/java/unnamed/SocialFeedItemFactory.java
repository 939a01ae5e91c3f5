package unnamed;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Builds the social feed row for one feed entry, picked by what the entry's data carries: liked
 * playlists ("subscribe"), songs added to a playlist ("add"), an upvoted playlist ("upvote"), a
 * champion submission ("division"), else a post shown as an episode post. null when the entry
 * does not parse.
 */
public final class SocialFeedItemFactory {

    public static SocialFeedItem create(MainPage page, JSONObject json) {
        if (page == null || json == null) return null;
        JSONObject data = json.optJSONObject("data");
        JSONObject actions = data == null ? null : data.optJSONObject("actions");
        SocialFeedItem item;
        if (actions != null && actions.has("subscribe")) {
            item = new PlaylistFeedItem2(page, json, 0);
        } else if (actions != null && actions.has("add")) {
            item = new PlaylistFeedItem2(page, json, 1);
        } else if (actions != null && actions.has("upvote")) {
            item = new PlaylistFeedItem(page, json, 4);
        } else if (data != null && data.has("division")) {
            item = new PlaylistFeedItem(page, json, 2);
        } else {
            item = new EpisodeFeedItem(page, json);
        }
        return item.isValid ? item : null;
    }

    public static SocialFeedItem createItem(MainPage page, JSONObject json) {
        return create(page, json);
    }
}
