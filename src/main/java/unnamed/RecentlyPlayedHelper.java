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

/**
 * Builds "recently played" carousels from the stored playlist history under "lastplayednplaylist"
 * and from MainPage's recent episodes.
 */
public final class RecentlyPlayedHelper {
    public static RecentlyPlayedHelper instance;
    public SongItem songItem = null;
    public String primaryText = null;
    public String secondaryText = null;

    /**
     * An empty history gives a carousel with no items. When the history is not empty, the context
     * must be MainPage.
     */
    public static CarouselItem2 buildMixedRecentCarousel(Context context) {
        CarouselItem2 carouselItem;
        try {
            JSONArray history = PreferenceCache.getJsonArray(context, "lastplayednplaylist");
            if (history.length() <= 0) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("title", context.getResources().getString(R.string.recently_played));
                jSONObject.put("items", new JSONArray());
                jSONObject.put("continuePlayMixedType", true);
                jSONObject.put("type", "carousel");
                jSONObject.put("titleIconDrawable", 2131232280);
                carouselItem = new CarouselItem2(jSONObject, context);
                return carouselItem;
            }
            // Items begin with a fixed entry that points to the PLAYLISTHISTORYID playlist.
            JSONArray jSONArray = new JSONArray();
            JSONArray jSONArray2 = new JSONArray();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("title", context.getResources().getString(R.string.recently_played_playlists));
            jSONObject2.put("ref", "PLAYLISTHISTORYID");
            jSONObject2.put("type", "playlist");
            jSONArray.put(jSONObject2);
            // The history is walked backwards, so the last stored entry comes first.
            for (int length = history.length() - 1; length >= 0; length--) {
                jSONArray2.put(history.getString(length));
            }
            int length2 = jSONArray2.length();
            JSONArray episodes = ((MainPage) context).getDatabaseHelper().getRecentEpisodes();
            if (episodes.length() > 25) {
                episodes = firstEpisodes(episodes, 25);
            }
            // A null episodes list counts as zero episodes.
            int length3 = episodes == null ? 0 : episodes.length();
            // Leading surplus items come from the front of the longer list, and the tails are
            // paired. With 3 playlists and 5 episodes the order is header, E0, E1, then P0 E2, P1
            // E3, P2 E4.
            int min = Math.min(length2, length3);
            // Podcast episodes that have no playlist counterpart go first
            if (length3 > min) {
                for (int i2 = 0; i2 < length3 - min; i2++) {
                    jSONArray.put(episodes.getJSONObject(i2));
                }
            }
            if (length2 > min) {
                for (int i3 = 0; i3 < length2 - min; i3++) {
                    String string = jSONArray2.getString(i3);
                    PlaylistItem playlistItem = new PlaylistItem(new JSONObject(string));
                    playlistItem.enableContinuePlay();
                    JSONObject uiJson = playlistItem.toUiJson();
                    // Playlist cards always get an empty subText.
                    uiJson.put("subText", "");
                    jSONArray.put(uiJson);
                }
            }
            // The remaining playlists and episodes are interleaved
            if (min > 0) {
                for (int i4 = 0; i4 < min; i4++) {
                    String string2 = jSONArray2.getString(length2 - min + i4);
                    PlaylistItem playlistItem2 = new PlaylistItem(new JSONObject(string2));
                    playlistItem2.enableContinuePlay();
                    JSONObject uiJson2 = playlistItem2.toUiJson();
                    uiJson2.put("subText", "");
                    jSONArray.put(uiJson2);
                    jSONArray.put(episodes.getJSONObject(length3 - min + i4));
                }
            }
            jSONArray.length();
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("title", context.getResources().getString(R.string.recently_played));
            jSONObject3.put("items", jSONArray);
            jSONObject3.put("continuePlayMixedType", true);
            jSONObject3.put("type", "carousel");
            jSONObject3.put("titleIconDrawable", 2131232280);
            carouselItem = new CarouselItem2(jSONObject3, context);
            return carouselItem;
        } catch (Exception e) {
            carouselItem = null;
            return carouselItem;
        }
    }

    /**
     * Lists playlists only, with no header entry, and sets continuePlay rather than
     * continuePlayMixedType. A null history gives an empty item list.
     */
    public static CarouselItem2 buildRecentPlaylistsCarousel(Context context) {
        CarouselItem2 carouselItem;
        try {
            JSONArray history = PreferenceCache.getJsonArray(context, "lastplayednplaylist");
            JSONArray jSONArray = new JSONArray();
            if (history != null) {
                for (int length = history.length() - 1; length >= 0; length--) {
                    String string = history.getString(length);
                    PlaylistItem playlistItem = new PlaylistItem(new JSONObject(string));
                    playlistItem.enableContinuePlay();
                    JSONObject uiJson = playlistItem.toUiJson();
                    uiJson.put("subText", "");
                    jSONArray.put(uiJson);
                }
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("title", context.getResources().getString(R.string.recently_played_playlists));
            jSONObject.put("items", jSONArray);
            jSONObject.put("continuePlay", true);
            jSONObject.put("type", "carousel");
            jSONObject.put("titleIconDrawable", 2131232280);
            carouselItem = new CarouselItem2(jSONObject, context);
            return carouselItem;
        } catch (Exception e) {
            carouselItem = null;
            return carouselItem;
        }
    }

    /**
     * Returns null unless the context is MainPage. The episodes become the items directly, flagged
     * continuePlayEpisodes.
     */
    public static CarouselItem2 buildRecentPodcastsCarousel(Context context) {
        CarouselItem2 carouselItem;
        try {
            if (!(context instanceof MainPage)) {
                return null;
            }
            JSONArray episodes = ((MainPage) context).getDatabaseHelper().getRecentEpisodes();
            if (episodes.length() > 25) {
                episodes = firstEpisodes(episodes, 25);
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("title", context.getResources().getString(R.string.recently_played_podcasts));
            jSONObject.put("items", episodes);
            jSONObject.put("continuePlayEpisodes", true);
            jSONObject.put("type", "carousel");
            jSONObject.put("titleIconDrawable", 2131232280);
            carouselItem = new CarouselItem2(jSONObject, context);
            return carouselItem;
        } catch (Exception e) {
            carouselItem = null;
            return carouselItem;
        }
    }

    private static JSONArray firstEpisodes(JSONArray episodes, int count) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < count && i < episodes.length(); i++) {
            result.put(episodes.opt(i));
        }
        return result;
    }

    public static RecentlyPlayedHelper getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new RecentlyPlayedHelper();
        }
        return instance;
    }

    /**
     * Reuses the first mixed carousel already in the list and otherwise builds one. It then
     * rebuilds that carousel's data in place. A null activity does nothing.
     */
    public static void addRecentlyPlayedCarousel(FragmentActivity fragmentActivity, ArrayList<ListItem> arrayList) {
        if (fragmentActivity != null) {
            int i;
            CarouselItem2 carouselItem2 = null;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if ((next instanceof CarouselItem2) && ((CarouselItem2) next).continuePlayMixedType) {
                    carouselItem2 = (CarouselItem2) next;
                    break;
                }
            }
            try {
                JSONArray history = PreferenceCache.getJsonArray(fragmentActivity, "lastplayednplaylist");
                // A new carousel is only made when the history has entries.
                if (carouselItem2 == null && history.length() > 0) {
                    getInstance().getClass();
                    carouselItem2 = buildMixedRecentCarousel(fragmentActivity);
                    int i2 = -1;
                    // i2 ends on the last ImageSliderItem. If there is none, the new carousel is
                    // not added to the list.
                    for (i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i) instanceof ImageSliderItem) {
                            i2 = i;
                        }
                    }
                    if (i2 != -1) {
                        arrayList.add(i2 + 1, carouselItem2);
                    }
                }
                // The items are ordered the same way as in buildMixedRecentCarousel.
                JSONArray jSONArray = new JSONArray();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("title", fragmentActivity.getResources().getString(R.string.recently_played_playlists));
                jSONObject.put("ref", "PLAYLISTHISTORYID");
                jSONObject.put("type", "playlist");
                jSONArray.put(jSONObject);
                JSONArray jSONArray2 = new JSONArray();
                if (history != null) {
                    for (int length = history.length() - 1; length >= 0; length--) {
                        jSONArray2.put(history.getString(length));
                    }
                }
                int length2 = jSONArray2.length();
                // fragmentActivity must be a MainPage here.
                JSONArray episodes = ((MainPage) fragmentActivity).getDatabaseHelper().getRecentEpisodes();
                if (episodes.length() > 25) {
                    episodes = firstEpisodes(episodes, 25);
                }
                int length3 = episodes == null ? 0 : episodes.length();
                int min = Math.min(length2, length3);
                if (length3 > min) {
                    for (i = 0; i < length3 - min; i++) {
                        jSONArray.put(episodes.getJSONObject(i));
                    }
                }
                if (length2 > min) {
                    for (i = 0; i < length2 - min; i++) {
                        String string = jSONArray2.getString(i);
                        PlaylistItem playlistItem = new PlaylistItem(new JSONObject(string));
                        playlistItem.enableContinuePlay();
                        JSONObject uiJson = playlistItem.toUiJson();
                        uiJson.put("subText", "");
                        jSONArray.put(uiJson);
                    }
                }
                if (min > 0) {
                    for (i = 0; i < min; i++) {
                        String string2 = jSONArray2.getString(length2 - min + i);
                        PlaylistItem playlistItem2 = new PlaylistItem(new JSONObject(string2));
                        playlistItem2.enableContinuePlay();
                        JSONObject uiJson2 = playlistItem2.toUiJson();
                        uiJson2.put("subText", "");
                        jSONArray.put(uiJson2);
                        jSONArray.put(episodes.getJSONObject(length3 - min + i));
                    }
                }
                jSONArray.length();
                JSONObject jSONObject2 = new JSONObject();
                // This data uses the playlists title and has no titleIconDrawable, unlike
                // buildMixedRecentCarousel.
                jSONObject2.put("title", fragmentActivity.getResources().getString(R.string.recently_played_playlists));
                jSONObject2.put("items", jSONArray);
                jSONObject2.put("continuePlayMixedType", true);
                jSONObject2.put("type", "carousel");
                // With no existing carousel and an empty history, carouselItem2 is null here, and
                // the throw goes to the catch.
                carouselItem2.data = jSONObject2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
