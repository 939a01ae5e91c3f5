package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.classes.SongItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the app API's answers: the object under the answer's single key, and the songs of a playlist answer. */
public final class PlaylistResponses {
    public static JSONObject data(String body) throws JSONException {
        JSONObject root = new JSONObject(body);
        Iterator<String> keys = root.keys();
        JSONObject data = keys.hasNext() ? root.optJSONObject(keys.next()) : null;
        return data != null ? data : root;
    }

    public static ArrayList songs(JSONObject data) {
        ArrayList songs = new ArrayList();
        JSONArray items = data.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                songs.add(new SongItem(item));
            }
        }
        return songs;
    }
}
