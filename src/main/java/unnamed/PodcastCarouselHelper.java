package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the home carousel of the podcasts the user follows, from the local database.
 */
public final class PodcastCarouselHelper {
    public static PodcastCarouselHelper instance;

    /**
     * Null unless the context is a MainPage with at least one followed podcast. The "more" button
     * calls the local API function setSubscribedPodcast.
     */
    public static CarouselItem2 createFollowingPodcastsItem(Context context) {
        if (!(context instanceof MainPage)) {
            return null;
        }
        MainPage mainPage = (MainPage) context;
        JSONArray subscribedPodcasts = mainPage.getDatabaseHelper().getSubscribedPodcasts();
        if (subscribedPodcasts.length() == 0) {
            return null;
        }
        JSONObject carousel = new JSONObject();
        try {
            carousel.put("items", subscribedPodcasts);
            carousel.put("followingPodcasts", true);
            carousel.put("title", mainPage.getResources().getString(R.string.podcast_tab_follow_shows_title));
            JSONObject link = new JSONObject();
            link.put("type", "button");
            link.put("action", "local_api");
            JSONObject apiInfo = new JSONObject();
            apiInfo.put("funcName", "setSubscribedPodcast");
            link.put("apiInfo", apiInfo);
            JSONObject more = new JSONObject();
            more.put("text", mainPage.getResources().getString(R.string.more));
            more.put("link", link);
            carousel.put("more", more);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new CarouselItem2(carousel, context);
    }
}
