/*
 * Builds recently played carousels for the home list from two sources: playlist JSON strings
 * stored under the lastplayednplaylist preference and recent podcast episodes from the main page's
 * database helper. Three builders return a mixed, playlist-only or episode-only CarouselItem2, or
 * null when any step throws. addRecentlyPlayedCarousel changes a caller's list in place: if no
 * mixed carousel is present, it inserts one after the last image slider, then rebuilds that
 * carousel's data. Playlists are read from the last history entry to the first, and at most 25
 * episodes are kept.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecentlyPlayedHelper {
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static RecentlyPlayedHelper instance;
    public SongItem songItem = null;
    public String primaryText = null;
    public String secondaryText = null;

    /**
     * The mixed carousel puts a fixed playlist-history entry first, then episodes and playlists in
     * the order below. Example: with playlists P0 to P2 after reversal and episodes E0 to E4, min
     * is 3 and the items become the history entry, E0, E1, P0, E2, P1, E3, P2, E4. For a non-empty
     * history, a context that is not a MainPage throws ClassCastException at the database call,
     * and null is returned.
     */
    public static CarouselItem2 buildMixedRecentCarousel(Context context) {
        try {
            JSONArray history = PreferenceCache.getJsonArray(context, "lastplayednplaylist");
            // An empty history still yields a carousel, with no items and no history entry; a null
            // history throws at length, and the method returns null.
            if (history.length() <= 0) {
                JSONObject carouselJson = new JSONObject();
                carouselJson.put("title", context.getResources().getString(R.string.recently_played));
                carouselJson.put("items", new JSONArray());
                carouselJson.put("continuePlayMixedType", true);
                carouselJson.put("type", "carousel");
                carouselJson.put("titleIconDrawable", 2131232280);
                return new CarouselItem2(carouselJson, context);
            }
            JSONArray items = new JSONArray();
            JSONArray playlists = new JSONArray();
            // This entry with ref PLAYLISTHISTORYID always leads the items of a non-empty mixed
            // carousel.
            JSONObject historyEntry = new JSONObject();
            historyEntry.put("title", context.getResources().getString(R.string.recently_played_playlists));
            historyEntry.put("ref", "PLAYLISTHISTORYID");
            historyEntry.put("type", "playlist");
            items.put(historyEntry);
            // Reverses the history, so the last stored playlist becomes index 0 of playlists.
            for (int index = history.length() - 1; index >= 0; index--) {
                playlists.put(history.getString(index));
            }
            int playlistCount = playlists.length();
            JSONArray episodes = ((MainPage) context).getDatabaseHelper().getRecentEpisodes();
            // Only the first 25 episodes are kept, and the cap is applied before the counts are
            // taken.
            if (episodes.length() > 25) {
                episodes = firstEpisodes(episodes, 25);
            }
            // A null episodes list counts as zero episodes.
            int episodeCount = episodes == null ? 0 : episodes.length();
            int min = Math.min(playlistCount, episodeCount);
            // Podcast episodes that have no playlist counterpart go first
            if (episodeCount > min) {
                for (int i = 0; i < episodeCount - min; i++) {
                    items.put(episodes.getJSONObject(i));
                }
            }
            if (playlistCount > min) {
                for (int i = 0; i < playlistCount - min; i++) {
                    // Each stored entry is a JSON string: it is parsed into a PlaylistItem, marked
                    // for continue play and turned into UI JSON with subText blanked.
                    String playlistJson = playlists.getString(i);
                    PlaylistItem playlistItem = new PlaylistItem(new JSONObject(playlistJson));
                    playlistItem.enableContinuePlay();
                    JSONObject uiJson = playlistItem.toUiJson();
                    uiJson.put("subText", "");
                    items.put(uiJson);
                }
            }
            // The remaining playlists and episodes are interleaved
            if (min > 0) {
                for (int i = 0; i < min; i++) {
                    // Index playlistCount - min + i picks the playlists after the unpaired ones.
                    // Example: with 5 playlists and 2 episodes, min is 2, so the pairs use
                    // playlists 3 and 4 with episodes 0 and 1.
                    String playlistJson = playlists.getString(playlistCount - min + i);
                    PlaylistItem playlistItem = new PlaylistItem(new JSONObject(playlistJson));
                    playlistItem.enableContinuePlay();
                    JSONObject uiJson = playlistItem.toUiJson();
                    uiJson.put("subText", "");
                    items.put(uiJson);
                    items.put(episodes.getJSONObject(episodeCount - min + i));
                }
            }
            JSONObject carouselJson = new JSONObject();
            carouselJson.put("title", context.getResources().getString(R.string.recently_played));
            carouselJson.put("items", items);
            carouselJson.put("continuePlayMixedType", true);
            carouselJson.put("type", "carousel");
            carouselJson.put("titleIconDrawable", 2131232280);
            return new CarouselItem2(carouselJson, context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Playlist-only carousel: every stored playlist, last stored first, under the recently played
     * playlists title with the continuePlay flag; a null history gives an empty item list.
     */
    public static CarouselItem2 buildRecentPlaylistsCarousel(Context context) {
        try {
            JSONArray history = PreferenceCache.getJsonArray(context, "lastplayednplaylist");
            JSONArray items = new JSONArray();
            if (history != null) {
                for (int index = history.length() - 1; index >= 0; index--) {
                    String playlistJson = history.getString(index);
                    PlaylistItem playlistItem = new PlaylistItem(new JSONObject(playlistJson));
                    playlistItem.enableContinuePlay();
                    JSONObject uiJson = playlistItem.toUiJson();
                    uiJson.put("subText", "");
                    items.put(uiJson);
                }
            }
            JSONObject carouselJson = new JSONObject();
            carouselJson.put("title", context.getResources().getString(R.string.recently_played_playlists));
            carouselJson.put("items", items);
            carouselJson.put("continuePlay", true);
            carouselJson.put("type", "carousel");
            carouselJson.put("titleIconDrawable", 2131232280);
            return new CarouselItem2(carouselJson, context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Episode-only carousel of at most 25 recent episodes with the continuePlayEpisodes flag; it
     * returns null for a context that is not a MainPage or on any exception.
     */
    public static CarouselItem2 buildRecentPodcastsCarousel(Context context) {
        try {
            if (!(context instanceof MainPage)) {
                return null;
            }
            JSONArray episodes = ((MainPage) context).getDatabaseHelper().getRecentEpisodes();
            if (episodes.length() > 25) {
                episodes = firstEpisodes(episodes, 25);
            }
            JSONObject carouselJson = new JSONObject();
            carouselJson.put("title", context.getResources().getString(R.string.recently_played_podcasts));
            carouselJson.put("items", episodes);
            carouselJson.put("continuePlayEpisodes", true);
            carouselJson.put("type", "carousel");
            carouselJson.put("titleIconDrawable", 2131232280);
            return new CarouselItem2(carouselJson, context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the first min(count, episodes.length()) entries in order; for example, count 25 on 30
     * episodes keeps indices 0 to 24.
     */
    private static JSONArray firstEpisodes(JSONArray episodes, int count) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < count && i < episodes.length(); i++) {
            result.put(episodes.opt(i));
        }
        return result;
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static RecentlyPlayedHelper getInstance() {
        if (instance == null) {
            instance = new RecentlyPlayedHelper();
        }
        return instance;
    }

    /**
     * Does nothing for a null activity. The activity must be a MainPage, because the episode
     * lookup casts it; otherwise the exception is caught and printed.
     */
    public static void addRecentlyPlayedCarousel(FragmentActivity fragmentActivity, ArrayList<ListItem> listItems) {
        if (fragmentActivity != null) {
            int i;
            CarouselItem2 carousel = null;
            Iterator it = listItems.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Takes the first CarouselItem2 flagged continuePlayMixedType; only that carousel
                // gets its data replaced below.
                if ((next instanceof CarouselItem2) && ((CarouselItem2) next).continuePlayMixedType) {
                    carousel = (CarouselItem2) next;
                    break;
                }
            }
            try {
                JSONArray history = PreferenceCache.getJsonArray(fragmentActivity, "lastplayednplaylist");
                if (carousel == null && history.length() > 0) {
                    // The getInstance call creates the shared instance if it does not exist yet;
                    // the build itself is static.
                    getInstance().getClass();
                    carousel = buildMixedRecentCarousel(fragmentActivity);
                    int lastSliderIndex = -1;
                    // lastSliderIndex ends on the last ImageSliderItem. If there is none, the new
                    // carousel is not added to the list.
                    for (i = 0; i < listItems.size(); i++) {
                        if (listItems.get(i) instanceof ImageSliderItem) {
                            lastSliderIndex = i;
                        }
                    }
                    // Example: for items [slider, slider, text] the last slider is at index 1, so
                    // the new carousel goes to index 2.
                    if (lastSliderIndex != -1) {
                        listItems.add(lastSliderIndex + 1, carousel);
                    }
                }
                // The items are rebuilt the same way as in buildMixedRecentCarousel, so a carousel
                // already in the list gets refreshed contents.
                JSONArray items = new JSONArray();
                JSONObject historyEntry = new JSONObject();
                historyEntry.put("title", fragmentActivity.getResources().getString(R.string.recently_played_playlists));
                historyEntry.put("ref", "PLAYLISTHISTORYID");
                historyEntry.put("type", "playlist");
                items.put(historyEntry);
                JSONArray playlists = new JSONArray();
                if (history != null) {
                    for (int index = history.length() - 1; index >= 0; index--) {
                        playlists.put(history.getString(index));
                    }
                }
                int playlistCount = playlists.length();
                JSONArray episodes = ((MainPage) fragmentActivity).getDatabaseHelper().getRecentEpisodes();
                if (episodes.length() > 25) {
                    episodes = firstEpisodes(episodes, 25);
                }
                int episodeCount = episodes == null ? 0 : episodes.length();
                int min = Math.min(playlistCount, episodeCount);
                if (episodeCount > min) {
                    for (i = 0; i < episodeCount - min; i++) {
                        items.put(episodes.getJSONObject(i));
                    }
                }
                if (playlistCount > min) {
                    for (i = 0; i < playlistCount - min; i++) {
                        String playlistJson = playlists.getString(i);
                        PlaylistItem playlistItem = new PlaylistItem(new JSONObject(playlistJson));
                        playlistItem.enableContinuePlay();
                        JSONObject uiJson = playlistItem.toUiJson();
                        uiJson.put("subText", "");
                        items.put(uiJson);
                    }
                }
                if (min > 0) {
                    for (i = 0; i < min; i++) {
                        String playlistJson = playlists.getString(playlistCount - min + i);
                        PlaylistItem playlistItem = new PlaylistItem(new JSONObject(playlistJson));
                        playlistItem.enableContinuePlay();
                        JSONObject uiJson = playlistItem.toUiJson();
                        uiJson.put("subText", "");
                        items.put(uiJson);
                        items.put(episodes.getJSONObject(episodeCount - min + i));
                    }
                }
                // Unlike buildMixedRecentCarousel, this data uses the recently played playlists
                // title and sets no titleIconDrawable.
                JSONObject carouselData = new JSONObject();
                carouselData.put("title", fragmentActivity.getResources().getString(R.string.recently_played_playlists));
                carouselData.put("items", items);
                carouselData.put("continuePlayMixedType", true);
                carouselData.put("type", "carousel");
                // With no existing carousel and an empty history, carousel is null here, and
                // the throw goes to the catch.
                carousel.data = carouselData;
            } catch (Exception e) {
                // Failures are only printed; listItems may already hold the inserted carousel when
                // a later step throws.
                e.printStackTrace();
            }
        }
    }
}
