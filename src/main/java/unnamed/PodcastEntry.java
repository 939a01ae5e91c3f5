package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An artist the search drop-down can suggest: its id, name, picture and the keywords that also
 * match it.
 */
public final class PodcastEntry {
    public final String id;
    public final String name;
    public final String imageUrl;
    public final ArrayList<String> keywords = new ArrayList<>();

    public PodcastEntry(JSONObject json) {
        this.id = json.optString("id");
        this.name = json.optString("name");
        this.imageUrl = json.optString("imageUrl");
        JSONArray array = json.optJSONArray("keywords");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                keywords.add(array.optString(i));
            }
        }
    }
}
